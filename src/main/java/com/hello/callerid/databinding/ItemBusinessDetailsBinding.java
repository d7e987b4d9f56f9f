/*
 * Binds item_business_details: a LinearLayoutCompat root holding two image buttons, a card, a
 * ConstraintLayout section, a FrameLayout map container, two text views and a spacer view. inflate
 * creates the tree and calls bind, which resolves all eight children in declaration order. It
 * builds the binding only when each one exists. The first absent id ends the lookup and is
 * reported by resource name in a NullPointerException. Fields are final and set once through the
 * private constructor.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemBusinessDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnCollapseBusiness;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final ConstraintLayout consExtendDetails;

  /**
   * Typed as FrameLayout, so bind needs a FrameLayout under this id; any other class throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MaterialTextView tvBio;

  @NonNull
  public final AppCompatTextView tvBusinessType;

  /**
   * Plain View type, so any view class under viewSpace1 satisfies bind.
   */
  @NonNull
  public final View viewSpace1;

  /**
   * Reached only from bind, once every one of the eight lookups has returned non-null.
   */
  private ItemBusinessDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnCollapseBusiness,
      @NonNull MaterialCardView cardHeader, @NonNull ConstraintLayout consExtendDetails,
      @NonNull FrameLayout mapContainer, @NonNull MaterialTextView tvBio,
      @NonNull AppCompatTextView tvBusinessType, @NonNull View viewSpace1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCollapseBusiness = btnCollapseBusiness;
    this.cardHeader = cardHeader;
    this.consExtendDetails = consExtendDetails;
    this.mapContainer = mapContainer;
    this.tvBio = tvBio;
    this.tvBusinessType = tvBusinessType;
    this.viewSpace1 = viewSpace1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root. When parent is given, it
    // only contributes layout params.
    View root = inflater.inflate(R.layout.item_business_details, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Lookups run in field order, so btnBack is reported first if several views are missing.
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCollapseBusiness;
      AppCompatImageButton btnCollapseBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseBusiness == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.consExtendDetails;
      ConstraintLayout consExtendDetails = ViewBindings.findChildViewById(rootView, id);
      if (consExtendDetails == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.tvBio;
      MaterialTextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tvBusinessType;
      AppCompatTextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.viewSpace1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. Another root type throws
      // ClassCastException even when all eight children were found.
      return new ItemBusinessDetailsBinding((LinearLayoutCompat) rootView, btnBack,
          btnCollapseBusiness, cardHeader, consExtendDetails, mapContainer, tvBio, tvBusinessType,
          viewSpace1);
    }
    // Example: if only mapContainer is absent, btnBack through consExtendDetails pass and id holds
    // R.id.mapContainer. The last three views are never looked up, and the message ends in
    // id/mapContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
