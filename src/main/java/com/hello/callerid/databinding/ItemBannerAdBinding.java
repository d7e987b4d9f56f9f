/*
 * Binds item_banner_ad: a LinearLayoutCompat root with a FrameLayout, adView, and a plain View,
 * viewLine. inflate creates the tree and attaches it if asked, then bind finds adView and viewLine
 * or throws with the id of the first one that is absent.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hello.callerid.R;

public final class ItemBannerAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as FrameLayout, so bind throws ClassCastException if the view under adView is another
   * class.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final View viewLine;

  private ItemBannerAdBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout adView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.adView = adView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because the attach flag passed is false.
    View root = inflater.inflate(R.layout.item_banner_ad, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerAdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayoutCompat.
      return new ItemBannerAdBinding((LinearLayoutCompat) rootView, adView, viewLine);
    }
    // id names the failed lookup. For example, if adView is absent it is reported here, and
    // viewLine is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
