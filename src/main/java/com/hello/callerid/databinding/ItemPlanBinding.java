/*
 * Gives typed access to the views of the item_plan layout, a ConstraintLayout row with price,
 * discount and name text plus two recommendation images. The inflate overloads build the tree and
 * pass it to bind, which fetches seven required children one after another and hands them, with
 * the root, to the private constructor. consContainerPlan is the root itself, so it and getRoot
 * refer to one object. bind either returns a binding with every field set or throws, naming the
 * first child it could not find.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same ConstraintLayout as consContainerPlan.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consContainerPlan;

  @NonNull
  public final AppCompatImageView ivRecommended;

  @NonNull
  public final AppCompatImageView ivRecommendedShape;

  @NonNull
  public final LinearLayoutCompat lnPrice;

  @NonNull
  public final MaterialTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvMonthlyPrice;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  private ItemPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consContainerPlan, @NonNull AppCompatImageView ivRecommended,
      @NonNull AppCompatImageView ivRecommendedShape, @NonNull LinearLayoutCompat lnPrice,
      @NonNull MaterialTextView tvDiscount, @NonNull AppCompatTextView tvMonthlyPrice,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.consContainerPlan = consContainerPlan;
    this.ivRecommended = ivRecommended;
    this.ivRecommendedShape = ivRecommendedShape;
    this.lnPrice = lnPrice;
    this.tvDiscount = tvDiscount;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    // Attaching is done here with addView instead of by the inflater; a null parent with this flag
    // set throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Not found through findChildViewById because that search covers only the root's
      // descendants; the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout consContainerPlan = (ConstraintLayout) rootView;

      id = R.id.ivRecommended;
      AppCompatImageView ivRecommended = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommended == null) {
        break missingId;
      }

      id = R.id.ivRecommendedShape;
      AppCompatImageView ivRecommendedShape = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendedShape == null) {
        break missingId;
      }

      id = R.id.lnPrice;
      LinearLayoutCompat lnPrice = ViewBindings.findChildViewById(rootView, id);
      if (lnPrice == null) {
        break missingId;
      }

      // tvDiscount is a MaterialTextView while the other text fields are AppCompatTextView; a view
      // of a different type at this ID fails with ClassCastException on assignment.
      id = R.id.tvDiscount;
      MaterialTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      AppCompatTextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ItemPlanBinding((ConstraintLayout) rootView, consContainerPlan, ivRecommended,
          ivRecommendedShape, lnPrice, tvDiscount, tvMonthlyPrice, tvName, tvTotalPrice);
    }
    // Lookups run in field order and stop at the first miss: if both tvName and tvTotalPrice are
    // absent, id holds tvName and only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
