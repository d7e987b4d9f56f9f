/*
 * Binds the dialog_quick_tagging layout: a back button, a continue button and a contacts
 * RecyclerView. inflate creates the tree and delegates to bind. bind fetches the three children in
 * alphabetical ID order and throws a NullPointerException naming the first absent one. Otherwise
 * it returns a binding whose fields are all non-null.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;

/**
 * Binding for dialog_quick_tagging: the quick tagging sheet.
 */
public final class DialogQuickTaggingBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * The list view is exposed as it is found. Adapters and layout managers are not set up by this
   * binding.
   */
  @NonNull
  public final RecyclerView rvContacts;

  private DialogQuickTaggingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnBack, @NonNull MaterialButton btnContinue, @NonNull RecyclerView rvContacts) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.rvContacts = rvContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickTaggingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickTaggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The manual addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_quick_tagging, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickTaggingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching the views below rootView. A null result exits the block
      // with id naming the missing child.
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Example: if btnBack is found but btnContinue is not, the search stops here, and rvContacts
      // is never looked up.
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // Only reached after all three lookups return views.
      return new DialogQuickTaggingBinding((ConstraintLayout) rootView, btnBack, btnContinue, rvContacts);
    }
    // The resource name of the ID that failed goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
