/*
 * Binds the view_loading layout, exposing its progress bar and, as layoutLoading, the root
 * LinearLayoutCompat that getRoot also returns. The inflate methods inflate the layout and hand
 * the root to bind, which checks that the progress bar exists before building the binding.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hello.callerid.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutLoading;

  @NonNull
  public final ProgressBar progressbarLoading;

  private ViewLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutLoading, @NonNull ProgressBar progressbarLoading) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.progressbarLoading = progressbarLoading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent supply layout params; addView then attaches the
    // root, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings, the cast runs before the lookup, so a root of the wrong type
      // throws ClassCastException before any id is checked.
      LinearLayoutCompat layoutLoading = (LinearLayoutCompat) rootView;

      id = R.id.progressbarLoading;
      ProgressBar progressbarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLoading == null) {
        break missingId;
      }

      return new ViewLoadingBinding((LinearLayoutCompat) rootView, layoutLoading,
          progressbarLoading);
    }
    // Only the progress bar lookup can break out, so id here is always R.id.progressbarLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
