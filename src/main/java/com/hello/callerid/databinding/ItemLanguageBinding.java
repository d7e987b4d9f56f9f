/*
 * Binds item_language: a ConstraintLayout root, exposed both through getRoot and as
 * consLanguageItem, with an image view and two text views found by id. inflate creates the view
 * tree and hands it to bind. bind checks the three children in order and throws a
 * NullPointerException with the first missing id's resource name.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consLanguageItem;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final MaterialTextView tvLanguage;

  @NonNull
  public final MaterialTextView tvLanguageOriginal;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consLanguageItem, @NonNull AppCompatImageView ivFlag,
      @NonNull MaterialTextView tvLanguage, @NonNull MaterialTextView tvLanguageOriginal) {
    this.rootView = rootView;
    this.consLanguageItem = consLanguageItem;
    this.ivFlag = ivFlag;
    this.tvLanguage = tvLanguage;
    this.tvLanguageOriginal = tvLanguageOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; addView attaches the root, so attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This aliases the root, so consLanguageItem and getRoot are the same object; it needs no id
      // check but requires the root to be a ConstraintLayout.
      ConstraintLayout consLanguageItem = (ConstraintLayout) rootView;

      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      MaterialTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // tvLanguageOriginal is checked last, so a message naming it means ivFlag and tvLanguage
      // were both found.
      id = R.id.tvLanguageOriginal;
      MaterialTextView tvLanguageOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageOriginal == null) {
        break missingId;
      }

      return new ItemLanguageBinding((ConstraintLayout) rootView, consLanguageItem, ivFlag,
          tvLanguage, tvLanguageOriginal);
    }
    // id is definitely assigned here, because every path to this line passes through a break that
    // follows an id assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
