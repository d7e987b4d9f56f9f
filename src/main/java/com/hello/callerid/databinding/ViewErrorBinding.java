/*
 * Binds the view_error layout, exposing its button, title text, content text and image view as
 * typed fields. Both inflate methods inflate the layout and pass the root to bind, and bind can
 * also wrap a view inflated elsewhere. bind resolves the four children in a fixed order and throws
 * as soon as one is missing, so a returned binding has every field set. layoutError and getRoot
 * refer to the same LinearLayoutCompat.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton errorStateButton;

  @NonNull
  public final AppCompatTextView errorStateContentTextView;

  @NonNull
  public final AppCompatImageView errorStateImageView;

  @NonNull
  public final AppCompatTextView errorStateTitleTextView;

  @NonNull
  public final LinearLayoutCompat layoutError;

  private ViewErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton errorStateButton,
      @NonNull AppCompatTextView errorStateContentTextView,
      @NonNull AppCompatImageView errorStateImageView,
      @NonNull AppCompatTextView errorStateTitleTextView,
      @NonNull LinearLayoutCompat layoutError) {
    this.rootView = rootView;
    this.errorStateButton = errorStateButton;
    this.errorStateContentTextView = errorStateContentTextView;
    this.errorStateImageView = errorStateImageView;
    this.errorStateTitleTextView = errorStateTitleTextView;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build layout params, while attachment waits for
    // the explicit addView; passing attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id at the
    // first unresolved view; with the button present but the content text missing, id is
    // R.id.errorStateContentTextView and the image and title are never looked up.
    missingId: {
      id = R.id.errorStateButton;
      MaterialButton errorStateButton = ViewBindings.findChildViewById(rootView, id);
      if (errorStateButton == null) {
        break missingId;
      }

      id = R.id.errorStateContentTextView;
      AppCompatTextView errorStateContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateContentTextView == null) {
        break missingId;
      }

      id = R.id.errorStateImageView;
      AppCompatImageView errorStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateImageView == null) {
        break missingId;
      }

      id = R.id.errorStateTitleTextView;
      AppCompatTextView errorStateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateTitleTextView == null) {
        break missingId;
      }

      LinearLayoutCompat layoutError = (LinearLayoutCompat) rootView;

      return new ViewErrorBinding((LinearLayoutCompat) rootView, errorStateButton,
          errorStateContentTextView, errorStateImageView, errorStateTitleTextView, layoutError);
    }
    // The message carries the resource name of that id, so the failure names the view missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
