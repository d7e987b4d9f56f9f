/*
 * Gives typed, final references to the views of the item_profission layout so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind, which can
 * also be used on a tree inflated elsewhere. bind either resolves every required child and returns
 * a complete instance or throws, so no field is ever left null.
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

/**
 * View Binding for {@code item_profission.xml} layout.
 */
public final class ItemProfissionBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as consProfessionItem, since the layout root is itself
   * that view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consProfessionItem;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivProfessionIcon;

  @NonNull
  public final LinearLayoutCompat lnProfession;

  @NonNull
  public final MaterialTextView tvProfession;

  private ItemProfissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consProfessionItem, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivProfessionIcon, @NonNull LinearLayoutCompat lnProfession,
      @NonNull MaterialTextView tvProfession) {
    this.rootView = rootView;
    this.consProfessionItem = consProfessionItem;
    this.ivCheck = ivCheck;
    this.ivProfessionIcon = ivProfessionIcon;
    this.lnProfession = lnProfession;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, because with attachToRoot true inflate would return
    // the parent instead of the new root, and bind must receive the new root.
    View root = inflater.inflate(R.layout.item_profission, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    ConstraintLayout consProfessionItem = (ConstraintLayout) rootView;
    // The cast above throws ClassCastException if the root is not a ConstraintLayout.
    int id;
    // Lookups run in field order and the first miss breaks to the throw, so a layout lacking both
    // ivCheck and tvProfession reports ivCheck.
    missingId: {
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivProfessionIcon;
      AppCompatImageView ivProfessionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProfessionIcon == null) {
        break missingId;
      }

      id = R.id.lnProfession;
      LinearLayoutCompat lnProfession = ViewBindings.findChildViewById(rootView, id);
      if (lnProfession == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      MaterialTextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      return new ItemProfissionBinding(consProfessionItem, consProfessionItem,
          ivCheck, ivProfessionIcon, lnProfession, tvProfession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
