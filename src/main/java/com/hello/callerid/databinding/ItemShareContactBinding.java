/*
 * Binds the item_share_contact layout, a LinearLayoutCompat root holding one required text view.
 * inflate builds the tree and passes it to bind, which exposes the root as lnShareContact and
 * looks up tvShareContact, throwing with its resource name if it is absent.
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

/**
 * View Binding for {@code item_share_contact.xml} layout.
 */
public final class ItemShareContactBinding implements ViewBinding {
  /**
   * Same object as lnShareContact; returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lnShareContact;

  @NonNull
  public final MaterialTextView tvShareContact;

  private ItemShareContactBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat lnShareContact, @NonNull MaterialTextView tvShareContact) {
    this.rootView = rootView;
    this.lnShareContact = lnShareContact;
    this.tvShareContact = tvShareContact;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the new root as the return value; attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_share_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    LinearLayoutCompat lnShareContact = (LinearLayoutCompat) rootView;
    // The cast above throws ClassCastException if the root is not a LinearLayoutCompat.
    int id;
    // With a single lookup, reaching the throw always means tvShareContact is missing.
    missingId: {
      id = R.id.tvShareContact;
      MaterialTextView tvShareContact = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContact == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as lnShareContact.
      return new ItemShareContactBinding((LinearLayoutCompat) rootView, lnShareContact,
          tvShareContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
