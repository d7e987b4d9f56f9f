/*
 * Gives typed access to the views of the contact list item: an image, two rows, five text views
 * and a plain tag view. The inflate overloads create the layout and pass its root to bind. bind
 * casts the root to ConstraintLayout and resolves the nine children in field order, throwing a
 * NullPointerException for the first one absent. The root also serves as consCallLogItemContainer.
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

public final class ItemContactBinding implements ViewBinding {
  /**
   * Same instance as consCallLogItemContainer and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consCallLogItemContainer;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final LinearLayoutCompat lnContent;

  @NonNull
  public final LinearLayoutCompat lnTags;

  @NonNull
  public final MaterialTextView tvBlocked;

  @NonNull
  public final MaterialTextView tvFavorite;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvNumber;

  @NonNull
  public final MaterialTextView tvUser;

  /**
   * Typed only as View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View viewTags;

  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consCallLogItemContainer, @NonNull AppCompatImageView ivUser,
      @NonNull LinearLayoutCompat lnContent, @NonNull LinearLayoutCompat lnTags,
      @NonNull MaterialTextView tvBlocked, @NonNull MaterialTextView tvFavorite,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvNumber,
      @NonNull MaterialTextView tvUser, @NonNull View viewTags) {
    this.rootView = rootView;
    this.consCallLogItemContainer = consCallLogItemContainer;
    this.ivUser = ivUser;
    this.lnContent = lnContent;
    this.lnTags = lnTags;
    this.tvBlocked = tvBlocked;
    this.tvFavorite = tvFavorite;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvUser = tvUser;
    this.viewTags = viewTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it later, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before any of
      // the nine lookups.
      ConstraintLayout consCallLogItemContainer = (ConstraintLayout) rootView;

      id = R.id.ivUser;
      // Each lookup stores its id before searching, so a failed lookup leaves exactly that id for
      // the error message.
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.lnTags;
      // Each lookup result is cast to its field's type on assignment, so a view with the right id
      // but the wrong class throws ClassCastException instead of the missing-view error.
      LinearLayoutCompat lnTags = ViewBindings.findChildViewById(rootView, id);
      if (lnTags == null) {
        break missingId;
      }

      id = R.id.tvBlocked;
      MaterialTextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      MaterialTextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      // Example: if tvNumber and tvUser are both absent, the block exits here and only tvNumber is
      // reported.
      MaterialTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvUser;
      MaterialTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.viewTags;
      // viewTags is checked last, so it is named only when the other eight children were all
      // found.
      View viewTags = ViewBindings.findChildViewById(rootView, id);
      if (viewTags == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, consCallLogItemContainer, ivUser,
          lnContent, lnTags, tvBlocked, tvFavorite, tvName, tvNumber, tvUser, viewTags);
    }
    // The message holds the full resource name of id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
