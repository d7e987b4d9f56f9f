/*
 * Binds the item_enable_caller_id layout: a LinearLayoutCompat root holding a MaterialButton, a
 * nested LinearLayoutCompat, and a plain View. inflate builds the tree and may attach it to a
 * parent. bind then resolves each child by ID, and either returns the binding or throws with the
 * first missing ID's name.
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

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;

public final class ItemEnableCallerIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnEnableCallerId;

  /**
   * Unlike the container fields in the other row bindings here, which are cast from the root, this
   * one is found under the root by ID.
   */
  @NonNull
  public final LinearLayoutCompat cardEnableCallerId;

  @NonNull
  public final View viewEnableCallerId;

  private ItemEnableCallerIdBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnEnableCallerId,
      @NonNull LinearLayoutCompat cardEnableCallerId, @NonNull View viewEnableCallerId) {
    this.rootView = rootView;
    this.btnEnableCallerId = btnEnableCallerId;
    this.cardEnableCallerId = cardEnableCallerId;
    this.viewEnableCallerId = viewEnableCallerId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnableCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnableCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. If attachToParent is true, addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_enable_caller_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnableCallerIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnEnableCallerId, cardEnableCallerId, viewEnableCallerId; any null breaks out
    // with id holding the ID just searched.
    missingId: {
      id = R.id.btnEnableCallerId;
      MaterialButton btnEnableCallerId = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableCallerId == null) {
        break missingId;
      }

      id = R.id.cardEnableCallerId;
      LinearLayoutCompat cardEnableCallerId = ViewBindings.findChildViewById(rootView, id);
      if (cardEnableCallerId == null) {
        break missingId;
      }

      id = R.id.viewEnableCallerId;
      View viewEnableCallerId = ViewBindings.findChildViewById(rootView, id);
      if (viewEnableCallerId == null) {
        break missingId;
      }

      return new ItemEnableCallerIdBinding((LinearLayoutCompat) rootView, btnEnableCallerId,
          cardEnableCallerId, viewEnableCallerId);
    }
    // For example, if cardEnableCallerId is missing, id is R.id.cardEnableCallerId and the message
    // ends with its resource name; viewEnableCallerId is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
