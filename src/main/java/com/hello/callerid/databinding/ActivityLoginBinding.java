/*
 * Gives the login screen typed handles to its layout's views: buttons, a CountryCodePicker, an
 * edit text and labels. Both inflate overloads end in bind, which checks eleven child ids in turn,
 * throws with the resource name of the first absent one, and otherwise builds the binding through
 * the private constructor.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;
import com.hello.callerid.application.helpers.ccp.hbb20.CountryCodePicker;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout activityMainLayout;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnSkip;

  /**
   * A CountryCodePicker from the app's helpers package; bind requires the view under this id to be
   * of that class, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivAddNumber;

  @NonNull
  public final LinearLayoutCompat lnPhoneNumber;

  @NonNull
  public final MaterialTextView tvAddNumberDesc;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewBar;

  @NonNull
  public final View viewCcp;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMainLayout, @NonNull AppCompatImageButton btnBack,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnSkip,
      @NonNull CountryCodePicker ccp, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatImageView ivAddNumber, @NonNull LinearLayoutCompat lnPhoneNumber,
      @NonNull MaterialTextView tvAddNumberDesc, @NonNull MaterialTextView tvTitle,
      @NonNull View viewBar, @NonNull View viewCcp) {
    this.rootView = rootView;
    this.activityMainLayout = activityMainLayout;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.ivAddNumber = ivAddNumber;
    this.lnPhoneNumber = lnPhoneNumber;
    this.tvAddNumberDesc = tvAddNumberDesc;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
    this.viewCcp = viewCcp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, while a given parent still supplies layout
    // params; the optional attach is done separately.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // True needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any missing-view check runs. findChildViewById only
      // searches below the root, which is why the root is taken directly.
      ConstraintLayout activityMainLayout = (ConstraintLayout) rootView;

      id = R.id.btnBack;
      // With several views absent, only the first in this order is reported; for example, if
      // btnSkip and viewCcp are both gone, the message names btnSkip.
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ccp;
      // A found view of a class other than CountryCodePicker throws ClassCastException here rather
      // than the missing-view error.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivAddNumber;
      AppCompatImageView ivAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNumber == null) {
        break missingId;
      }

      id = R.id.lnPhoneNumber;
      LinearLayoutCompat lnPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lnPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvAddNumberDesc;
      MaterialTextView tvAddNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNumberDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewCcp;
      View viewCcp = ViewBindings.findChildViewById(rootView, id);
      if (viewCcp == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, activityMainLayout, btnBack,
          btnContinue, btnSkip, ccp, etPhone, ivAddNumber, lnPhoneNumber, tvAddNumberDesc, tvTitle,
          viewBar, viewCcp);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
