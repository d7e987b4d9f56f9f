/*
 * Binds the item_email_found layout to typed fields: a ConstraintLayout root, a content
 * LinearLayoutCompat, a text view for the email count, and a plain View named viewLine. inflate
 * builds the view tree and may attach it to a parent. bind then resolves each child by ID,
 * throwing with the first missing ID's name if any lookup fails.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemEmailFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consEmailFound;

  @NonNull
  public final LinearLayoutCompat lnContent;

  @NonNull
  public final MaterialTextView tvEmailsCount;

  @NonNull
  public final View viewLine;

  private ItemEmailFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consEmailFound, @NonNull LinearLayoutCompat lnContent,
      @NonNull MaterialTextView tvEmailsCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.consEmailFound = consEmailFound;
    this.lnContent = lnContent;
    this.tvEmailsCount = tvEmailsCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent depends on attachToRoot being false here.
    // attachToParent then adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_email_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailFoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id naming the missing view; reaching the
    // return means all three children were found.
    missingId: {
      // The root itself serves as consEmailFound, so this cast fails with ClassCastException for
      // any other root type.
      ConstraintLayout consEmailFound = (ConstraintLayout) rootView;

      id = R.id.lnContent;
      LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tvEmailsCount;
      MaterialTextView tvEmailsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailsCount == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemEmailFoundBinding((ConstraintLayout) rootView, consEmailFound, lnContent,
          tvEmailsCount, viewLine);
    }
    // For example, with viewLine absent, lnContent and tvEmailsCount pass, and the exception
    // message ends with the resource name for R.id.viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
