/*
 * Binds the item_show_all_names layout. bind treats the root ConstraintLayout as consShowAllNames
 * and resolves lnContent and tvRemainingNames by id, returning a complete instance or throwing
 * with the resource name of the first absent view. The inflate overloads create the tree and
 * delegate to bind.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

/**
 * View Binding for {@code item_show_all_names.xml} layout.
 */
public final class ItemShowAllNamesBinding implements ViewBinding {
  /**
   * Identical to consShowAllNames; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consShowAllNames;

  @NonNull
  public final LinearLayoutCompat lnContent;

  @NonNull
  public final MaterialTextView tvRemainingNames;

  private ItemShowAllNamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consShowAllNames, @NonNull LinearLayoutCompat lnContent,
      @NonNull MaterialTextView tvRemainingNames) {
    this.rootView = rootView;
    this.consShowAllNames = consShowAllNames;
    this.lnContent = lnContent;
    this.tvRemainingNames = tvRemainingNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowAllNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowAllNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the new root rather than the parent; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_show_all_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowAllNamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    ConstraintLayout consShowAllNames = (ConstraintLayout) rootView;
    // The cast above fails with ClassCastException before any lookup if the root is not a
    // ConstraintLayout.
    int id;
    // Lookups stop at the first miss, so with both children absent the message names lnContent.
    missingId: {
      id = R.id.lnContent;
      LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tvRemainingNames;
      MaterialTextView tvRemainingNames = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingNames == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as consShowAllNames.
      return new ItemShowAllNamesBinding(consShowAllNames, consShowAllNames,
          lnContent, tvRemainingNames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
