/*
 * Binds the item_search_keyword layout to typed fields. The inflate overloads create the views and
 * delegate to bind, which treats the root ConstraintLayout as consLanguageItem. It then resolves
 * the clear button, keyword icon and keyword text by id, and throws naming the first absent one
 * instead of returning a partial binding.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

/**
 * View Binding for {@code item_search_keyword.xml} layout.
 */
public final class ItemSearchKeywordBinding implements ViewBinding {
  /**
   * Same object as consLanguageItem; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consLanguageItem;

  /**
   * findChildViewById casts to the declared type, so a view under this id that is not an
   * AppCompatImageButton fails with ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatImageButton ivClear;

  @NonNull
  public final AppCompatImageView ivKeywordIcon;

  @NonNull
  public final MaterialTextView tvKeyword;

  private ItemSearchKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consLanguageItem, @NonNull AppCompatImageButton ivClear,
      @NonNull AppCompatImageView ivKeywordIcon, @NonNull MaterialTextView tvKeyword) {
    this.rootView = rootView;
    this.consLanguageItem = consLanguageItem;
    this.ivClear = ivClear;
    this.ivKeywordIcon = ivKeywordIcon;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, XML layout_ attributes on the root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by inflate itself, so the result is always the new root; passing parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchKeywordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    ConstraintLayout consLanguageItem = (ConstraintLayout) rootView;
    int id;
    // Any break skips the return, and id then still holds the failed lookup; for example, a
    // missing tvKeyword leaves R.id.tvKeyword for the message.
    missingId: {
      id = R.id.ivClear;
      AppCompatImageButton ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivKeywordIcon;
      AppCompatImageView ivKeywordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKeywordIcon == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      MaterialTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as consLanguageItem.
      return new ItemSearchKeywordBinding(consLanguageItem, consLanguageItem,
          ivClear, ivKeywordIcon, tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
