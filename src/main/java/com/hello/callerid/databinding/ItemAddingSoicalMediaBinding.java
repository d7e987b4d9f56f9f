/*
 * Binds item_adding_soical_media: a ConstraintLayout root holding a check icon, a social account
 * icon and a viewCheck view. inflate builds the tree, then bind resolves ivCheck, ivSocialAccount
 * and viewCheck in that order. It throws on the first one that is absent. consSocailLink and
 * getRoot both give the root.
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

import com.hello.callerid.R;

public final class ItemAddingSoicalMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases rootView: it is set from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout consSocailLink;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivSocialAccount;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewCheck;

  private ItemAddingSoicalMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consSocailLink, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivSocialAccount, @NonNull View viewCheck) {
    this.rootView = rootView;
    this.consSocailLink = consSocailLink;
    this.ivCheck = ivCheck;
    this.ivSocialAccount = ivSocialAccount;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddingSoicalMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes have no container to build params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddingSoicalMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root. Attaching is done below,
    // only on request.
    View root = inflater.inflate(R.layout.item_adding_soical_media, parent, false);
    // parent must be non-null in this case, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddingSoicalMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any child is examined.
      ConstraintLayout consSocailLink = (ConstraintLayout) rootView;

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivSocialAccount;
      AppCompatImageView ivSocialAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialAccount == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      // Since the field type is View, this lookup fails only when the id is absent, never because
      // of the view's class.
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      return new ItemAddingSoicalMediaBinding((ConstraintLayout) rootView, consSocailLink, ivCheck,
          ivSocialAccount, viewCheck);
    }
    // Example: if ivCheck and viewCheck are both missing, only ivCheck is reported, because the
    // block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
