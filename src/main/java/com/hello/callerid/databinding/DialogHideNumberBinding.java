/*
 * Gives typed access to the nine ID'd children of the dialog_hide_number layout: two buttons, a
 * CountryCodePicker, a checkbox, an edit text, a linear layout, two text views and a plain View.
 * inflate creates the tree and passes it to bind. bind checks every child in turn and throws on
 * the first absent one. The binding is built only when all nine are present. Fields are final, so
 * a binding always points at the one tree it was built from.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;
import com.hello.callerid.application.helpers.ccp.hbb20.CountryCodePicker;

/**
 * Binding for dialog_hide_number: the hide/block number dialog.
 */
public final class DialogHideNumberBinding implements ViewBinding {
  /**
   * Top view of the dialog layout. bind casts to this type, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final MaterialCheckBox checkReportSpam;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final LinearLayoutCompat lnPhoneNumber;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without casting.
   */
  @NonNull
  public final View viewCcp;

  /**
   * Parameter order follows the lookup order in bind, which is alphabetical by ID name, not the
   * on-screen order.
   */
  private DialogHideNumberBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit, @NonNull CountryCodePicker ccp, @NonNull MaterialCheckBox checkReportSpam, @NonNull AppCompatEditText etPhone, @NonNull LinearLayoutCompat lnPhoneNumber, @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvTitle, @NonNull View viewCcp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ccp = ccp;
    this.checkReportSpam = checkReportSpam;
    this.etPhone = etPhone;
    this.lnPhoneNumber = lnPhoneNumber;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewCcp = viewCcp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHideNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHideNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, whatever parent is passed.
    View root = inflater.inflate(R.layout.dialog_hide_number, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHideNumberBinding bind(@NonNull View rootView) {
    // Shared by all nine lookups. After a break it holds the ID of the child that was missing.
    int id;
    missingId: {
      // Each lookup assigns id first, then searches the views below rootView for it. A null result
      // exits the labelled block at once, so later children are not looked up.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Example: if ccp and etPhone are both missing, the search stops here at ccp, and the
      // message names ccp only.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.checkReportSpam;
      MaterialCheckBox checkReportSpam = ViewBindings.findChildViewById(rootView, id);
      if (checkReportSpam == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.lnPhoneNumber;
      LinearLayoutCompat lnPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lnPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewCcp is checked last, so it is reported only when all eight earlier children were
      // found.
      id = R.id.viewCcp;
      View viewCcp = ViewBindings.findChildViewById(rootView, id);
      if (viewCcp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the binding is null.
      return new DialogHideNumberBinding((ConstraintLayout) rootView, btnCancel, btnSubmit, ccp, checkReportSpam, etPhone, lnPhoneNumber, tvMessage, tvTitle, viewCcp);
    }
    // getResourceName maps the numeric ID back to its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
