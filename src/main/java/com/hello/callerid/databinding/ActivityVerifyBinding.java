/*
 * Binds the verification screen layout: a cancel button, an image, two row containers, a progress
 * frame, two labels and a bar. The root is exposed both by getRoot and as consContainer. inflate
 * produces the view tree and delegates to bind, which checks eight children one by one and throws
 * NullPointerException naming the first id it cannot find. Since the constructor is private,
 * callers always obtain a fully populated instance from bind or inflate.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Refers to the root view, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout consContainer;

  @NonNull
  public final AppCompatImageView ivAddNumber;

  @NonNull
  public final LinearLayoutCompat lnSMS;

  @NonNull
  public final LinearLayoutCompat lnWhatsApp;

  /**
   * Declared as FrameLayout, so the view with this id must be a FrameLayout or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final MaterialTextView tvAddNumberDesc;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewBar;

  /**
   * Stores each reference unchanged; bind passes the root as both rootView and consContainer.
   */
  private ActivityVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull ConstraintLayout consContainer,
      @NonNull AppCompatImageView ivAddNumber, @NonNull LinearLayoutCompat lnSMS,
      @NonNull LinearLayoutCompat lnWhatsApp, @NonNull FrameLayout progress,
      @NonNull MaterialTextView tvAddNumberDesc, @NonNull MaterialTextView tvTitle,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.consContainer = consContainer;
    this.ivAddNumber = ivAddNumber;
    this.lnSMS = lnSMS;
    this.lnWhatsApp = lnWhatsApp;
    this.progress = progress;
    this.tvAddNumberDesc = tvAddNumberDesc;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds the root without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. Attachment happens
    // through addView when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is reassigned before every lookup, so when a break exits the block it holds the id that
    // came back null.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast comes after btnCancel's lookup, so a missing cancel button is reported before a
      // root of the wrong class throws ClassCastException.
      ConstraintLayout consContainer = (ConstraintLayout) rootView;

      id = R.id.ivAddNumber;
      AppCompatImageView ivAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNumber == null) {
        break missingId;
      }

      id = R.id.lnSMS;
      LinearLayoutCompat lnSMS = ViewBindings.findChildViewById(rootView, id);
      if (lnSMS == null) {
        break missingId;
      }

      id = R.id.lnWhatsApp;
      LinearLayoutCompat lnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (lnWhatsApp == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById infers FrameLayout from the variable, so a view with this id but of
      // another class fails with ClassCastException here.
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Reached only once all eight lookups succeed.
      return new ActivityVerifyBinding((ConstraintLayout) rootView, btnCancel, consContainer,
          ivAddNumber, lnSMS, lnWhatsApp, progress, tvAddNumberDesc, tvTitle, viewBar);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
