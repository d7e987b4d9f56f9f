/*
 * Wraps layout_search_hint with fields for its three sample buttons, the got-it button and the
 * hint container. bind checks the four buttons by id, then takes consHint from the root itself, so
 * consHint and getRoot() return the same ConstraintLayout. inflate builds the layout and delegates
 * to bind. A missing button ends in a NullPointerException naming that button's resource.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;

/**
 * Binding for layout_search_hint: the search hint included in the search screen, with sample searches.
 */
public final class LayoutSearchHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDummyEmail;

  @NonNull
  public final MaterialButton btnDummyName;

  @NonNull
  public final MaterialButton btnDummyNumber;

  @NonNull
  public final MaterialButton btnGotIt;

  /**
   * Same object as rootView: the hint container is the layout's root, not a child.
   */
  @NonNull
  public final ConstraintLayout consHint;

  private LayoutSearchHintBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDummyEmail, @NonNull MaterialButton btnDummyName, @NonNull MaterialButton btnDummyNumber, @NonNull MaterialButton btnGotIt, @NonNull ConstraintLayout consHint) {
    this.rootView = rootView;
    this.btnDummyEmail = btnDummyEmail;
    this.btnDummyName = btnDummyName;
    this.btnDummyNumber = btnDummyNumber;
    this.btnGotIt = btnGotIt;
    this.consHint = consHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is this layout's root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.layout_search_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is email, name, number, then got-it. The first absent button sets the id
    // reported below.
    missingId: {
      id = R.id.btnDummyEmail;
      MaterialButton btnDummyEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnDummyEmail == null) {
        break missingId;
      }

      id = R.id.btnDummyName;
      MaterialButton btnDummyName = ViewBindings.findChildViewById(rootView, id);
      if (btnDummyName == null) {
        break missingId;
      }

      id = R.id.btnDummyNumber;
      MaterialButton btnDummyNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnDummyNumber == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // The container needs no lookup because the root is the hint container, so it cannot be
      // missing once the cast succeeds.
      ConstraintLayout consHint = (ConstraintLayout) rootView;

      return new LayoutSearchHintBinding((ConstraintLayout) rootView, btnDummyEmail, btnDummyName, btnDummyNumber, btnGotIt, consHint);
    }
    // Reached only through a break, with id holding the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
