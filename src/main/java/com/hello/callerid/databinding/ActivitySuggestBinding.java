/*
 * Binds the suggestion screen layout to typed fields: a back button, a submit button, two editable
 * fields, several labels, a bar view and the root ConstraintLayout. inflate builds the layout from
 * its resource and delegates to bind. bind looks up all eleven children in a fixed order, stops at
 * the first one that is absent and reports it by resource name. The constructor is private, so
 * every instance comes from bind with all fields set.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ActivitySuggestBinding implements ViewBinding {
  /**
   * Same object as consContainer, because bind assigns the root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Filled from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout consContainer;

  /**
   * Typed as MaterialTextView, not as an edit field. The view with this id in the layout must be a
   * MaterialTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView etCurrentName;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final MaterialTextView tvCurrentName;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvReason;

  @NonNull
  public final MaterialTextView tvReasonType;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewBar;

  /**
   * Arguments are stored as given; bind, the only caller, passes the root twice, as rootView and
   * as consContainer.
   */
  private ActivitySuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull MaterialButton btnSubmit,
      @NonNull ConstraintLayout consContainer, @NonNull MaterialTextView etCurrentName,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etReason,
      @NonNull MaterialTextView tvCurrentName, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvReason, @NonNull MaterialTextView tvReasonType,
      @NonNull MaterialTextView tvTitle, @NonNull View viewBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.consContainer = consContainer;
    this.etCurrentName = etCurrentName;
    this.etName = etName;
    this.etReason = etReason;
    this.tvCurrentName = tvCurrentName;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvReasonType = tvReasonType;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the layout's own root rather
    // than the parent. The parent still supplies layout params. addView below performs the
    // attachment when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup first stores its id in id, so a break leaves the id of the missing view for the
    // message after the block.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // consContainer is the root itself. This cast runs only after btnBack and btnSubmit were
      // found, so a missing button is reported before a wrong root type is detected.
      ConstraintLayout consContainer = (ConstraintLayout) rootView;

      id = R.id.etCurrentName;
      MaterialTextView etCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentName == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etReason;
      AppCompatEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tvCurrentName;
      MaterialTextView tvCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentName == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      MaterialTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonType;
      MaterialTextView tvReasonType = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      // A plain View lookup, so any view class with this id is accepted.
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      return new ActivitySuggestBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          consContainer, etCurrentName, etName, etReason, tvCurrentName, tvName, tvReason,
          tvReasonType, tvTitle, viewBar);
    }
    // Only a break reaches this line; the resource name of the last id tried forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
