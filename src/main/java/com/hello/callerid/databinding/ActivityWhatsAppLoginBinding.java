/*
 * Provides typed access to the WhatsApp login screen layout: a back button, a progress bar, two
 * text views, a title and a bar inside a root ConstraintLayout. inflate builds the layout and
 * passes its root to bind. bind resolves six children in order and throws NullPointerException
 * with the resource name of the first absent id. When none is missing, it constructs the binding
 * with every field set.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ActivityWhatsAppLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * bind requires the view with id progress to be a ProgressBar or a subclass, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvAuthenticating;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWhatsAppNumber;

  @NonNull
  public final View viewBar;

  /**
   * Private; bind is the only caller and supplies the root cast to ConstraintLayout.
   */
  private ActivityWhatsAppLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvAuthenticating, @NonNull MaterialTextView tvTitle,
      @NonNull AppCompatTextView tvWhatsAppNumber, @NonNull View viewBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.progress = progress;
    this.tvAuthenticating = tvAuthenticating;
    this.tvTitle = tvTitle;
    this.tvWhatsAppNumber = tvWhatsAppNumber;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsAppLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsAppLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects. A
    // non-null parent is needed when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_whats_app_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsAppLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The label lets any failed lookup leave the block with id still naming that view.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAuthenticating;
      AppCompatTextView tvAuthenticating = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticating == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppNumber;
      AppCompatTextView tvWhatsAppNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppNumber == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported first.
      return new ActivityWhatsAppLoginBinding((ConstraintLayout) rootView, btnBack, progress,
          tvAuthenticating, tvTitle, tvWhatsAppNumber, viewBar);
    }
    // Reached only through a break; getResourceName converts the int id to its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
