/*
 * Binds the views of the activity_dial_settings layout, including three SwitchButton widgets, to
 * typed final fields. inflate builds the tree and passes its root to bind. bind resolves fifteen
 * required children by id in a fixed order and throws on the first one missing, so a returned
 * binding never holds a null view. Unlike the root, consSystem is a nested ConstraintLayout found
 * by its own id. The single-argument inflate never attaches the root to a parent.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;
import com.suke.widget.SwitchButton;

/**
 * Instances come only from bind through the private constructor, so each public field is set
 * exactly once and is non-null.
 */
public final class ActivityDialSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * Looked up as a descendant of the root by its own id, so it is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout consSystem;

  @NonNull
  public final AppCompatImageView ivBlockSpam;

  @NonNull
  public final AppCompatImageView ivCallerId;

  @NonNull
  public final AppCompatImageView ivDialer;

  /**
   * bind only finds this switch; it sets no listener or checked state, leaving both to the caller.
   */
  @NonNull
  public final SwitchButton switchButtonBlockSpam;

  @NonNull
  public final SwitchButton switchButtonCallerId;

  @NonNull
  public final SwitchButton switchButtonDialer;

  @NonNull
  public final MaterialTextView tvBlockSpam;

  @NonNull
  public final MaterialTextView tvCallerId;

  @NonNull
  public final MaterialTextView tvDialer;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View viewBar;

  @NonNull
  public final View viewSwitchCallerId;

  /**
   * Only stores references that bind has already checked; it does no lookup or null check of its
   * own, which is why only bind calls it.
   */
  private ActivityDialSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull ConstraintLayout consSystem,
      @NonNull AppCompatImageView ivBlockSpam, @NonNull AppCompatImageView ivCallerId,
      @NonNull AppCompatImageView ivDialer, @NonNull SwitchButton switchButtonBlockSpam,
      @NonNull SwitchButton switchButtonCallerId, @NonNull SwitchButton switchButtonDialer,
      @NonNull MaterialTextView tvBlockSpam, @NonNull MaterialTextView tvCallerId,
      @NonNull MaterialTextView tvDialer, @NonNull MaterialTextView tvTitle, @NonNull View view2,
      @NonNull View viewBar, @NonNull View viewSwitchCallerId) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.consSystem = consSystem;
    this.ivBlockSpam = ivBlockSpam;
    this.ivCallerId = ivCallerId;
    this.ivDialer = ivDialer;
    this.switchButtonBlockSpam = switchButtonBlockSpam;
    this.switchButtonCallerId = switchButtonCallerId;
    this.switchButtonDialer = switchButtonDialer;
    this.tvBlockSpam = tvBlockSpam;
    this.tvCallerId = tvCallerId;
    this.tvDialer = tvDialer;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.viewBar = viewBar;
    this.viewSwitchCallerId = viewSwitchCallerId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching happens below only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_dial_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup breaks out with id still holding the id just searched,
    // which skips every later lookup. For example, if switchButtonCallerId is absent, the break
    // happens with id equal to R.id.switchButtonCallerId, switchButtonDialer and later views are
    // never searched, and the exception names that id.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.consSystem;
      // findChildViewById walks the descendants of rootView and returns null when no view has the
      // id. A view of another type under this id throws ClassCastException at the assignment.
      ConstraintLayout consSystem = ViewBindings.findChildViewById(rootView, id);
      if (consSystem == null) {
        break missingId;
      }

      id = R.id.ivBlockSpam;
      AppCompatImageView ivBlockSpam = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockSpam == null) {
        break missingId;
      }

      id = R.id.ivCallerId;
      AppCompatImageView ivCallerId = ViewBindings.findChildViewById(rootView, id);
      if (ivCallerId == null) {
        break missingId;
      }

      id = R.id.ivDialer;
      AppCompatImageView ivDialer = ViewBindings.findChildViewById(rootView, id);
      if (ivDialer == null) {
        break missingId;
      }

      id = R.id.switchButtonBlockSpam;
      SwitchButton switchButtonBlockSpam = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonBlockSpam == null) {
        break missingId;
      }

      id = R.id.switchButtonCallerId;
      SwitchButton switchButtonCallerId = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonCallerId == null) {
        break missingId;
      }

      id = R.id.switchButtonDialer;
      SwitchButton switchButtonDialer = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonDialer == null) {
        break missingId;
      }

      id = R.id.tvBlockSpam;
      MaterialTextView tvBlockSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockSpam == null) {
        break missingId;
      }

      id = R.id.tvCallerId;
      MaterialTextView tvCallerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerId == null) {
        break missingId;
      }

      id = R.id.tvDialer;
      MaterialTextView tvDialer = ViewBindings.findChildViewById(rootView, id);
      if (tvDialer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewSwitchCallerId;
      View viewSwitchCallerId = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchCallerId == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDialSettingsBinding((ConstraintLayout) rootView, btnBack, consSystem,
          ivBlockSpam, ivCallerId, ivDialer, switchButtonBlockSpam, switchButtonCallerId,
          switchButtonDialer, tvBlockSpam, tvCallerId, tvDialer, tvTitle, view2, viewBar,
          viewSwitchCallerId);
    }
    // Turns the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
