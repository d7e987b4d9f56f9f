/*
 * Gives typed access to the views of the contact e-mail row: a copy button, a content row, the
 * e-mail text and a line view. The inflate overloads create the layout and pass the root to bind.
 * bind resolves each child by id and throws at the first absent one; the root also fills
 * consEmail.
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

public final class ItemContactEmailBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as consEmail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCopy;

  @NonNull
  public final ConstraintLayout consEmail;

  @NonNull
  public final LinearLayoutCompat lnContent;

  @NonNull
  public final MaterialTextView tvEmail;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemContactEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCopy, @NonNull ConstraintLayout consEmail,
      @NonNull LinearLayoutCompat lnContent, @NonNull MaterialTextView tvEmail,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.consEmail = consEmail;
    this.lnContent = lnContent;
    this.tvEmail = tvEmail;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching needs a non-null parent and is done by
    // addView.
    View root = inflater.inflate(R.layout.item_contact_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactEmailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // btnCopy is resolved before the root cast. A root that is not a ViewGroup yields no child
      // here and produces the missing-view error naming btnCopy, not a ClassCastException.
      id = R.id.btnCopy;
      AppCompatImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // A ViewGroup root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout consEmail = (ConstraintLayout) rootView;

      id = R.id.lnContent;
      LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemContactEmailBinding((ConstraintLayout) rootView, btnCopy, consEmail, lnContent,
          tvEmail, viewLine);
    }
    // Example: if btnCopy is found but tvEmail is absent, id holds R.id.tvEmail and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
