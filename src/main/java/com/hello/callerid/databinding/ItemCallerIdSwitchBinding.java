/*
 * Gives typed access to the views of the caller-ID switch row: an icon, a SwitchButton, a name
 * label and a plain view. The inflate overloads create the layout and pass the root to bind. bind
 * casts the root to ConstraintLayout and resolves each child by id in field order, throwing at the
 * first one that is absent. The root also fills consContainer.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;
import com.suke.widget.SwitchButton;

public final class ItemCallerIdSwitchBinding implements ViewBinding {
  /**
   * Same object as consContainer; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewSwitchCallerId;

  private ItemCallerIdSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consContainer, @NonNull AppCompatImageView ivIcon,
      @NonNull SwitchButton switchButton, @NonNull MaterialTextView tvName,
      @NonNull View viewSwitchCallerId) {
    this.rootView = rootView;
    this.consContainer = consContainer;
    this.ivIcon = ivIcon;
    this.switchButton = switchButton;
    this.tvName = tvName;
    this.viewSwitchCallerId = viewSwitchCallerId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallerIdSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallerIdSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it;
    // attaching is done only by addView below.
    View root = inflater.inflate(R.layout.item_caller_id_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallerIdSwitchBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException instead of a missing-view error.
      ConstraintLayout consContainer = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // The found view must be a SwitchButton, or the assignment throws ClassCastException.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewSwitchCallerId;
      // No class check applies beyond View, so only a missing id can fail this step.
      View viewSwitchCallerId = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchCallerId == null) {
        break missingId;
      }

      return new ItemCallerIdSwitchBinding((ConstraintLayout) rootView, consContainer, ivIcon,
          switchButton, tvName, viewSwitchCallerId);
    }
    // Example: if tvName and viewSwitchCallerId are both absent, the lookups stop at tvName, so
    // only tvName is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
