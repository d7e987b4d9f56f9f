/*
 * Gives the tags screen typed handles to its layout's views, including a ProgressConstraintLayout
 * and a RecyclerView. Both inflate overloads end in bind, which looks up six child ids in order,
 * throws with the resource name of the first absent one, and otherwise hands all views to the
 * private constructor behind getRoot and the public fields.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;
import com.hello.callerid.application.helpers.ui.progressactivity.ProgressConstraintLayout;

public final class ActivityMyTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddTag;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * Looked up by id under the root, so it is a different view from rootView.
   */
  @NonNull
  public final ProgressConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView rvMyTags;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewBar;

  private ActivityMyTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddTag, @NonNull AppCompatImageButton btnBack,
      @NonNull ProgressConstraintLayout progressLayout, @NonNull RecyclerView rvMyTags,
      @NonNull MaterialTextView tvTitle, @NonNull View viewBar) {
    this.rootView = rootView;
    this.btnAddTag = btnAddTag;
    this.btnBack = btnBack;
    this.progressLayout = progressLayout;
    this.rvMyTags = rvMyTags;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, root layout params from the XML go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; any parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_my_tags, parent, false);
    // Attaching requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTagsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnAddTag;
      // A view under this id of another class throws ClassCastException at the assignment instead
      // of reaching the null check.
      AppCompatButton btnAddTag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTag == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // If both progressLayout and rvMyTags are absent, only progressLayout is reported, since
      // lookups stop at the first miss.
      ProgressConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rvMyTags;
      RecyclerView rvMyTags = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTags == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all six children are found.
      return new ActivityMyTagsBinding((ConstraintLayout) rootView, btnAddTag, btnBack,
          progressLayout, rvMyTags, tvTitle, viewBar);
    }
    // Turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
