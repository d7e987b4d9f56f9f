/*
 * Binds the activity_contact_details_without_data layout and exposes thirty public view references
 * plus the private root. Twenty-nine of them come from id lookups in bind, checked one at a time
 * in declaration order. The remaining one, consContainer, is the root cast to ConstraintLayout.
 * The inflate overloads only produce a root and hand it to bind, so every instance has passed the
 * same checks. bind returns a binding only when every lookup succeeds; otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

/**
 * Holds references only: it sets no listeners, text or visibility, so all behaviour of these views
 * is left to whoever owns the binding.
 */
public final class ActivityContactDetailsWithoutDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Google Mobile Ads AdView found inside the layout; the binding holds the reference but does
   * not load, configure or destroy it.
   */
  @NonNull
  public final AdView adView;

  /**
   * Declared as FrameLayout, so the view under this id must be a FrameLayout or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout adviewContainer;

  /**
   * Typed as AppCompatTextView, unlike the other btn fields, which are all AppCompatImageButton;
   * callers get TextView methods through it.
   */
  @NonNull
  public final AppCompatTextView btnAddName;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnBlock;

  @NonNull
  public final AppCompatImageButton btnCall;

  @NonNull
  public final AppCompatImageButton btnCall2;

  @NonNull
  public final AppCompatImageButton btnMessage;

  @NonNull
  public final AppCompatImageButton btnWhatsApp;

  @NonNull
  public final MaterialCardView cardAddName;

  @NonNull
  public final MaterialCardView cardCallInfo;

  @NonNull
  public final MaterialCardView cardNotification;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so it
   * is the one field that can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout consContainer;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final LinearLayoutCompat lnOptions;

  @NonNull
  public final LinearLayoutCompat lnPhoneNumber;

  /**
   * A plain ConstraintLayout here, whereas the two other bindings in this package type their
   * progressLayout as ProgressConstraintLayout; only ConstraintLayout methods are reachable
   * through this field.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final MaterialTextView tvCarrier;

  @NonNull
  public final AppCompatTextView tvDoYouKnowTheNumber;

  @NonNull
  public final AppCompatTextView tvDoYouKnowTheNumberDesc;

  @NonNull
  public final MaterialTextView tvPhoneNumber;

  @NonNull
  public final MaterialTextView tvPhoneNumberHeader;

  @NonNull
  public final MaterialTextView tvReportNotASpam;

  @NonNull
  public final AppCompatTextView tvSpam;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCallInfo;

  @NonNull
  public final AppCompatTextView tvWeAreSearching;

  /**
   * viewBar and viewLine are typed as plain View, so any view class under these ids is accepted
   * and only their absence stops the bind.
   */
  @NonNull
  public final View viewBar;

  @NonNull
  public final View viewLine;

  /**
   * Takes every reference already resolved and does no checks of its own, so it depends on bind
   * having rejected nulls. Being private, bind is its only caller.
   */
  private ActivityContactDetailsWithoutDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull FrameLayout adviewContainer,
      @NonNull AppCompatTextView btnAddName, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnBlock, @NonNull AppCompatImageButton btnCall,
      @NonNull AppCompatImageButton btnCall2, @NonNull AppCompatImageButton btnMessage,
      @NonNull AppCompatImageButton btnWhatsApp, @NonNull MaterialCardView cardAddName,
      @NonNull MaterialCardView cardCallInfo, @NonNull MaterialCardView cardNotification,
      @NonNull ConstraintLayout consContainer, @NonNull AppCompatImageView ivFlag,
      @NonNull AppCompatImageView ivUserImage, @NonNull LinearLayoutCompat lnOptions,
      @NonNull LinearLayoutCompat lnPhoneNumber, @NonNull ConstraintLayout progressLayout,
      @NonNull MaterialTextView tvCarrier, @NonNull AppCompatTextView tvDoYouKnowTheNumber,
      @NonNull AppCompatTextView tvDoYouKnowTheNumberDesc, @NonNull MaterialTextView tvPhoneNumber,
      @NonNull MaterialTextView tvPhoneNumberHeader, @NonNull MaterialTextView tvReportNotASpam,
      @NonNull AppCompatTextView tvSpam, @NonNull MaterialTextView tvTitle,
      @NonNull AppCompatTextView tvTitleCallInfo, @NonNull AppCompatTextView tvWeAreSearching,
      @NonNull View viewBar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.adView = adView;
    this.adviewContainer = adviewContainer;
    this.btnAddName = btnAddName;
    this.btnBack = btnBack;
    this.btnBlock = btnBlock;
    this.btnCall = btnCall;
    this.btnCall2 = btnCall2;
    this.btnMessage = btnMessage;
    this.btnWhatsApp = btnWhatsApp;
    this.cardAddName = cardAddName;
    this.cardCallInfo = cardCallInfo;
    this.cardNotification = cardNotification;
    this.consContainer = consContainer;
    this.ivFlag = ivFlag;
    this.ivUserImage = ivUserImage;
    this.lnOptions = lnOptions;
    this.lnPhoneNumber = lnPhoneNumber;
    this.progressLayout = progressLayout;
    this.tvCarrier = tvCarrier;
    this.tvDoYouKnowTheNumber = tvDoYouKnowTheNumber;
    this.tvDoYouKnowTheNumberDesc = tvDoYouKnowTheNumberDesc;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberHeader = tvPhoneNumberHeader;
    this.tvReportNotASpam = tvReportNotASpam;
    this.tvSpam = tvSpam;
    this.tvTitle = tvTitle;
    this.tvTitleCallInfo = tvTitleCallInfo;
    this.tvWeAreSearching = tvWeAreSearching;
    this.viewBar = viewBar;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same object held by consContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailsWithoutDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailsWithoutDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens in the addView call
    // below, so attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_contact_details_without_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the fresh root through the same checks as an externally supplied one.
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailsWithoutDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks run top to bottom, adView first and viewLine last. For example, with the ad views
      // present but btnCall2 absent, the break leaves id at R.id.btnCall2, and btnMessage and
      // everything after it are never searched for.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adviewContainer;
      FrameLayout adviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adviewContainer == null) {
        break missingId;
      }

      id = R.id.btnAddName;
      AppCompatTextView btnAddName = ViewBindings.findChildViewById(rootView, id);
      if (btnAddName == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.cardAddName;
      MaterialCardView cardAddName = ViewBindings.findChildViewById(rootView, id);
      if (cardAddName == null) {
        break missingId;
      }

      id = R.id.cardCallInfo;
      MaterialCardView cardCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardCallInfo == null) {
        break missingId;
      }

      id = R.id.cardNotification;
      MaterialCardView cardNotification = ViewBindings.findChildViewById(rootView, id);
      if (cardNotification == null) {
        break missingId;
      }

      // No id is set and no null check is made, since the root is always present. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException after the first twelve lookups
      // succeed, and any later missing views go unreported.
      ConstraintLayout consContainer = (ConstraintLayout) rootView;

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

      id = R.id.lnOptions;
      LinearLayoutCompat lnOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnOptions == null) {
        break missingId;
      }

      id = R.id.lnPhoneNumber;
      LinearLayoutCompat lnPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lnPhoneNumber == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // Any view under this id that is not a ConstraintLayout fails with ClassCastException rather
      // than the missing-view message.
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tvCarrier;
      MaterialTextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tvDoYouKnowTheNumber;
      AppCompatTextView tvDoYouKnowTheNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDoYouKnowTheNumber == null) {
        break missingId;
      }

      id = R.id.tvDoYouKnowTheNumberDesc;
      AppCompatTextView tvDoYouKnowTheNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoYouKnowTheNumberDesc == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      MaterialTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberHeader;
      MaterialTextView tvPhoneNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberHeader == null) {
        break missingId;
      }

      id = R.id.tvReportNotASpam;
      MaterialTextView tvReportNotASpam = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNotASpam == null) {
        break missingId;
      }

      id = R.id.tvSpam;
      AppCompatTextView tvSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvSpam == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCallInfo;
      AppCompatTextView tvTitleCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCallInfo == null) {
        break missingId;
      }

      id = R.id.tvWeAreSearching;
      AppCompatTextView tvWeAreSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvWeAreSearching == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The root is cast once more here and
      // passed as rootView, in addition to being passed through consContainer.
      return new ActivityContactDetailsWithoutDataBinding((ConstraintLayout) rootView, adView,
          adviewContainer, btnAddName, btnBack, btnBlock, btnCall, btnCall2, btnMessage, btnWhatsApp,
          cardAddName, cardCallInfo, cardNotification, consContainer, ivFlag, ivUserImage,
          lnOptions, lnPhoneNumber, progressLayout, tvCarrier, tvDoYouKnowTheNumber,
          tvDoYouKnowTheNumberDesc, tvPhoneNumber, tvPhoneNumberHeader, tvReportNotASpam, tvSpam,
          tvTitle, tvTitleCallInfo, tvWeAreSearching, viewBar, viewLine);
    }
    // Runs only after a break. id then holds the failing id, which becomes its package:type/entry
    // resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
