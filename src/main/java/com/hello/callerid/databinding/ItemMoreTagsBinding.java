/*
 * Gives typed access to the views of the item_more_tags layout. The three-argument inflate hands
 * the new tree to bind, which collects four required children in a fixed order and builds the
 * binding through the private constructor. The root itself serves as consMoreTagsForFree, so that
 * field and getRoot return one object. A required child absent from the tree stops bind with an
 * exception naming its ID.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemMoreTagsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, shared with consMoreTagsForFree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consMoreTagsForFree;

  @NonNull
  public final AppCompatImageView ivTrustScore;

  @NonNull
  public final LinearLayoutCompat lnContent;

  @NonNull
  public final MaterialTextView tvNamesCount;

  @NonNull
  public final View viewLine;

  private ItemMoreTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consMoreTagsForFree, @NonNull AppCompatImageView ivTrustScore,
      @NonNull LinearLayoutCompat lnContent, @NonNull MaterialTextView tvNamesCount,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.consMoreTagsForFree = consMoreTagsForFree;
    this.ivTrustScore = ivTrustScore;
    this.lnContent = lnContent;
    this.tvNamesCount = tvNamesCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_tags, parent, false);
    // With a null parent and attachToParent true, addView would throw, so attaching needs a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreTagsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Taken from the root rather than searched for, because the child lookup only examines
      // descendants; the cast fails with ClassCastException if the root is another type.
      ConstraintLayout consMoreTagsForFree = (ConstraintLayout) rootView;

      id = R.id.ivTrustScore;
      AppCompatImageView ivTrustScore = ViewBindings.findChildViewById(rootView, id);
      if (ivTrustScore == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tvNamesCount;
      MaterialTextView tvNamesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNamesCount == null) {
        break missingId;
      }

      // viewLine is typed as plain View, so any widget carrying this ID satisfies the lookup.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMoreTagsBinding((ConstraintLayout) rootView, consMoreTagsForFree, ivTrustScore,
          lnContent, tvNamesCount, viewLine);
    }
    // Reached only through a break; turns the numeric ID into its resource name, for example one
    // ending in id/lnContent when lnContent is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
