/*
 * Binds the views of the dialog_banner layout to typed fields: an action button, a cancel button,
 * a CardView container and a banner image. inflate creates the tree and passes it to bind,
 * optionally attaching it to a parent first. bind looks up the four children in order and returns
 * a holder only if all are found; otherwise it throws with the first missing id. The root is a
 * LinearLayoutCompat and is available through getRoot.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;

public final class DialogBannerBinding implements ViewBinding {
  /**
   * Root of the layout; it is private and returned only by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final CardView consContainer;

  @NonNull
  public final AppCompatImageView ivBanner;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private DialogBannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnCancel,
      @NonNull CardView consContainer, @NonNull AppCompatImageView ivBanner) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.consContainer = consContainer;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, while attaching is left to the flag.
    View root = inflater.inflate(R.layout.dialog_banner, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out here, leaving id set to the view that could not be found.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.consContainer;
      CardView consContainer = ViewBindings.findChildViewById(rootView, id);
      if (consContainer == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root and throws ClassCastException otherwise.
      return new DialogBannerBinding((LinearLayoutCompat) rootView, btnAction, btnCancel,
          consContainer, ivBanner);
    }
    // The resource name of the failing id, such as that of consContainer, becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
