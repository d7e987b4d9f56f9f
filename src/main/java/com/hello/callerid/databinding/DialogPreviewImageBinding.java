/*
 * Binds the dialog_preview_image layout: a close button and an image view, held with the root.
 * inflate creates the views and passes the root to bind. bind finds both children in turn and
 * throws on the first one absent, naming it by resource name. The binding keeps only these
 * references.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hello.callerid.R;

/**
 * Binding for dialog_preview_image: the full-size image preview.
 */
public final class DialogPreviewImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout because bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an image button, so the ivClose ID must belong to an AppCompatImageButton in the
   * layout.
   */
  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final AppCompatImageView photoView;

  private DialogPreviewImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton ivClose, @NonNull AppCompatImageView photoView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is always the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_preview_image, parent, false);
    // parent must be non-null when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivClose is looked up before photoView. If both are absent, only ivClose is named in the
      // message.
      id = R.id.ivClose;
      AppCompatImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.photoView;
      AppCompatImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Both children were found, so neither field is null.
      return new DialogPreviewImageBinding((ConstraintLayout) rootView, ivClose, photoView);
    }
    // id keeps the ID whose lookup failed, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
