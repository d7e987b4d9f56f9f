/*
 * Binds the activity_intro layout: a ViewPager, its CircleIndicator, and skip and next buttons.
 * inflate creates the views and hands the root to bind. bind fetches each child by ID and fails
 * fast with a NullPointerException naming the first absent one. It returns a binding only when all
 * four children are present. The binding exposes them as final fields and the root through
 * getRoot.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for activity_intro: the intro pager with its page indicator and the skip and next buttons.
 */
public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root view to this type after the child
   * checks pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager pagerIntro;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext, @NonNull MaterialButton btnSkip, @NonNull CircleIndicator indicator, @NonNull ViewPager pagerIntro) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.indicator = indicator;
    this.pagerIntro = pagerIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. This keeps root pointing at the
    // layout's own top view, which bind then casts.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ID names: btnNext, btnSkip, indicator,
      // pagerIntro. If both btnSkip and pagerIntro are missing, btnSkip is the one reported.
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pagerIntro;
      ViewPager pagerIntro = ViewBindings.findChildViewById(rootView, id);
      if (pagerIntro == null) {
        break missingId;
      }

      // This line is reached only after all four lookups have succeeded, so every public field of
      // the new binding is non-null.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btnNext, btnSkip, indicator, pagerIntro);
    }
    // id holds whichever lookup broke out of the block, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
