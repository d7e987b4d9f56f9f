/*
 * Gives typed access to the views of the text-only call-log item, whose root is a
 * LinearLayoutCompat holding the summary text view. bind casts the root, finds tvSummery by id and
 * throws if it is absent. The inflate overloads only create the layout before calling bind.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemCallLogWithoutImageBinding implements ViewBinding {
  /**
   * This is the same instance as consCallLogItemContainer and is returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat consCallLogItemContainer;

  @NonNull
  public final MaterialTextView tvSummery;

  private ItemCallLogWithoutImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat consCallLogItemContainer,
      @NonNull MaterialTextView tvSummery) {
    this.rootView = rootView;
    this.consCallLogItemContainer = consCallLogItemContainer;
    this.tvSummery = tvSummery;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallLogWithoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogWithoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. A true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_call_log_without_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogWithoutImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A root that is not a LinearLayoutCompat throws ClassCastException here, before tvSummery
      // is looked up.
      LinearLayoutCompat consCallLogItemContainer = (LinearLayoutCompat) rootView;

      id = R.id.tvSummery;
      // tvSummery is the only child looked up, so a failure can only name it.
      MaterialTextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      return new ItemCallLogWithoutImageBinding((LinearLayoutCompat) rootView,
          consCallLogItemContainer, tvSummery);
    }
    // In this file id can only hold R.id.tvSummery, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
