/*
 * Wraps an inflated caller-ID window layout in a typed holder, so callers reach its views through
 * 35 public final fields instead of repeated lookups. Creation runs one way: the one-argument
 * inflate delegates to the three-argument inflate, which inflates the layout resource, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up each required view under the
 * root in a fixed order, then either calls the private constructor with all of them or throws on
 * the first id it cannot find. Once built, the holder keeps no other state, and every field stays
 * tied to the views found at bind time.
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
 * Implementing ViewBinding lets generic code get the root through getRoot. Instances come only
 * from the static factories, because the constructor is private.
 */
public final class WindowCallerIdArBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind passes this same object to callerIdRoot as
   * well.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same instance as rootView, exposed publicly under the root's own id name. bind does not look
   * it up; it reuses the cast root.
   */
  @NonNull
  public final LinearLayoutCompat callerIdRoot;

  @NonNull
  public final ConstraintLayout consContact;

  @NonNull
  public final ConstraintLayout consContainer;

  /**
   * The declared types here must match the classes used in the layout. bind assigns each lookup
   * result to these types, so a mismatch shows up there as a ClassCastException.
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
   * Only bind calls this. It does no checks and relies on bind having already confirmed that every
   * argument is non-null; arguments are matched purely by position.
   */
  private WindowCallerIdArBinding(@NonNull LinearLayoutCompat rootView,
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
    // rootView and callerIdRoot receive the identical object from bind, so changes made through
    // either field affect the same view.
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
   * Returns the root typed as LinearLayoutCompat, narrower than the View that ViewBinding
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes get no LayoutParams
   * from a container. The caller must add getRoot() to a container or window itself.
   */
  @NonNull
  public static WindowCallerIdArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowCallerIdArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent. A non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.window_caller_id_ar, parent, false);
    // Attaching is done here instead of by the inflater, so bind below always receives the layout
    // root. A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Once bind returns, every field is guaranteed to be filled. Otherwise bind throws and no
    // binding is returned for an incomplete layout.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate. The root must be
   * a LinearLayoutCompat, and the remaining views are searched only beneath it.
   */
  @NonNull
  public static WindowCallerIdArBinding bind(@NonNull View rootView) {
    // If the root is some other class, this cast throws ClassCastException before any id lookup
    // runs.
    LinearLayoutCompat callerIdRoot = (LinearLayoutCompat) rootView;

    // Declared outside the labelled block so that after a break it still holds the last id tried,
    // which names the missing view in the exception.
    int id;
    // Each step sets id, looks up the view among the root's descendants, and breaks out on null.
    // The first absent id in this order wins: if both ivCall and tvSave were missing, the error
    // names ivCall. Reaching the return means all 34 lookups succeeded.
    missingId: {
      id = R.id.consContact;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its generic result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException instead of returning null.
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

      // The root is passed twice, as rootView and as callerIdRoot. The remaining arguments must
      // follow the constructor's parameter order exactly, because all are positional and several
      // share a type.
      return new WindowCallerIdArBinding((LinearLayoutCompat) rootView, callerIdRoot, consContact,
          consContainer, ivBack, ivBlockIcon, ivCall, ivContact, ivLogo, ivMessage, ivSearch, ivSpam,
          ivUserImage, ivWhatsApp, lnBlock, lnCall, lnContent, lnLogo, lnMessage, lnOptions, lnSave,
          lnSearch, lnSpam, lnWhatsApp, tvCall, tvLogo, tvMessage, tvMessageError, tvName, tvNames,
          tvPhoneNumber, tvSave, tvSearch, tvSpamAction, tvUser, tvWhatsApp);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing tvSave gives a name ending in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the layout mismatch as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
