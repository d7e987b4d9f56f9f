/*
 * Binds the views of the dialog_add_name_email layout to typed fields, so callers reach the back
 * button, the submit button, the text field and two labels without doing their own lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up the five children in
 * a fixed order and creates the instance only when every one is found. The references are final
 * and set once in the private constructor, so a binding always points at the tree it was bound to.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;

public final class DialogAddNameEmailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatEditText etNameOrEmail;

  @NonNull
  public final AppCompatTextView tvAddNameOrEmailDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private DialogAddNameEmailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull MaterialButton btnSubmit,
      @NonNull AppCompatEditText etNameOrEmail, @NonNull AppCompatTextView tvAddNameOrEmailDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etNameOrEmail = etNameOrEmail;
    this.tvAddNameOrEmailDesc = tvAddNameOrEmailDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the narrower LinearLayoutCompat type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNameEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNameEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that suit
    // parent, and leaves attaching to the flag below.
    View root = inflater.inflate(R.layout.dialog_add_name_email, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNameEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, and id still holds the id
    // that was not found.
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

      id = R.id.etNameOrEmail;
      AppCompatEditText etNameOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (etNameOrEmail == null) {
        break missingId;
      }

      id = R.id.tvAddNameOrEmailDesc;
      AppCompatTextView tvAddNameOrEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNameOrEmailDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new DialogAddNameEmailBinding((LinearLayoutCompat) rootView, btnBack, btnSubmit,
          etNameOrEmail, tvAddNameOrEmailDesc, tvTitle);
    }
    // For example, if btnSubmit is the first view missing, id is R.id.btnSubmit and the message
    // names that resource; the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
