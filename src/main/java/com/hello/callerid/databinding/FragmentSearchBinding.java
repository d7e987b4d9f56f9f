/*
 * Holds typed references to the seventeen views of the search screen layout, all found once under
 * a ConstraintLayout root, so callers can reach them without repeated lookups. Either inflate
 * overload inflates R.layout.fragment_search and passes the resulting root to bind, and bind can
 * also be called directly on a view that is already inflated. bind looks up every view by ID in a
 * fixed order and builds the object only when all of them are present. Otherwise it throws with
 * the resource name of the first ID it could not find, so an instance never carries a null field.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * receives to this type, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCountry;

  @NonNull
  public final AppCompatImageButton btnFaq;

  @NonNull
  public final AppCompatTextView btnPremium;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final MaterialButton btnShowMore;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final LinearLayoutCompat framContainer;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPlaceHolder;

  @NonNull
  public final LinearLayoutCompat lnEmptyHistory;

  @NonNull
  public final ProgressBar progressbarLoading;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout sRefresh;

  @NonNull
  public final MaterialTextView tvPlaceHolderDesc;

  @NonNull
  public final MaterialTextView tvPlaceHolderTitle;

  @NonNull
  public final AppCompatTextView tvRecentlySearch;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * constructor just stores each reference once in a final field.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCountry, @NonNull AppCompatImageButton btnFaq,
      @NonNull AppCompatTextView btnPremium, @NonNull AppCompatImageButton btnShare,
      @NonNull MaterialButton btnShowMore, @NonNull MaterialCardView cardSearch,
      @NonNull LinearLayoutCompat framContainer, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivPlaceHolder, @NonNull LinearLayoutCompat lnEmptyHistory,
      @NonNull ProgressBar progressbarLoading, @NonNull RecyclerView rvHistory,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull MaterialTextView tvPlaceHolderDesc,
      @NonNull MaterialTextView tvPlaceHolderTitle, @NonNull AppCompatTextView tvRecentlySearch,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCountry = btnCountry;
    this.btnFaq = btnFaq;
    this.btnPremium = btnPremium;
    this.btnShare = btnShare;
    this.btnShowMore = btnShowMore;
    this.cardSearch = cardSearch;
    this.framContainer = framContainer;
    this.ivLogo = ivLogo;
    this.ivPlaceHolder = ivPlaceHolder;
    this.lnEmptyHistory = lnEmptyHistory;
    this.progressbarLoading = progressbarLoading;
    this.rvHistory = rvHistory;
    this.sRefresh = sRefresh;
    this.tvPlaceHolderDesc = tvPlaceHolderDesc;
    this.tvPlaceHolderTitle = tvPlaceHolderTitle;
    this.tvRecentlySearch = tvRecentlySearch;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout instead of View so callers need no
   * cast to use it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself rather than parent, while a non-null parent
    // still lets the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Attachment is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and can be turned into a message below.
    int id;
    // Each lookup breaks out of this block on the first null result, and control reaches the
    // return inside it only if all seventeen views were found.
    missingId: {
      id = R.id.btnCountry;
      // findChildViewById returns null when no view under rootView has this ID; its generic result
      // is assigned without a visible cast, so a view of another class under this ID fails with
      // ClassCastException here.
      AppCompatImageView btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btnFaq;
      AppCompatImageButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      AppCompatTextView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      MaterialButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.framContainer;
      LinearLayoutCompat framContainer = ViewBindings.findChildViewById(rootView, id);
      if (framContainer == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPlaceHolder;
      AppCompatImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.lnEmptyHistory;
      LinearLayoutCompat lnEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (lnEmptyHistory == null) {
        break missingId;
      }

      id = R.id.progressbarLoading;
      ProgressBar progressbarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLoading == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.sRefresh;
      SwipeRefreshLayout sRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sRefresh == null) {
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

      id = R.id.tvRecentlySearch;
      AppCompatTextView tvRecentlySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlySearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root of another type, and the
      // arguments must follow the constructor's parameter order exactly because many share a type.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btnCountry, btnFaq, btnPremium,
          btnShare, btnShowMore, cardSearch, framContainer, ivLogo, ivPlaceHolder, lnEmptyHistory,
          progressbarLoading, rvHistory, sRefresh, tvPlaceHolderDesc, tvPlaceHolderTitle,
          tvRecentlySearch, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its name, and since
    // lookups run in order only the first gap is reported, e.g. with both ivLogo and rvHistory
    // absent the message names ivLogo, the eighth lookup, not rvHistory, the twelfth.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
