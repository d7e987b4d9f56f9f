/*
 * Binds item_block_number: a LinearLayoutCompat root with a ConstraintLayout, a LinearLayoutCompat
 * and two text views for a name and a price. inflate builds the view tree and passes it to bind,
 * which looks up cardHideNumber, lnPrice, tvName and tvPrice in that order. It throws on the first
 * one that is absent. All fields are final and set once through the private constructor.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hello.callerid.R;

public final class ItemBlockNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout cardHideNumber;

  @NonNull
  public final LinearLayoutCompat lnPrice;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemBlockNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cardHideNumber, @NonNull LinearLayoutCompat lnPrice,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.cardHideNumber = cardHideNumber;
    this.lnPrice = lnPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so the new root is returned. When parent is supplied, it only sets
    // layout params here.
    View root = inflater.inflate(R.layout.item_block_number, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockNumberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.cardHideNumber;
      ConstraintLayout cardHideNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardHideNumber == null) {
        break missingId;
      }

      id = R.id.lnPrice;
      // Each lookup casts to the field's type. A view of another class under lnPrice throws
      // ClassCastException instead of reaching the null check.
      LinearLayoutCompat lnPrice = ViewBindings.findChildViewById(rootView, id);
      if (lnPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemBlockNumberBinding((LinearLayoutCompat) rootView, cardHideNumber, lnPrice,
          tvName, tvPrice);
    }
    // Example: with only tvPrice absent, the first three lookups pass, id holds R.id.tvPrice, and
    // the message ends in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
