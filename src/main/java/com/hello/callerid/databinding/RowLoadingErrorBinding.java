/*
 * Holds the retry button and the error text of row_loading_error, a LinearLayoutCompat row. bind
 * finds the button and then the text by id, and builds the holder only when both are present.
 * inflate creates the row and always routes through bind. getRoot returns the LinearLayoutCompat
 * so an adapter can use it as the item view.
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

/**
 * Binding for row_loading_error: the list footer shown when loading more fails.
 */
public final class RowLoadingErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnTryAgainLoadingMore;

  @NonNull
  public final AppCompatTextView tvMessageError;

  private RowLoadingErrorBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnTryAgainLoadingMore, @NonNull AppCompatTextView tvMessageError) {
    this.rootView = rootView;
    this.btnTryAgainLoadingMore = btnTryAgainLoadingMore;
    this.tvMessageError = tvMessageError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflation. A non-null parent only lends layout params, and addView
    // runs only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.row_loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoadingErrorBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id set to whichever of the two views was absent. For
    // example, id is R.id.tvMessageError when only the text is missing.
    missingId: {
      id = R.id.btnTryAgainLoadingMore;
      MaterialButton btnTryAgainLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainLoadingMore == null) {
        break missingId;
      }

      id = R.id.tvMessageError;
      AppCompatTextView tvMessageError = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageError == null) {
        break missingId;
      }

      // The row's root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new RowLoadingErrorBinding((LinearLayoutCompat) rootView, btnTryAgainLoadingMore, tvMessageError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
