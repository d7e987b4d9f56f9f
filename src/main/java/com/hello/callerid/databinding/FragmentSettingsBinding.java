/*
 * Gives the settings screen twenty typed view references under a ConstraintLayout root, resolved
 * once instead of looked up on each use. The two inflate overloads inflate
 * R.layout.fragment_settings and forward the root to bind, which also serves views inflated
 * elsewhere. bind resolves every ID in one fixed sequence, stops at the first view it cannot find
 * and throws with that ID's resource name. When all twenty are present it passes them to the
 * private constructor, so every public field of a returned instance is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot; bind's cast requires the layout's outermost
   * element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final MaterialButton btnLoginRegister;

  @NonNull
  public final AppCompatImageButton btnLogout;

  @NonNull
  public final MaterialButton btnRate;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivLinkedIn;

  @NonNull
  public final AppCompatImageView ivTwitter;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final LinearLayoutCompat lnContent;

  @NonNull
  public final LinearLayoutCompat lnUserPlan;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final MaterialTextView tvAppVersion;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPhoneNumber;

  @NonNull
  public final MaterialTextView tvPlan;

  @NonNull
  public final MaterialTextView tvPlanExpires;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup, unlike the other
   * fields, whose types must match exactly.
   */
  @NonNull
  public final View viewBar;

  /**
   * Reachable only from bind, which has already rejected null for each of the twenty references;
   * nothing here validates or transforms them.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnEdit, @NonNull MaterialButton btnLoginRegister,
      @NonNull AppCompatImageButton btnLogout, @NonNull MaterialButton btnRate,
      @NonNull MaterialButton btnShare, @NonNull AppCompatImageView ivFacebook,
      @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivLinkedIn,
      @NonNull AppCompatImageView ivTwitter, @NonNull AppCompatImageView ivUserImage,
      @NonNull LinearLayoutCompat lnContent, @NonNull LinearLayoutCompat lnUserPlan,
      @NonNull RecyclerView rvSettings, @NonNull MaterialTextView tvAppVersion,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvPhoneNumber,
      @NonNull MaterialTextView tvPlan, @NonNull MaterialTextView tvPlanExpires,
      @NonNull MaterialTextView tvTitle, @NonNull View viewBar) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnLoginRegister = btnLoginRegister;
    this.btnLogout = btnLogout;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivLinkedIn = ivLinkedIn;
    this.ivTwitter = ivTwitter;
    this.ivUserImage = ivUserImage;
    this.lnContent = lnContent;
    this.lnUserPlan = lnUserPlan;
    this.rvSettings = rvSettings;
    this.tvAppVersion = tvAppVersion;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPlan = tvPlan;
    this.tvPlanExpires = tvPlanExpires;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  /**
   * Narrows the return type to ConstraintLayout, giving callers the root passed to bind without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that attach the view themselves; the root is inflated with no
   * container, so it receives no parent layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, and parent, if given, is used only to
    // create fitting layout params at this step.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent.addView runs on the caller's flag alone, so a true flag needs a non-null parent or
    // the call fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so its last value, the ID being looked up when a break
    // happened, survives for the error message.
    int id;
    // The block's only normal exit is the return at its end; any null lookup jumps past it
    // straight to the throw below.
    missingId: {
      id = R.id.btnEdit;
      // Searches the views below rootView for this ID and yields null if none matches; the
      // result's type is inferred from the variable, so a view of a different class with this ID
      // throws ClassCastException.
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnLoginRegister;
      MaterialButton btnLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatImageButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnRate;
      MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      AppCompatImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivLinkedIn;
      AppCompatImageView ivLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedIn == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      AppCompatImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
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

      id = R.id.lnUserPlan;
      LinearLayoutCompat lnUserPlan = ViewBindings.findChildViewById(rootView, id);
      if (lnUserPlan == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      MaterialTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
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

      id = R.id.tvPlan;
      MaterialTextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPlanExpires;
      MaterialTextView tvPlanExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExpires == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      // Any View with this ID is accepted here, so this lookup can fail only through absence,
      // never through a class mismatch.
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Casts the same rootView that was searched; a root that is not a ConstraintLayout throws
      // ClassCastException even after all twenty lookups succeed.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnEdit, btnLoginRegister,
          btnLogout, btnRate, btnShare, ivFacebook, ivInstagram, ivLinkedIn, ivTwitter, ivUserImage,
          lnContent, lnUserPlan, rvSettings, tvAppVersion, tvName, tvPhoneNumber, tvPlan,
          tvPlanExpires, tvTitle, viewBar);
    }
    // Translates the failing integer ID into its resource name; for example, if both tvPlan and
    // viewBar are missing, the seventeenth lookup, for tvPlan, breaks first, so only tvPlan
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception ensures callers never see a binding whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
