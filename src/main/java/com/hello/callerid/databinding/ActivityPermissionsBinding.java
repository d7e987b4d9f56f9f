/*
 * Binds the permissions screen layout to typed fields so callers can reach its views without
 * looking each one up. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up every required child by id in a fixed order and builds the binding only once all
 * fourteen are found. The first absent id stops the search and is reported in a
 * NullPointerException. All references are final, so the binding keeps exposing the views found at
 * bind time.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;
import com.suke.widget.SwitchButton;

public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final AppCompatButton btnSkipForNow;

  @NonNull
  public final SwitchButton switchCall;

  @NonNull
  public final SwitchButton switchCallLog;

  @NonNull
  public final SwitchButton switchContact;

  @NonNull
  public final SwitchButton switchDrawOverApps;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvSummery;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewBar;

  @NonNull
  public final View viewCall;

  @NonNull
  public final View viewCallLog;

  @NonNull
  public final View viewContact;

  @NonNull
  public final View viewDrawOverApps;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view found under the same root.
   */
  private ActivityPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull AppCompatButton btnSkipForNow,
      @NonNull SwitchButton switchCall, @NonNull SwitchButton switchCallLog,
      @NonNull SwitchButton switchContact, @NonNull SwitchButton switchDrawOverApps,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvSummery,
      @NonNull MaterialTextView tvTitle, @NonNull View viewBar, @NonNull View viewCall,
      @NonNull View viewCallLog, @NonNull View viewContact, @NonNull View viewDrawOverApps) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkipForNow = btnSkipForNow;
    this.switchCall = switchCall;
    this.switchCallLog = switchCallLog;
    this.switchContact = switchContact;
    this.switchDrawOverApps = switchDrawOverApps;
    this.tvName = tvName;
    this.tvSummery = tvSummery;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
    this.viewCall = viewCall;
    this.viewCallLog = viewCallLog;
    this.viewContact = viewContact;
    this.viewDrawOverApps = viewDrawOverApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere and gets no layout params from a
    // parent at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs; a given parent still supplies layout params. Attaching is then
    // done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id first, so at a break the variable names exactly the missing
      // view. For example, if btnContinue is found but btnSkipForNow is not, id holds
      // R.id.btnSkipForNow and the later views are never looked up, so only the first gap is
      // reported.
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkipForNow;
      AppCompatButton btnSkipForNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipForNow == null) {
        break missingId;
      }

      id = R.id.switchCall;
      SwitchButton switchCall = ViewBindings.findChildViewById(rootView, id);
      if (switchCall == null) {
        break missingId;
      }

      id = R.id.switchCallLog;
      SwitchButton switchCallLog = ViewBindings.findChildViewById(rootView, id);
      if (switchCallLog == null) {
        break missingId;
      }

      id = R.id.switchContact;
      SwitchButton switchContact = ViewBindings.findChildViewById(rootView, id);
      if (switchContact == null) {
        break missingId;
      }

      id = R.id.switchDrawOverApps;
      SwitchButton switchDrawOverApps = ViewBindings.findChildViewById(rootView, id);
      if (switchDrawOverApps == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSummery;
      MaterialTextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewCall;
      View viewCall = ViewBindings.findChildViewById(rootView, id);
      if (viewCall == null) {
        break missingId;
      }

      id = R.id.viewCallLog;
      View viewCallLog = ViewBindings.findChildViewById(rootView, id);
      if (viewCallLog == null) {
        break missingId;
      }

      id = R.id.viewContact;
      View viewContact = ViewBindings.findChildViewById(rootView, id);
      if (viewContact == null) {
        break missingId;
      }

      id = R.id.viewDrawOverApps;
      View viewDrawOverApps = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawOverApps == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast needs the root given to bind to
      // be a ConstraintLayout; any other root type throws ClassCastException here even if every
      // child was found.
      return new ActivityPermissionsBinding((ConstraintLayout) rootView, btnContinue,
          btnSkipForNow, switchCall, switchCallLog, switchContact, switchDrawOverApps, tvName,
          tvSummery, tvTitle, viewBar, viewCall, viewCallLog, viewContact, viewDrawOverApps);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
