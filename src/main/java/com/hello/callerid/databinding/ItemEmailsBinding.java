/*
 * Binds the item_emails layout: a LinearLayoutCompat root containing a header card, an add-email
 * text view, and a RecyclerView for the email list. inflate builds the tree and may attach it to a
 * parent. bind finds all three children by ID, and either returns the binding or throws with the
 * first missing ID's name.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.hello.callerid.R;

public final class ItemEmailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnAddEmail;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final RecyclerView rvEmails;

  private ItemEmailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnAddEmail, @NonNull MaterialCardView cardHeader,
      @NonNull RecyclerView rvEmails) {
    this.rootView = rootView;
    this.btnAddEmail = btnAddEmail;
    this.cardHeader = cardHeader;
    this.rvEmails = rvEmails;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts. parent is used
    // only for layout params here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_emails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go btnAddEmail, cardHeader, rvEmails; the first null exits the block with id set to
    // that view's ID.
    missingId: {
      id = R.id.btnAddEmail;
      AppCompatTextView btnAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmail == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.rvEmails;
      RecyclerView rvEmails = ViewBindings.findChildViewById(rootView, id);
      if (rvEmails == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, which throws ClassCastException if the layout root
      // has another type.
      return new ItemEmailsBinding((LinearLayoutCompat) rootView, btnAddEmail, cardHeader, rvEmails);
    }
    // For instance, a layout without rvEmails passes the first two checks, then throws with
    // R.id.rvEmails resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
