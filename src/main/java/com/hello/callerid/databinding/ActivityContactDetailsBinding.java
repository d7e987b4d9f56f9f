/*
 * Binds the activity_contact_details layout: it inflates the layout or accepts its root, finds the
 * child views it needs by id, and exposes them as public final fields. Every path to an instance
 * goes through bind, which either fills all fields or throws NullPointerException naming the first
 * absent id. Unlike the other views, consContainer is not looked up. It is the root view itself,
 * so it and getRoot return the same object.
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

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;
import com.hello.callerid.application.helpers.ui.progressactivity.ProgressConstraintLayout;

public final class ActivityContactDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnTranslate;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than searching by id, so
   * this field can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout consContainer;

  /**
   * Must be a ProgressConstraintLayout in the layout; a different view class under this id fails
   * with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ProgressConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView rvContactDetails;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewBar;

  private ActivityContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnTranslate,
      @NonNull ConstraintLayout consContainer, @NonNull ProgressConstraintLayout progressLayout,
      @NonNull RecyclerView rvContactDetails, @NonNull MaterialTextView tvTitle,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTranslate = btnTranslate;
    this.consContainer = consContainer;
    this.progressLayout = progressLayout;
    this.rvContactDetails = rvContactDetails;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, so true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order and only the first absent view is reported. If both
      // btnTranslate and tvTitle are missing, the message names btnTranslate and tvTitle is never
      // searched for.
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      AppCompatImageButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      // No id is set and no null check is made, because the root itself cannot be missing. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException before progressLayout
      // or any later view is looked up.
      ConstraintLayout consContainer = (ConstraintLayout) rootView;

      id = R.id.progressLayout;
      ProgressConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rvContactDetails;
      RecyclerView rvContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvContactDetails == null) {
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

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once inside consContainer.
      return new ActivityContactDetailsBinding((ConstraintLayout) rootView, btnBack, btnTranslate,
          consContainer, progressLayout, rvContactDetails, tvTitle, viewBar);
    }
    // Runs only after a break; id then holds the last value set, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
