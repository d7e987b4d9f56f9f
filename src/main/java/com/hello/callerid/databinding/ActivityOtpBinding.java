/*
 * Gives its screen typed handles to a layout holding an OtpView, verify and resend controls, a
 * timer row and labels. Both inflate overloads end in bind, which checks twelve child ids in a
 * fixed order, throws with the resource name of the first absent one, and otherwise builds the
 * binding through the private constructor.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;
import com.mukesh.OtpView;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * Declared as a MaterialTextView, so the view under btnResend must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView btnResend;

  @NonNull
  public final MaterialButton btnVerify;

  /**
   * Same instance as rootView, taken by casting the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout consContainer;

  @NonNull
  public final AppCompatImageView ivOtp;

  @NonNull
  public final AppCompatImageView ivResend;

  @NonNull
  public final LinearLayoutCompat lnTimer;

  /**
   * An OtpView from the com.mukesh package, bound like any other child.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final MaterialTextView tvOtpDesc;

  @NonNull
  public final MaterialTextView tvResendTitle;

  @NonNull
  public final MaterialTextView tvTimer;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewBar;

  private ActivityOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull MaterialTextView btnResend,
      @NonNull MaterialButton btnVerify, @NonNull ConstraintLayout consContainer,
      @NonNull AppCompatImageView ivOtp, @NonNull AppCompatImageView ivResend,
      @NonNull LinearLayoutCompat lnTimer, @NonNull OtpView otpView,
      @NonNull MaterialTextView tvOtpDesc, @NonNull MaterialTextView tvResendTitle,
      @NonNull MaterialTextView tvTimer, @NonNull MaterialTextView tvTitle, @NonNull View viewBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.consContainer = consContainer;
    this.ivOtp = ivOtp;
    this.ivResend = ivResend;
    this.lnTimer = lnTimer;
    this.otpView = otpView;
    this.tvOtpDesc = tvOtpDesc;
    this.tvResendTitle = tvResendTitle;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; a supplied parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first miss, so if btnVerify and tvTimer are both
      // absent, the error names btnVerify.
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnResend;
      MaterialTextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // The root is cast here, after three lookups: a missing btnBack, btnResend or btnVerify is
      // reported before a wrong root type, which otherwise throws ClassCastException at this line.
      ConstraintLayout consContainer = (ConstraintLayout) rootView;

      id = R.id.ivOtp;
      AppCompatImageView ivOtp = ViewBindings.findChildViewById(rootView, id);
      if (ivOtp == null) {
        break missingId;
      }

      id = R.id.ivResend;
      AppCompatImageView ivResend = ViewBindings.findChildViewById(rootView, id);
      if (ivResend == null) {
        break missingId;
      }

      id = R.id.lnTimer;
      LinearLayoutCompat lnTimer = ViewBindings.findChildViewById(rootView, id);
      if (lnTimer == null) {
        break missingId;
      }

      id = R.id.otpView;
      // findChildViewById searches only below the root; a view found under this id that is not an
      // OtpView throws ClassCastException here.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvOtpDesc;
      MaterialTextView tvOtpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpDesc == null) {
        break missingId;
      }

      id = R.id.tvResendTitle;
      MaterialTextView tvResendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      MaterialTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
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

      // Reached only when all twelve child lookups succeeded.
      return new ActivityOtpBinding((ConstraintLayout) rootView, btnBack, btnResend, btnVerify,
          consContainer, ivOtp, ivResend, lnTimer, otpView, tvOtpDesc, tvResendTitle, tvTimer,
          tvTitle, viewBar);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
