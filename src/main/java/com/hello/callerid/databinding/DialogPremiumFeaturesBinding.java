/*
 * Binds the dialog_premium_features layout, exposing only its back button alongside the root.
 * inflate builds the tree and calls bind. bind checks that the button exists before casting the
 * root to ConstraintLayout, and throws with the button's resource name if it does not.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hello.callerid.R;

/**
 * Binding for dialog_premium_features: the premium features sheet.
 */
public final class DialogPremiumFeaturesBinding implements ViewBinding {
  /**
   * The layout's top view. The layout must declare a ConstraintLayout root, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  private DialogPremiumFeaturesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_premium_features, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumFeaturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so this is the only lookup that can reach the throw.
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root is cast only after the child check has passed, so a missing button is reported
      // before any type mismatch of the root.
      return new DialogPremiumFeaturesBinding((ConstraintLayout) rootView, btnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
