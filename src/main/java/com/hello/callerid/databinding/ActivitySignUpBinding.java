/*
 * Binds R.layout.activity_sign_up to typed fields for its save button, name and email inputs, user
 * image, labels, title and bar. The inflate methods create the tree without letting the inflater
 * attach it, optionally add it to a parent, and pass its root to bind. bind fetches nine children
 * in a fixed order and stops at the first absent one with a NullPointerException naming its id. On
 * success the private constructor stores them along with the root, which also serves as
 * consContainer.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Not a separate child: bind sets this to the root view, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout consContainer;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final MaterialTextView tvEditImage;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewBar;

  /**
   * Called only from bind, once every child argument has been found non-null.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout consContainer, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etName, @NonNull AppCompatImageView ivUserImage,
      @NonNull MaterialTextView tvEditImage, @NonNull MaterialTextView tvEmail,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvTitle, @NonNull View viewBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.consContainer = consContainer;
    this.etEmail = etEmail;
    this.etName = etName;
    this.ivUserImage = ivUserImage;
    this.tvEditImage = tvEditImage;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root; attaching happens below only
    // when asked, and attachToParent true with a null parent throws a NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id left at the failing view's id for the error
    // below; only a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never triggers the missing-view path; a root
      // that is not a ConstraintLayout throws a ClassCastException here, after btnSave was found.
      ConstraintLayout consContainer = (ConstraintLayout) rootView;

      id = R.id.etEmail;
      // findChildViewById returns null when no descendant carries the id, which sends control to
      // the error with etEmail named.
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tvEditImage;
      MaterialTextView tvEditImage = ViewBindings.findChildViewById(rootView, id);
      if (tvEditImage == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // rootView and consContainer are passed as the same object.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, btnSave, consContainer, etEmail,
          etName, ivUserImage, tvEditImage, tvEmail, tvName, tvTitle, viewBar);
    }
    // Example: if the layout lacked tvName, the lookups before it succeed, id is left at
    // R.id.tvName, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
