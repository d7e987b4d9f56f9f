/*
 * Gives typed, non-null references to the dial button, pager and tab strip of the
 * fragment_home_dialer layout. inflate creates the layout and passes its root to bind. bind looks
 * up each child by id in a fixed order and builds the holder only when all three exist, so a
 * caller never gets a partly filled binding. getRoot hands back the ConstraintLayout root for the
 * fragment to use as its view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.hello.callerid.R;

/**
 * Binding for fragment_home_dialer: the dialer tab: tabs over a pager and the dial button.
 */
public final class FragmentHomeDialerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabDial;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentHomeDialerBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabDial, @NonNull ViewPager pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fabDial = fabDial;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDialerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. Adding it by hand keeps the return value as the inflated
    // root rather than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_dialer, parent, false);
    // When attachToParent is true, parent must be non-null even though the parameter is marked
    // @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDialerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. For example, a layout without tabLayout ends here with id equal to R.id.tabLayout.
    missingId: {
      id = R.id.fabDial;
      FloatingActionButton fabDial = ViewBindings.findChildViewById(rootView, id);
      if (fabDial == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentHomeDialerBinding((ConstraintLayout) rootView, fabDial, pager, tabLayout);
    }
    // The message carries the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
