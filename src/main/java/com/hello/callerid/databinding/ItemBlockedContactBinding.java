/*
 * Binds item_blocked_contact: a ConstraintLayout root with a button, an image, a
 * LinearLayoutCompat and three text views for name, number and user. inflate creates the tree and
 * passes it to bind, which looks up six children in field order and throws naming the first
 * missing id. The root also fills consCallLogItemContainer, so that field and getRoot return the
 * same view. Every field is final and set once through the private constructor.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemBlockedContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnMore;

  /**
   * Same view as rootView; bind takes it by casting the root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout consCallLogItemContainer;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final LinearLayoutCompat lnContent;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvNumber;

  @NonNull
  public final MaterialTextView tvUser;

  /**
   * Only bind calls this, after confirming that all six child lookups succeeded.
   */
  private ItemBlockedContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnMore, @NonNull ConstraintLayout consCallLogItemContainer,
      @NonNull AppCompatImageView ivUser, @NonNull LinearLayoutCompat lnContent,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvNumber,
      @NonNull MaterialTextView tvUser) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.consCallLogItemContainer = consCallLogItemContainer;
    this.ivUser = ivUser;
    this.lnContent = lnContent;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockedContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.item_blocked_contact, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockedContactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // btnMore is checked first, so it is reported ahead of any other missing child.
      id = R.id.btnMore;
      AppCompatImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // Never fails on null. It throws ClassCastException only if the root is not a
      // ConstraintLayout, and then after btnMore is found but before ivUser is examined.
      ConstraintLayout consCallLogItemContainer = (ConstraintLayout) rootView;

      id = R.id.ivUser;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.lnContent;
      // A view under lnContent that is not a LinearLayoutCompat throws ClassCastException here
      // rather than reaching the null check.
      LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      MaterialTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvUser;
      MaterialTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemBlockedContactBinding((ConstraintLayout) rootView, btnMore,
          consCallLogItemContainer, ivUser, lnContent, tvName, tvNumber, tvUser);
    }
    // Example: with tvNumber and tvUser both absent, the first lookups pass, id stops at
    // R.id.tvNumber, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
