/*
 * Exposes the close, pay and restore buttons, the ProgressConstraintLayout wrapper and the
 * packages list of fragment_premium as public final fields. Callers get an instance through
 * inflate, which creates the layout, or through bind on an existing view tree. Both paths run the
 * same five id lookups, so an instance exists only when every view was found. The fields never
 * change after construction, so a holder stays tied to the view tree it was bound to.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;
import com.hello.callerid.application.helpers.ui.progressactivity.ProgressConstraintLayout;

/**
 * Binding for fragment_premium: the premium plans, used by the premium tab and the premium screen.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final ProgressConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView rvPackages;

  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnClose, @NonNull MaterialButton btnPay, @NonNull MaterialButton btnRestore, @NonNull ProgressConstraintLayout progressLayout, @NonNull RecyclerView rvPackages) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.btnRestore = btnRestore;
    this.progressLayout = progressLayout;
    this.rvPackages = rvPackages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. The view joins parent only through the addView below,
    // so the value passed to bind is this layout's root.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnClose, btnPay, btnRestore, progressLayout, then rvPackages. For example, with
    // both btnPay and rvPackages absent, the error names btnPay, the first one checked.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rvPackages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, btnClose, btnPay, btnRestore, progressLayout, rvPackages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view ends in this NullPointerException, and bind does not catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
