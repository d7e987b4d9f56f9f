/*
 * Wraps row_loading_progress, a LinearLayoutCompat whose holder has no child fields, so it carries
 * only the root. inflate creates the view and passes it to bind, which checks for null and casts.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.hello.callerid.R;

/**
 * Binding for row_loading_progress: the list footer shown while more rows load.
 */
public final class RowLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private RowLoadingProgressBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoadingProgressBinding bind(@NonNull View rootView) {
    // bind looks up no child ids, so it fails only on a null root or on a root that is not a
    // LinearLayoutCompat.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowLoadingProgressBinding((LinearLayoutCompat) rootView);
  }
}
