/*
 * Binds item_history_log_without_data: a SwipeLayout root with six children found by id and a
 * swipe field that is the root itself. inflate creates the tree, then bind resolves the children
 * in declaration order. bind builds the binding only when every child is present and otherwise
 * throws a NullPointerException that names the first absent id.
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

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemHistoryLogWithoutDataBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout consResultEmptyItem;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final LinearLayoutCompat lnDeleteEmpty;

  /**
   * This is the same instance that rootView and getRoot return; bind fills it from the cast root.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final MaterialTextView tvPhoneNumber;

  private ItemHistoryLogWithoutDataBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout consResultEmptyItem, @NonNull AppCompatImageView ivFlag,
      @NonNull AppCompatImageView ivNotification, @NonNull AppCompatImageView ivUserImage,
      @NonNull LinearLayoutCompat lnDeleteEmpty, @NonNull SwipeLayout swipe,
      @NonNull MaterialTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.consResultEmptyItem = consResultEmptyItem;
    this.ivFlag = ivFlag;
    this.ivNotification = ivNotification;
    this.ivUserImage = ivUserImage;
    this.lnDeleteEmpty = lnDeleteEmpty;
    this.swipe = swipe;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLogWithoutDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLogWithoutDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, and attaching goes through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_log_without_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLogWithoutDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // consResultEmptyItem is looked up first; if the layout lacks it, the remaining five lookups
      // are skipped and its name appears in the message.
      id = R.id.consResultEmptyItem;
      ConstraintLayout consResultEmptyItem = ViewBindings.findChildViewById(rootView, id);
      if (consResultEmptyItem == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.lnDeleteEmpty;
      LinearLayoutCompat lnDeleteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lnDeleteEmpty == null) {
        break missingId;
      }

      // No id is set for swipe because it comes from casting the root, not from a lookup. It is
      // reached only after lnDeleteEmpty resolves, so a root that is not a SwipeLayout fails with
      // ClassCastException only when the first five children all exist.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.tvPhoneNumber;
      MaterialTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new ItemHistoryLogWithoutDataBinding((SwipeLayout) rootView, consResultEmptyItem,
          ivFlag, ivNotification, ivUserImage, lnDeleteEmpty, swipe, tvPhoneNumber);
    }
    // id holds the id of the failed lookup; for example, a message naming tvPhoneNumber, the last
    // check, means every earlier child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
