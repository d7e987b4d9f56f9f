/*
 * Wraps the item_contact_us layout, whose root is a single MaterialButton; inflate builds it and
 * may attach it to a parent, and bind casts the root and stores it.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;

public final class ItemContactUsBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnContactUs;

  private ItemContactUsBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnContactUs) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the button itself.
    View root = inflater.inflate(R.layout.item_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactUsBinding bind(@NonNull View rootView) {
    // This check gives a named NullPointerException before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up: btnContactUs and rootView are the same button. The cast
    // throws ClassCastException if the root is any other type.
    MaterialButton btnContactUs = (MaterialButton) rootView;

    return new ItemContactUsBinding((MaterialButton) rootView, btnContactUs);
  }
}
