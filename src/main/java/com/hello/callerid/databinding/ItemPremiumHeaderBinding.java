/*
 * Binds the item_premium_header layout, a ConstraintLayout holding a title, three feature text
 * views and a tvSeeAllPremiumFeatures text view. inflate builds the tree and hands it to bind,
 * which looks up five required text views by ID and stores them with the root. The feature fields
 * drop the underscore from their IDs, so tvFeature1 maps to tvFeature_1. If any of the five is
 * missing, bind throws naming it.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemPremiumHeaderBinding implements ViewBinding {
  /**
   * Not among the looked-up views; it is the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvFeature1;

  @NonNull
  public final MaterialTextView tvFeature2;

  @NonNull
  public final MaterialTextView tvFeature3;

  @NonNull
  public final MaterialTextView tvSeeAllPremiumFeatures;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPremiumHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvFeature1, @NonNull MaterialTextView tvFeature2,
      @NonNull MaterialTextView tvFeature3, @NonNull MaterialTextView tvSeeAllPremiumFeatures,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvFeature1 = tvFeature1;
    this.tvFeature2 = tvFeature2;
    this.tvFeature3 = tvFeature3;
    this.tvSeeAllPremiumFeatures = tvSeeAllPremiumFeatures;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_premium_header, parent, false);
    // A true flag with a null parent throws here, so attaching requires a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The three feature lookups use IDs tvFeature_1 to tvFeature_3 and are checked in numeric
      // order.
      id = R.id.tvFeature_1;
      MaterialTextView tvFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature1 == null) {
        break missingId;
      }

      id = R.id.tvFeature_2;
      MaterialTextView tvFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature2 == null) {
        break missingId;
      }

      id = R.id.tvFeature_3;
      MaterialTextView tvFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature3 == null) {
        break missingId;
      }

      id = R.id.tvSeeAllPremiumFeatures;
      MaterialTextView tvSeeAllPremiumFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPremiumFeatures == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is some other ViewGroup
      // surfaces as ClassCastException here rather than earlier.
      return new ItemPremiumHeaderBinding((ConstraintLayout) rootView, tvFeature1, tvFeature2,
          tvFeature3, tvSeeAllPremiumFeatures, tvTitle);
    }
    // For example, a tree lacking tvFeature_2 throws with a message ending in id/tvFeature_2,
    // since id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
