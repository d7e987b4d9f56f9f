/*
 * Binds the item_details_header layout: a LinearLayoutCompat root holding a header card, a user
 * image and flag, text views for name, number, carrier, user and spam, and action buttons for
 * block, call, message, WhatsApp and email. inflate builds the tree from the layout and may attach
 * it, then bind looks up each child by ID in a fixed order and builds the binding. Every field
 * except btnEmail must be found, or bind throws naming the first missing ID. btnEmail is fetched
 * without a check, so it is the only field that can be null.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnBlock;

  @NonNull
  public final AppCompatImageButton btnCall;

  @NonNull
  public final AppCompatImageButton btnCall2;

  /**
   * Nullable because bind accepts a layout without this view; code using it must check for null
   * first.
   */
  @Nullable
  public final AppCompatImageButton btnEmail;

  @NonNull
  public final AppCompatImageButton btnMessage;

  @NonNull
  public final AppCompatImageButton btnWhatsApp;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final LinearLayoutCompat lnContent;

  @NonNull
  public final LinearLayoutCompat lnOptions;

  @NonNull
  public final MaterialTextView tvCarrier;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvSpam;

  @NonNull
  public final MaterialTextView tvUser;

  /**
   * Stores each view as given and checks nothing; bind is the only caller and does the presence
   * checks.
   */
  private ItemDetailsHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBlock, @NonNull AppCompatImageButton btnCall,
      @NonNull AppCompatImageButton btnCall2, @Nullable AppCompatImageButton btnEmail,
      @NonNull AppCompatImageButton btnMessage, @NonNull AppCompatImageButton btnWhatsApp,
      @NonNull MaterialCardView cardHeader, @NonNull AppCompatImageView ivFlag,
      @NonNull AppCompatImageView ivUserImage, @NonNull LinearLayoutCompat lnContent,
      @NonNull LinearLayoutCompat lnOptions, @NonNull MaterialTextView tvCarrier,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvSpam, @NonNull MaterialTextView tvUser) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnCall = btnCall;
    this.btnCall2 = btnCall2;
    this.btnEmail = btnEmail;
    this.btnMessage = btnMessage;
    this.btnWhatsApp = btnWhatsApp;
    this.cardHeader = cardHeader;
    this.ivFlag = ivFlag;
    this.ivUserImage = ivUserImage;
    this.lnContent = lnContent;
    this.lnOptions = lnOptions;
    this.tvCarrier = tvCarrier;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSpam = tvSpam;
    this.tvUser = tvUser;
  }

  /**
   * Returns the LinearLayoutCompat that bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, so bind can cast it to
    // LinearLayoutCompat; parent only provides layout params here.
    View root = inflater.inflate(R.layout.item_details_header, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id holding its
    // ID, so later views are not searched.
    missingId: {
      id = R.id.btnBlock;
      AppCompatImageButton btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btnCall;
      AppCompatImageButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCall2;
      AppCompatImageButton btnCall2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCall2 == null) {
        break missingId;
      }

      // The layout may omit btnEmail: there is no null check here, and the next line overwrites
      // id, so a missing email button never appears in the error message.
      id = R.id.btnEmail;
      AppCompatImageButton btnEmail = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnMessage;
      AppCompatImageButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      AppCompatImageButton btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.lnOptions;
      LinearLayoutCompat lnOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnOptions == null) {
        break missingId;
      }

      id = R.id.tvCarrier;
      MaterialTextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      MaterialTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSpam;
      AppCompatTextView tvSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvSpam == null) {
        break missingId;
      }

      id = R.id.tvUser;
      MaterialTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemDetailsHeaderBinding((LinearLayoutCompat) rootView, btnBlock, btnCall, btnCall2,
          btnEmail, btnMessage, btnWhatsApp, cardHeader, ivFlag, ivUserImage, lnContent, lnOptions,
          tvCarrier, tvName, tvPhoneNumber, tvSpam, tvUser);
    }
    // For example, if btnCall2 is absent, btnBlock and btnCall pass, the block exits with id equal
    // to R.id.btnCall2, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
