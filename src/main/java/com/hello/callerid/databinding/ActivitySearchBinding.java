/*
 * Holds typed references to the views of the search screen layout, R.layout.activity_search, so
 * callers use fields instead of repeated id lookups. A caller gets an instance from one of the
 * inflate methods, which build the view tree and pass its root to bind, or calls bind directly on
 * a tree that already exists. bind looks up each required child under the root in a fixed order
 * and stops with an exception at the first one that is absent. Only when every lookup has
 * succeeded does it run the private constructor, so each looked-up field of a returned object is
 * non-null. The root view also serves as consContainer, and the hint section is exposed as a
 * nested binding rather than as a plain view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;
import com.hello.callerid.application.helpers.ccp.hbb20.CountryCodePicker;
import com.hello.callerid.application.helpers.ui.progressactivity.ProgressConstraintLayout;

/**
 * Each instance belongs to one inflated or bound tree; all fields are final, so the references
 * never change and always point into the same tree that getRoot returns.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; bind casts the given view to ConstraintLayout,
   * so a layout whose top element is another type fails with a ClassCastException inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout adviewContainer;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnClear;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnName;

  @NonNull
  public final MaterialButton btnNumber;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final LinearLayoutCompat cardSearch;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ConstraintLayout conCCp;

  /**
   * Same object as the root view: bind takes it from the root instead of searching for it, so this
   * field and getRoot() refer to one instance.
   */
  @NonNull
  public final ConstraintLayout consContainer;

  @NonNull
  public final MaterialAutoCompleteTextView etSearch;

  @NonNull
  public final LinearLayoutCompat groupSearchTypes;

  /**
   * A binding rather than a view, built in bind from the view found under R.id.inHint; the
   * children of the included hint layout are reached through this object.
   */
  @NonNull
  public final LayoutSearchHintBinding inHint;

  @NonNull
  public final AppCompatImageView ivPlaceHolder;

  @NonNull
  public final LinearLayoutCompat lnPlaceHolder;

  @NonNull
  public final LinearLayoutCompat lnSearchTypes;

  @NonNull
  public final ProgressConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final MaterialTextView tvPlaceHolderDesc;

  @NonNull
  public final MaterialTextView tvPlaceHolderTitle;

  @NonNull
  public final View viewCcp;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, and only after each child reference has been found non-null, so the
   * arguments are stored without further checks.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout adviewContainer, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnClear, @NonNull MaterialButton btnEmail,
      @NonNull MaterialButton btnName, @NonNull MaterialButton btnNumber,
      @NonNull MaterialButton btnSearch, @NonNull LinearLayoutCompat cardSearch,
      @NonNull CountryCodePicker ccp, @NonNull ConstraintLayout conCCp,
      @NonNull ConstraintLayout consContainer, @NonNull MaterialAutoCompleteTextView etSearch,
      @NonNull LinearLayoutCompat groupSearchTypes, @NonNull LayoutSearchHintBinding inHint,
      @NonNull AppCompatImageView ivPlaceHolder, @NonNull LinearLayoutCompat lnPlaceHolder,
      @NonNull LinearLayoutCompat lnSearchTypes, @NonNull ProgressConstraintLayout progressLayout,
      @NonNull RecyclerView rvSearchResult, @NonNull MaterialTextView tvPlaceHolderDesc,
      @NonNull MaterialTextView tvPlaceHolderTitle, @NonNull View viewCcp,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.adView = adView;
    this.adviewContainer = adviewContainer;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnEmail = btnEmail;
    this.btnName = btnName;
    this.btnNumber = btnNumber;
    this.btnSearch = btnSearch;
    this.cardSearch = cardSearch;
    this.ccp = ccp;
    this.conCCp = conCCp;
    this.consContainer = consContainer;
    this.etSearch = etSearch;
    this.groupSearchTypes = groupSearchTypes;
    this.inHint = inHint;
    this.ivPlaceHolder = ivPlaceHolder;
    this.lnPlaceHolder = lnPlaceHolder;
    this.lnSearchTypes = lnSearchTypes;
    this.progressLayout = progressLayout;
    this.rvSearchResult = rvSearchResult;
    this.tvPlaceHolderDesc = tvPlaceHolderDesc;
    this.tvPlaceHolderTitle = tvPlaceHolderTitle;
    this.viewCcp = viewCcp;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the root stored at construction; narrowing ViewBinding's View return type to
   * ConstraintLayout spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attach is always
    // false; with attach true the inflater would return the parent, and bind would then be handed
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true and parent is null, this addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the failing id and
    // falls through to the throw below; the success path returns from inside the block and never
    // reaches it.
    missingId: {
      // Lookups run in the order written, so when several views are missing only the first one,
      // counting from adView, is named in the error.
      id = R.id.adView;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id; a view of a different class would instead fail with a ClassCastException on this
      // assignment.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adviewContainer;
      FrameLayout adviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adviewContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnName;
      MaterialButton btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.btnNumber;
      MaterialButton btnNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      LinearLayoutCompat cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.conCCp;
      ConstraintLayout conCCp = ViewBindings.findChildViewById(rootView, id);
      if (conCCp == null) {
        break missingId;
      }

      // The root itself is used, with no lookup and no change to id, so this step can never lead
      // to the missing-view error.
      ConstraintLayout consContainer = (ConstraintLayout) rootView;

      id = R.id.etSearch;
      MaterialAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.groupSearchTypes;
      LinearLayoutCompat groupSearchTypes = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchTypes == null) {
        break missingId;
      }

      id = R.id.inHint;
      // Fetched as a plain View; LayoutSearchHintBinding.bind then resolves the children of the
      // included layout, and any failure there comes from that call rather than from this block's
      // error path.
      View inHint = ViewBindings.findChildViewById(rootView, id);
      if (inHint == null) {
        break missingId;
      }
      LayoutSearchHintBinding binding_inHint = LayoutSearchHintBinding.bind(inHint);

      id = R.id.ivPlaceHolder;
      AppCompatImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.lnPlaceHolder;
      LinearLayoutCompat lnPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (lnPlaceHolder == null) {
        break missingId;
      }

      id = R.id.lnSearchTypes;
      LinearLayoutCompat lnSearchTypes = ViewBindings.findChildViewById(rootView, id);
      if (lnSearchTypes == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvPlaceHolderDesc;
      MaterialTextView tvPlaceHolderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolderDesc == null) {
        break missingId;
      }

      id = R.id.tvPlaceHolderTitle;
      MaterialTextView tvPlaceHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolderTitle == null) {
        break missingId;
      }

      id = R.id.viewCcp;
      View viewCcp = ViewBindings.findChildViewById(rootView, id);
      if (viewCcp == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private rootView
      // field and is the same object passed as consContainer.
      return new ActivitySearchBinding((ConstraintLayout) rootView, adView, adviewContainer,
          btnBack, btnClear, btnEmail, btnName, btnNumber, btnSearch, cardSearch, ccp, conCCp,
          consContainer, etSearch, groupSearchTypes, binding_inHint, ivPlaceHolder, lnPlaceHolder,
          lnSearchTypes, progressLayout, rvSearchResult, tvPlaceHolderDesc, tvPlaceHolderTitle,
          viewCcp, viewDivider);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a readable
    // name in the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name means a mismatch between this class and the layout file
    // surfaces at bind time rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
