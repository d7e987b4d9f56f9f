/*
 * Holds typed references to the views of the window_caller_id layout, so callers can reach each
 * one without their own ID lookups. A caller either inflates the layout through one of the inflate
 * methods or hands an already inflated view to bind. Both routes end in bind, which resolves 34
 * child views by ID and passes them, with the root, to the private constructor. Every reference is
 * a final field set once. If any expected child is absent, bind throws instead of returning a
 * partly filled object, so the lookups never leave a field null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. The fields are
 * public and final, so callers read views directly, with no getters.
 */
public final class WindowCallerIdBinding implements ViewBinding {
  /**
   * The view returned by getRoot. bind passes the same object it casts into callerIdRoot, and bind
   * is the only caller of the private constructor, so the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not found by ID like the others: bind takes it by casting the root itself. A layout whose root
   * is not a LinearLayoutCompat therefore fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat callerIdRoot;

  @NonNull
  public final ConstraintLayout consContact;

  @NonNull
  public final ConstraintLayout consContainer;

  /**
   * The one field typed as an image button rather than an image view. bind's generic lookup
   * assigns whatever view carries this ID, so the layout element must be an AppCompatImageButton
   * or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivBlockIcon;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSpam;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final AppCompatImageView ivWhatsApp;

  @NonNull
  public final LinearLayoutCompat lnBlock;

  @NonNull
  public final LinearLayoutCompat lnCall;

  @NonNull
  public final LinearLayoutCompat lnContent;

  @NonNull
  public final LinearLayoutCompat lnLogo;

  @NonNull
  public final LinearLayoutCompat lnMessage;

  @NonNull
  public final LinearLayoutCompat lnOptions;

  @NonNull
  public final LinearLayoutCompat lnSave;

  @NonNull
  public final LinearLayoutCompat lnSearch;

  @NonNull
  public final LinearLayoutCompat lnSpam;

  @NonNull
  public final LinearLayoutCompat lnWhatsApp;

  @NonNull
  public final MaterialTextView tvCall;

  /**
   * Declared as AppCompatTextView, as is tvMessageError, while the other text fields are
   * MaterialTextView. The declared type must match the layout's element, since bind casts to it.
   */
  @NonNull
  public final AppCompatTextView tvLogo;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageError;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvNames;

  @NonNull
  public final MaterialTextView tvPhoneNumber;

  @NonNull
  public final MaterialTextView tvSave;

  @NonNull
  public final MaterialTextView tvSearch;

  @NonNull
  public final MaterialTextView tvSpamAction;

  @NonNull
  public final MaterialTextView tvUser;

  @NonNull
  public final MaterialTextView tvWhatsApp;

