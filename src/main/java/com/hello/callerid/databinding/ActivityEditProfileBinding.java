/*
 * Holds typed references to the edit profile layout's views, so callers use fields instead of ID
 * lookups. inflate builds the tree from R.layout.activity_edit_profile and hands its root to bind,
 * which can also take a tree inflated elsewhere. bind looks up 22 child IDs in order and builds
 * the binding only when all are present, so every public field is non-null, and the first absent
 * ID is named in a NullPointerException. consContainer is not looked up at all: it is the root
 * itself, so it and getRoot return the same object.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

/**
 * Binding for activity_edit_profile: the edit profile screen.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The root is held twice, here and in consContainer, and both come from casting the same view in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatImageButton btnSelectLocation;

  @NonNull
  public final MaterialButton btnSwitchToPersonal;

  /**
   * The same object as rootView and getRoot, so anything set on it applies to the screen's root
   * view.
   */
  @NonNull
  public final ConstraintLayout consContainer;

  @NonNull
  public final MaterialTextView etBio;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final MaterialTextView etLocation;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final MaterialTextView etProfession;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final LinearLayoutCompat lnBusinessData;

  @NonNull
  public final MaterialRadioButton rbFemale;

  @NonNull
  public final MaterialRadioButton rbMale;

  @NonNull
  public final RecyclerView rvSocialAccounts;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final MaterialTextView tvBio;

  @NonNull
  public final MaterialTextView tvBusinessTypeTitle;

  @NonNull
  public final MaterialTextView tvDateOfBirth;

  @NonNull
  public final MaterialTextView tvEditImage;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvType;

  /**
   * Private, and only bind calls it. Ten parameters share the MaterialTextView type, so a
   * misordered argument would compile and bind the wrong view.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnBack, @NonNull MaterialButton btnSave, @NonNull AppCompatImageButton btnSelectLocation, @NonNull MaterialButton btnSwitchToPersonal, @NonNull ConstraintLayout consContainer, @NonNull MaterialTextView etBio, @NonNull AppCompatEditText etEmail, @NonNull MaterialTextView etLocation, @NonNull AppCompatEditText etName, @NonNull MaterialTextView etProfession, @NonNull AppCompatImageView ivUserImage, @NonNull LinearLayoutCompat lnBusinessData, @NonNull MaterialRadioButton rbFemale, @NonNull MaterialRadioButton rbMale, @NonNull RecyclerView rvSocialAccounts, @NonNull ScrollView scrollLayout, @NonNull MaterialTextView tvBio, @NonNull MaterialTextView tvBusinessTypeTitle, @NonNull MaterialTextView tvDateOfBirth, @NonNull MaterialTextView tvEditImage, @NonNull MaterialTextView tvLocation, @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnSelectLocation = btnSelectLocation;
    this.btnSwitchToPersonal = btnSwitchToPersonal;
    this.consContainer = consContainer;
    this.etBio = etBio;
    this.etEmail = etEmail;
    this.etLocation = etLocation;
    this.etName = etName;
    this.etProfession = etProfession;
    this.ivUserImage = ivUserImage;
    this.lnBusinessData = lnBusinessData;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rvSocialAccounts = rvSocialAccounts;
    this.scrollLayout = scrollLayout;
    this.tvBio = tvBio;
    this.tvBusinessTypeTitle = tvBusinessTypeTitle;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvEditImage = tvEditImage;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  /**
   * Returns the ConstraintLayout passed to bind, typed so that callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself comes back and parent only supplies
    // LayoutParams. The addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout. The cast for consContainer runs after the four
   * button lookups, so a root of another type fails there with ClassCastException before any later
   * ID is checked.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block with id set to its ID, and only a full pass
    // reaches the return.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelectLocation;
      AppCompatImageButton btnSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLocation == null) {
        break missingId;
      }

      id = R.id.btnSwitchToPersonal;
      MaterialButton btnSwitchToPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchToPersonal == null) {
        break missingId;
      }

      // The root is taken directly instead of through findChildViewById, because that call
      // searches only below rootView and would not match the root's own view.
      ConstraintLayout consContainer = (ConstraintLayout) rootView;

      id = R.id.etBio;
      MaterialTextView etBio = ViewBindings.findChildViewById(rootView, id);
      if (etBio == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etLocation;
      MaterialTextView etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etProfession;
      MaterialTextView etProfession = ViewBindings.findChildViewById(rootView, id);
      if (etProfession == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.lnBusinessData;
      LinearLayoutCompat lnBusinessData = ViewBindings.findChildViewById(rootView, id);
      if (lnBusinessData == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      MaterialRadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      MaterialRadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rvSocialAccounts;
      RecyclerView rvSocialAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvSocialAccounts == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tvBio;
      MaterialTextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tvBusinessTypeTitle;
      MaterialTextView tvBusinessTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      MaterialTextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvEditImage;
      MaterialTextView tvEditImage = ViewBindings.findChildViewById(rootView, id);
      if (tvEditImage == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      MaterialTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so consContainer and rootView end
      // up as the same object.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, btnBack, btnSave, btnSelectLocation, btnSwitchToPersonal, consContainer, etBio, etEmail, etLocation, etName, etProfession, ivUserImage, lnBusinessData, rbFemale, rbMale, rvSocialAccounts, scrollLayout, tvBio, tvBusinessTypeTitle, tvDateOfBirth, tvEditImage, tvLocation, tvName, tvType);
    }
    // getResourceName turns the failing ID into a name such as com.hello.callerid:id/tvType for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a caller never holds a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
