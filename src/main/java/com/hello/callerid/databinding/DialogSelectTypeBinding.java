/*
 * Binds the dialog_select_type layout: a RecyclerView of types, a cancel text view and a title
 * text view. inflate builds the tree and calls bind. bind finds each child by ID and throws with
 * the resource name of the first missing one. When all three are present, it wraps them with the
 * root.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

/**
 * Binding for dialog_select_type: the list dialog that picks one type.
 */
public final class DialogSelectTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTypes;

  /**
   * The cancel control is a MaterialTextView, not a button, so any click handling has to be set on
   * this view.
   */
  @NonNull
  public final MaterialTextView tvCancel;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogSelectTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvTypes, @NonNull MaterialTextView tvCancel, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.rvTypes = rvTypes;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so the view returned is the layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_select_type, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go rvTypes, tvCancel, tvTitle, in alphabetical order of the ID names. The first
      // missing one is the one reported.
      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MaterialTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded, so the binding's fields are non-null.
      return new DialogSelectTypeBinding((ConstraintLayout) rootView, rvTypes, tvCancel, tvTitle);
    }
    // id still holds the failing lookup's ID at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
