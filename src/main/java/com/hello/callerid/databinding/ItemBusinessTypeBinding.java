/*
 * Gives typed access to the views of the business-type list item, so callers do not repeat id
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind finds each
 * required child by id and throws at the first one that is absent; otherwise it stores the root
 * and the children in final fields. The root itself serves as consBusinessItem, so that field and
 * getRoot return the same object.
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

public final class ItemBusinessTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same instance as consBusinessItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBusinessItem;

  @NonNull
  public final AppCompatImageView ivBusinessIcon;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayoutCompat lnProfession;

  @NonNull
  public final MaterialTextView tvBusiness;

  private ItemBusinessTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBusinessItem, @NonNull AppCompatImageView ivBusinessIcon,
      @NonNull AppCompatImageView ivCheck, @NonNull LinearLayoutCompat lnProfession,
      @NonNull MaterialTextView tvBusiness) {
    this.rootView = rootView;
    this.consBusinessItem = consBusinessItem;
    this.ivBusinessIcon = ivBusinessIcon;
    this.ivCheck = ivCheck;
    this.lnProfession = lnProfession;
    this.tvBusiness = tvBusiness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching is requested, so addView below does the attaching.
    // Passing parent still lets the inflater give the root layout params suited to that parent.
    View root = inflater.inflate(R.layout.item_business_type, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout consBusinessItem = (ConstraintLayout) rootView;

      // Lookups run in field order, so when several children are absent only the first one is
      // reported.
      id = R.id.ivBusinessIcon;
      AppCompatImageView ivBusinessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessIcon == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.lnProfession;
      LinearLayoutCompat lnProfession = ViewBindings.findChildViewById(rootView, id);
      if (lnProfession == null) {
        break missingId;
      }

      id = R.id.tvBusiness;
      MaterialTextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      return new ItemBusinessTypeBinding((ConstraintLayout) rootView, consBusinessItem,
          ivBusinessIcon, ivCheck, lnProfession, tvBusiness);
    }
    // Example: if ivCheck is absent, id still holds R.id.ivCheck and the message ends with its
    // full name in package:id/ivCheck form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
