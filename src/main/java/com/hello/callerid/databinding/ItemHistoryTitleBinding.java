/*
 * Binds item_history_title, whose LinearLayoutCompat root also serves as lnTitleContainer, plus
 * two text views found by id. inflate builds the tree and passes it to bind. bind returns the
 * binding once both text views are found and otherwise throws a NullPointerException naming the
 * missing one.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lnTitleContainer;

  @NonNull
  public final MaterialTextView tvResultCount;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemHistoryTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat lnTitleContainer, @NonNull MaterialTextView tvResultCount,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.lnTitleContainer = lnTitleContainer;
    this.tvResultCount = tvResultCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root that gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // lnTitleContainer is the cast root, not a child lookup, so it can never be missing; a root
      // of another type fails here with ClassCastException before id is assigned.
      LinearLayoutCompat lnTitleContainer = (LinearLayoutCompat) rootView;

      id = R.id.tvResultCount;
      MaterialTextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      // Reached only when tvResultCount exists, so if both text views are absent the error names
      // tvResultCount.
      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHistoryTitleBinding((LinearLayoutCompat) rootView, lnTitleContainer,
          tvResultCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
