/*
 * Binds the dialog_permission layout and its two buttons, btnNotNow and btnSettings. inflate
 * creates the tree and delegates to bind. bind finds both buttons, or throws a
 * NullPointerException naming the first one absent. A binding therefore exists only when both
 * buttons are present.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;

/**
 * Binding for dialog_permission: the dialog that sends the user to the app settings for a denied permission.
 */
public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout, which the layout root
   * must be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNotNow;

  @NonNull
  public final MaterialButton btnSettings;

  private DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnSettings) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnSettings = btnSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root stays the layout's top view for bind to cast.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnNotNow is checked before btnSettings, in alphabetical order of the ID names. If both
      // are missing, btnNotNow is reported.
      id = R.id.btnNotNow;
      MaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so both button fields are non-null.
      return new DialogPermissionBinding((ConstraintLayout) rootView, btnNotNow, btnSettings);
    }
    // id still names the lookup that failed, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
