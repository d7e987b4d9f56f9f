/*
 * Binds the fragment_favorites layout: a layout for the empty state and a contacts RecyclerView,
 * plus the root. inflate builds the views and hands the root to bind. bind requires both children
 * and throws a NullPointerException naming the first one it cannot find. Both children are held at
 * once, and this binding does not decide which one is visible.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hello.callerid.R;

/**
 * Binding for fragment_favorites: the favourites page.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts to it, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a LinearLayoutCompat, so the layoutEmpty ID must be on a view of that type.
   */
  @NonNull
  public final LinearLayoutCompat layoutEmpty;

  @NonNull
  public final RecyclerView rvContacts;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat layoutEmpty, @NonNull RecyclerView rvContacts) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvContacts = rvContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root, and a given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutEmpty is checked before rvContacts. If both are missing, layoutEmpty is the one
      // named.
      id = R.id.layoutEmpty;
      LinearLayoutCompat layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // Both children were found, so neither field is null.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, layoutEmpty, rvContacts);
    }
    // id names the lookup that broke out of the block, and getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
