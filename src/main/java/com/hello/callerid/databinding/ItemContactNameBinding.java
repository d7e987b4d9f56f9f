/*
 * Binds the item_contact_name layout to typed fields. inflate builds the view tree from that
 * layout and may attach it to a parent, then hands the root to bind. bind finds each required
 * child by ID, and either builds the binding or throws naming the first ID it could not find.
 * consName is the root itself, while btnMore, ivTrustScore, lnContent, tvName and viewLine are
 * descendants looked up under it.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemContactNameBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in consName as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnMore;

  @NonNull
  public final ConstraintLayout consName;

  @NonNull
  public final AppCompatImageView ivTrustScore;

  @NonNull
  public final LinearLayoutCompat lnContent;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final View viewLine;

  private ItemContactNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnMore, @NonNull ConstraintLayout consName,
      @NonNull AppCompatImageView ivTrustScore, @NonNull LinearLayoutCompat lnContent,
      @NonNull MaterialTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.consName = consName;
    this.ivTrustScore = ivTrustScore;
    this.lnContent = lnContent;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes have no container to apply to, and the
    // view is not attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, which bind
    // needs to cast. parent is still passed so the root gets layout params for that container
    // before it is added below.
    View root = inflater.inflate(R.layout.item_contact_name, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this block
    // with id naming the first missing view, so only a complete set reaches the return.
    missingId: {
      id = R.id.btnMore;
      AppCompatImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // The root doubles as consName, and this cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      ConstraintLayout consName = (ConstraintLayout) rootView;

      id = R.id.ivTrustScore;
      AppCompatImageView ivTrustScore = ViewBindings.findChildViewById(rootView, id);
      if (ivTrustScore == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemContactNameBinding((ConstraintLayout) rootView, btnMore, consName,
          ivTrustScore, lnContent, tvName, viewLine);
    }
    // For example, if tvName is absent, btnMore, ivTrustScore and lnContent pass, id still holds
    // R.id.tvName, and the message ends with that ID's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
