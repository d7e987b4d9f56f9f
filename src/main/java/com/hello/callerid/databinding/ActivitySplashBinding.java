/*
 * Holds typed references to the views of the splash layout so callers reach them without repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind, or a caller
 * passes an already inflated root to bind directly. bind resolves every required child by id and
 * only then runs the private constructor, so an instance never exists with a missing view. The
 * root is exposed twice, through getRoot and as activityMainLayout, and both point at the same
 * LinearLayoutCompat.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind passes this same object to activityMainLayout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not a child lookup: bind fills this with the root view cast to LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat activityMainLayout;

  @NonNull
  public final MaterialButton btnFirstLanguage;

  @NonNull
  public final MaterialButton btnSecondLanguage;

  @NonNull
  public final MaterialButton btnShowMoreLanguage;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat lnLanguage;

  @NonNull
  public final MaterialTextView tvPrivacy;

  @NonNull
  public final MaterialTextView tvTerms;

  /**
   * Reachable only through bind, which supplies every argument after checking that none is null.
   */
  private ActivitySplashBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityMainLayout, @NonNull MaterialButton btnFirstLanguage,
      @NonNull MaterialButton btnSecondLanguage, @NonNull MaterialButton btnShowMoreLanguage,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayoutCompat lnLanguage,
      @NonNull MaterialTextView tvPrivacy, @NonNull MaterialTextView tvTerms) {
    this.rootView = rootView;
    this.activityMainLayout = activityMainLayout;
    this.btnFirstLanguage = btnFirstLanguage;
    this.btnSecondLanguage = btnSecondLanguage;
    this.btnShowMoreLanguage = btnShowMoreLanguage;
    this.ivLogo = ivLogo;
    this.lnLanguage = lnLanguage;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params. Attachment
    // is left to the next step so that bind always receives the layout's own root and not the
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a LinearLayoutCompat fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    LinearLayoutCompat activityMainLayout = (LinearLayoutCompat) rootView;

    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnFirstLanguage;
      // The generic return type is matched to the variable, so a view found under this id but of
      // another class fails with ClassCastException at this assignment.
      MaterialButton btnFirstLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstLanguage == null) {
        break missingId;
      }

      id = R.id.btnSecondLanguage;
      MaterialButton btnSecondLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondLanguage == null) {
        break missingId;
      }

      id = R.id.btnShowMoreLanguage;
      MaterialButton btnShowMoreLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreLanguage == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lnLanguage;
      LinearLayoutCompat lnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lnLanguage == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      MaterialTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      MaterialTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast a second time for the
      // private rootView field.
      return new ActivitySplashBinding((LinearLayoutCompat) rootView, activityMainLayout,
          btnFirstLanguage, btnSecondLanguage, btnShowMoreLanguage, ivLogo, lnLanguage, tvPrivacy,
          tvTerms);
    }
    // Control arrives here only through a break. The label and this String share a name, which
    // Java allows because labels live in their own namespace. getResourceName turns the numeric id
    // into its resource name for the message, so a layout lacking tvTerms reports that entry's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