  /**
   * Private, so instances come only from bind. It stores references without checking them and
   * relies on bind having rejected nulls.
   */
  private WindowCallerIdBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat callerIdRoot, @NonNull ConstraintLayout consContact,
      @NonNull ConstraintLayout consContainer, @NonNull AppCompatImageButton ivBack,
      @NonNull AppCompatImageView ivBlockIcon, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivContact, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivSpam, @NonNull AppCompatImageView ivUserImage,
      @NonNull AppCompatImageView ivWhatsApp, @NonNull LinearLayoutCompat lnBlock,
      @NonNull LinearLayoutCompat lnCall, @NonNull LinearLayoutCompat lnContent,
      @NonNull LinearLayoutCompat lnLogo, @NonNull LinearLayoutCompat lnMessage,
      @NonNull LinearLayoutCompat lnOptions, @NonNull LinearLayoutCompat lnSave,
      @NonNull LinearLayoutCompat lnSearch, @NonNull LinearLayoutCompat lnSpam,
      @NonNull LinearLayoutCompat lnWhatsApp, @NonNull MaterialTextView tvCall,
      @NonNull AppCompatTextView tvLogo, @NonNull MaterialTextView tvMessage,
      @NonNull AppCompatTextView tvMessageError, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvNames, @NonNull MaterialTextView tvPhoneNumber,
      @NonNull MaterialTextView tvSave, @NonNull MaterialTextView tvSearch,
      @NonNull MaterialTextView tvSpamAction, @NonNull MaterialTextView tvUser,
      @NonNull MaterialTextView tvWhatsApp) {
    this.rootView = rootView;
    this.callerIdRoot = callerIdRoot;
    this.consContact = consContact;
    this.consContainer = consContainer;
    this.ivBack = ivBack;
    this.ivBlockIcon = ivBlockIcon;
    this.ivCall = ivCall;
    this.ivContact = ivContact;
    this.ivLogo = ivLogo;
    this.ivMessage = ivMessage;
    this.ivSearch = ivSearch;
    this.ivSpam = ivSpam;
    this.ivUserImage = ivUserImage;
    this.ivWhatsApp = ivWhatsApp;
    this.lnBlock = lnBlock;
    this.lnCall = lnCall;
    this.lnContent = lnContent;
    this.lnLogo = lnLogo;
    this.lnMessage = lnMessage;
    this.lnOptions = lnOptions;
    this.lnSave = lnSave;
    this.lnSearch = lnSearch;
    this.lnSpam = lnSpam;
    this.lnWhatsApp = lnWhatsApp;
    this.tvCall = tvCall;
    this.tvLogo = tvLogo;
    this.tvMessage = tvMessage;
    this.tvMessageError = tvMessageError;
    this.tvName = tvName;
    this.tvNames = tvNames;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSave = tvSave;
    this.tvSearch = tvSearch;
    this.tvSpamAction = tvSpamAction;
    this.tvUser = tvUser;
    this.tvWhatsApp = tvWhatsApp;
  }

  /**
   * Returns the stored root: the view passed to bind, or the newly inflated layout root when an
   * inflate method was used.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false to the three-argument form. With no parent, LayoutInflater
   * produces no LayoutParams for the root, and the caller must attach the root itself.
   */
  @NonNull
  public static WindowCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent can still
    // supply LayoutParams for the root, but inflate returns the layout's own root rather than the
    // parent. bind needs that, since it casts the root to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.window_caller_id, parent, false);
    // Attaching is done here by hand after inflation, so the view handed to bind is the same
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. If a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from window_caller_id, including one inflated elsewhere. The
   * lookups search the root's descendants only, not the whole window.
   */
  @NonNull
  public static WindowCallerIdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the
    // lookup and its ID is reported in the exception below.
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels in a separate namespace, so they do not clash. The block's last statement returns, so
    // a break is the only way to reach the throw.
    missingId: {
      LinearLayoutCompat callerIdRoot = (LinearLayoutCompat) rootView;

      // Each step assigns id before its lookup, so after a break id still holds the ID that
      // failed. For example, with tvName and tvUser both absent, the tvName step breaks first,
      // tvUser is never checked, and only tvName is reported.
      id = R.id.consContact;
      // The generic return type is inferred from the declared variable. A view of another type
      // under this ID throws ClassCastException here rather than producing null.
      ConstraintLayout consContact = ViewBindings.findChildViewById(rootView, id);
      if (consContact == null) {
        break missingId;
      }

      id = R.id.consContainer;
      ConstraintLayout consContainer = ViewBindings.findChildViewById(rootView, id);
      if (consContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBlockIcon;
      AppCompatImageView ivBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockIcon == null) {
        break missingId;
      }

      id = R.id.ivCall;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivContact;
      AppCompatImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSpam;
      AppCompatImageView ivSpam = ViewBindings.findChildViewById(rootView, id);
      if (ivSpam == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      AppCompatImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.lnBlock;
      LinearLayoutCompat lnBlock = ViewBindings.findChildViewById(rootView, id);
      if (lnBlock == null) {
        break missingId;
      }

      id = R.id.lnCall;
      LinearLayoutCompat lnCall = ViewBindings.findChildViewById(rootView, id);
      if (lnCall == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.lnLogo;
      LinearLayoutCompat lnLogo = ViewBindings.findChildViewById(rootView, id);
      if (lnLogo == null) {
        break missingId;
      }

      id = R.id.lnMessage;
      LinearLayoutCompat lnMessage = ViewBindings.findChildViewById(rootView, id);
      if (lnMessage == null) {
        break missingId;
      }

      id = R.id.lnOptions;
      LinearLayoutCompat lnOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnOptions == null) {
        break missingId;
      }

      id = R.id.lnSave;
      LinearLayoutCompat lnSave = ViewBindings.findChildViewById(rootView, id);
      if (lnSave == null) {
        break missingId;
      }

      id = R.id.lnSearch;
      LinearLayoutCompat lnSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnSearch == null) {
        break missingId;
      }

      id = R.id.lnSpam;
      LinearLayoutCompat lnSpam = ViewBindings.findChildViewById(rootView, id);
      if (lnSpam == null) {
        break missingId;
      }

      id = R.id.lnWhatsApp;
      LinearLayoutCompat lnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (lnWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvCall;
      MaterialTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      AppCompatTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageError;
      AppCompatTextView tvMessageError = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageError == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNames;
      MaterialTextView tvNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      MaterialTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSave;
      MaterialTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      MaterialTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSpamAction;
      MaterialTextView tvSpamAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamAction == null) {
        break missingId;
      }

      id = R.id.tvUser;
      MaterialTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvWhatsApp;
      MaterialTextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeed. The root is cast again for the rootView
      // parameter, giving it the same object as callerIdRoot.
      return new WindowCallerIdBinding((LinearLayoutCompat) rootView, callerIdRoot, consContact,
          consContainer, ivBack, ivBlockIcon, ivCall, ivContact, ivLogo, ivMessage, ivSearch, ivSpam,
          ivUserImage, ivWhatsApp, lnBlock, lnCall, lnContent, lnLogo, lnMessage, lnOptions, lnSave,
          lnSearch, lnSpam, lnWhatsApp, tvCall, tvLogo, tvMessage, tvMessageError, tvName, tvNames,
          tvPhoneNumber, tvSave, tvSearch, tvSpamAction, tvUser, tvWhatsApp);
    }
    // Converts the numeric ID back to its resource name, of the form package:id/entry, so the
    // message names the missing view. For example, it ends in id/tvName when tvName is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block. The message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
