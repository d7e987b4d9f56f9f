/*
 * Binds a list item whose ConstraintLayout root is also exposed as consAddNewContact, alongside a
 * single text view found by ID. The inflate overloads inflate R.layout.item_add_contact and pass
 * the root to bind. bind requires only the text view and throws with its resource name if it is
 * absent.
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

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemAddContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the very same object as rootView, because bind assigns the root itself rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout consAddNewContact;

  @NonNull
  public final MaterialTextView tvAdContact;

  private ItemAddContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consAddNewContact, @NonNull MaterialTextView tvAdContact) {
    this.rootView = rootView;
    this.consAddNewContact = consAddNewContact;
    this.tvAdContact = tvAdContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting the root, not by lookup, so it cannot be null, but a root of another type
      // throws ClassCastException here.
      ConstraintLayout consAddNewContact = (ConstraintLayout) rootView;

      // The only ID that can cause a break, so when the throw below runs, id is always
      // R.id.tvAdContact.
      id = R.id.tvAdContact;
      MaterialTextView tvAdContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContact == null) {
        break missingId;
      }

      return new ItemAddContactBinding((ConstraintLayout) rootView, consAddNewContact,
          tvAdContact);
    }
    // Builds the message from that ID's resource name before throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
