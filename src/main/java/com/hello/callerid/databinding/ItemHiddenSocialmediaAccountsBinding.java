/*
 * Binds item_hidden_socialmedia_accounts, whose root is a LinearLayoutCompat holding a
 * MaterialCardView and a RecyclerView found by id. inflate creates the tree and passes it to bind.
 * bind returns the binding only when both children exist and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.hello.callerid.R;

public final class ItemHiddenSocialmediaAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final RecyclerView rvSocialAccounts;

  private ItemHiddenSocialmediaAccountsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardHeader, @NonNull RecyclerView rvSocialAccounts) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.rvSocialAccounts = rvSocialAccounts;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHiddenSocialmediaAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout parameters; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHiddenSocialmediaAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; addView below attaches it, so attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hidden_socialmedia_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHiddenSocialmediaAccountsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // cardHeader is checked first, so if both children are missing the error names cardHeader
      // and rvSocialAccounts is never looked up.
      id = R.id.cardHeader;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.rvSocialAccounts;
      RecyclerView rvSocialAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvSocialAccounts == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed; a root that is not a
      // LinearLayoutCompat then fails with ClassCastException.
      return new ItemHiddenSocialmediaAccountsBinding((LinearLayoutCompat) rootView, cardHeader,
          rvSocialAccounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
