/*
 * Wraps the root of R.layout.activity_share_text and exposes no child views, so the binding only
 * hands back that root as a ConstraintLayout through getRoot, after bind has checked it for null
 * and cast it.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hello.callerid.R;

public final class ActivityShareTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityShareTextBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareTextBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only place a null root is rejected; its
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's top view is not a ConstraintLayout.
    return new ActivityShareTextBinding((ConstraintLayout) rootView);
  }
}
