/*
 * Binds the fragment_history layout and exposes six required children: a FrameLayout container,
 * clear and delete buttons, a progress layout, the history RecyclerView and a SwipeRefreshLayout.
 * inflate builds the tree and delegates to bind. bind looks up the children one by one in
 * alphabetical order of their ID names. It stops at the first one missing and throws a
 * NullPointerException carrying that ID's resource name. A binding is returned only when all six
 * are present, and its fields stay fixed to that one tree.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;
import com.hello.callerid.application.helpers.ui.progressactivity.ProgressConstraintLayout;

/**
 * Binding for fragment_history: the search history tab.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout root must be a ConstraintLayout, because bind casts to it
   * after the child checks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout. Nothing in this binding places content in it.
   */
  @NonNull
  public final FrameLayout adviewContainer;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnDeleteItems;

  @NonNull
  public final ProgressConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Exposed as found. Any refresh listener has to be set on this view.
   */
  @NonNull
  public final SwipeRefreshLayout sRefresh;

  /**
   * Parameters arrive in the same alphabetical order as the lookups in bind.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adviewContainer, @NonNull MaterialButton btnClear, @NonNull MaterialButton btnDeleteItems, @NonNull ProgressConstraintLayout progressLayout, @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout sRefresh) {
    this.rootView = rootView;
    this.adviewContainer = adviewContainer;
    this.btnClear = btnClear;
    this.btnDeleteItems = btnDeleteItems;
    this.progressLayout = progressLayout;
    this.rvHistory = rvHistory;
    this.sRefresh = sRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own top view, which bind expects.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Updated before every lookup. When a break exits the block, it identifies the child that was
    // absent.
    int id;
    missingId: {
      // adviewContainer is checked first, so if it is missing no other child is looked up,
      // whatever else is absent.
      id = R.id.adviewContainer;
      FrameLayout adviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adviewContainer == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDeleteItems;
      MaterialButton btnDeleteItems = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItems == null) {
        break missingId;
      }

      // Example: with adviewContainer, btnClear and btnDeleteItems found but progressLayout
      // missing, the break leaves id at R.id.progressLayout. rvHistory and sRefresh are then never
      // checked.
      id = R.id.progressLayout;
      ProgressConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // sRefresh comes last in the alphabetical order, so it is reported only when the other five
      // children were all found.
      id = R.id.sRefresh;
      SwipeRefreshLayout sRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sRefresh == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views, so no field of the new binding is null.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, adviewContainer, btnClear, btnDeleteItems, progressLayout, rvHistory, sRefresh);
    }
    // Converts the failing numeric ID into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
