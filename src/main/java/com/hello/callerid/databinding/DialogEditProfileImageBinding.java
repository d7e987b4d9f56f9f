/*
 * Binds the views of the dialog_edit_profile_image layout to typed fields: three text options, a
 * cancel button, two plain separator views and progressLayout. inflate builds the tree and hands
 * it to bind. bind takes progressLayout from the root itself and then looks up the six children in
 * order. It throws on the first child that is missing, so a binding exists only when all six are
 * present. getRoot and progressLayout return the same LinearLayoutCompat object, so changes
 * through either one affect the whole dialog.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;

public final class DialogEditProfileImageBinding implements ViewBinding {
  /**
   * Private root; the same object is also exposed publicly as progressLayout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the root itself, not a child, because bind assigns it from the cast root view.
   */
  @NonNull
  public final LinearLayoutCompat progressLayout;

  @NonNull
  public final MaterialButton tvEditProfileImageCancel;

  @NonNull
  public final AppCompatTextView tvEditProfileImageChoosePhoto;

  @NonNull
  public final AppCompatTextView tvEditProfileImageDelete;

  @NonNull
  public final AppCompatTextView tvEditProfileImageTakePhoto;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewEditSessionsLine2;

  @NonNull
  public final View viewEditSessionsLine5;

  /**
   * Private, so instances come only from bind, with every view already found.
   */
  private DialogEditProfileImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat progressLayout,
      @NonNull MaterialButton tvEditProfileImageCancel,
      @NonNull AppCompatTextView tvEditProfileImageChoosePhoto,
      @NonNull AppCompatTextView tvEditProfileImageDelete,
      @NonNull AppCompatTextView tvEditProfileImageTakePhoto, @NonNull View viewEditSessionsLine2,
      @NonNull View viewEditSessionsLine5) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.tvEditProfileImageCancel = tvEditProfileImageCancel;
    this.tvEditProfileImageChoosePhoto = tvEditProfileImageChoosePhoto;
    this.tvEditProfileImageDelete = tvEditProfileImageDelete;
    this.tvEditProfileImageTakePhoto = tvEditProfileImageTakePhoto;
    this.viewEditSessionsLine2 = viewEditSessionsLine2;
    this.viewEditSessionsLine5 = viewEditSessionsLine5;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach forced to false, parent only shapes the layout params, and the flag below
    // decides whether the view is added.
    View root = inflater.inflate(R.layout.dialog_edit_profile_image, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProfileImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup exits this block, leaving id on the view that was not found.
    missingId: {
      // progressLayout needs no lookup and can never be missing, because it is the root; the cast
      // throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat progressLayout = (LinearLayoutCompat) rootView;

      // The six child lookups start here; only their order decides which missing view is reported
      // first.
      id = R.id.tvEditProfileImageCancel;
      MaterialButton tvEditProfileImageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfileImageCancel == null) {
        break missingId;
      }

      id = R.id.tvEditProfileImageChoosePhoto;
      AppCompatTextView tvEditProfileImageChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfileImageChoosePhoto == null) {
        break missingId;
      }

      id = R.id.tvEditProfileImageDelete;
      AppCompatTextView tvEditProfileImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfileImageDelete == null) {
        break missingId;
      }

      id = R.id.tvEditProfileImageTakePhoto;
      AppCompatTextView tvEditProfileImageTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfileImageTakePhoto == null) {
        break missingId;
      }

      id = R.id.viewEditSessionsLine2;
      View viewEditSessionsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEditSessionsLine2 == null) {
        break missingId;
      }

      id = R.id.viewEditSessionsLine5;
      View viewEditSessionsLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewEditSessionsLine5 == null) {
        break missingId;
      }

      // rootView goes in twice, as root and as progressLayout, so both fields refer to one object.
      return new DialogEditProfileImageBinding((LinearLayoutCompat) rootView, progressLayout,
          tvEditProfileImageCancel, tvEditProfileImageChoosePhoto, tvEditProfileImageDelete,
          tvEditProfileImageTakePhoto, viewEditSessionsLine2, viewEditSessionsLine5);
    }
    // For example, a layout lacking viewEditSessionsLine5 passes the five lookups before it, and
    // the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
