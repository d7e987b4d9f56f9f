/*
 * Binds the item_names layout: a LinearLayoutCompat root holding an add-name text view, a
 * MaterialCardView header and a RecyclerView. inflate produces the tree and delegates to bind,
 * which finds the three children in order and builds the binding. Any absent child makes bind
 * throw with that child's ID.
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

public final class ItemNamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as AppCompatTextView, so a view of another type under btnAddName fails at its
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnAddName;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final RecyclerView rvNames;

  private ItemNamesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnAddName, @NonNull MaterialCardView cardHeader,
      @NonNull RecyclerView rvNames) {
    this.rootView = rootView;
    this.btnAddName = btnAddName;
    this.cardHeader = cardHeader;
    this.rvNames = rvNames;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies its layout params without attaching; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNamesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnAddName;
      AppCompatTextView btnAddName = ViewBindings.findChildViewById(rootView, id);
      if (btnAddName == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.rvNames;
      RecyclerView rvNames = ViewBindings.findChildViewById(rootView, id);
      if (rvNames == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat assumes the layout root has that type; otherwise
      // ClassCastException.
      return new ItemNamesBinding((LinearLayoutCompat) rootView, btnAddName, cardHeader, rvNames);
    }
    // id names whichever lookup failed, for example rvNames when only the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
