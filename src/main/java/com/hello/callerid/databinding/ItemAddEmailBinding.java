/*
 * Holds typed references to the views of the item_add_email layout: a LinearLayoutCompat root, a
 * text button and a card header. Both inflate overloads end in bind, which looks up each required
 * child by id and either builds the binding or throws naming the first missing id. Callers read
 * the public fields, and getRoot hands back the view to place on screen.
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

import com.google.android.material.card.MaterialCardView;
import com.hello.callerid.R;

public final class ItemAddEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnAddNewEmail;

  @NonNull
  public final MaterialCardView cardHeader;

  private ItemAddEmailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnAddNewEmail, @NonNull MaterialCardView cardHeader) {
    this.rootView = rootView;
    this.btnAddNewEmail = btnAddNewEmail;
    this.cardHeader = cardHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument here is always false, so the new root is returned rather than parent.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.item_add_email, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddEmailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.btnAddNewEmail;
      AppCompatTextView btnAddNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewEmail == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ItemAddEmailBinding((LinearLayoutCompat) rootView, btnAddNewEmail, cardHeader);
    }
    // id still holds the lookup that failed. With btnAddNewEmail missing, the message ends in
    // id/btnAddNewEmail and cardHeader is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
