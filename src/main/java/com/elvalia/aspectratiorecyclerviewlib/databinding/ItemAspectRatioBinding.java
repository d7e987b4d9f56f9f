/*
 * Connects the item_aspect_ratio layout to an AspectRatioItemViewState and exposes the layout's
 * background container and label as typed fields. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. When no component is given,
 * DataBindingUtil's default component is used. The bind overloads wrap a view that is already
 * inflated, in the same way. The subclass implements setViewState to store the state in mViewState
 * and schedule a rebind, and getViewState only reads that field back.
 */
package com.elvalia.aspectratiorecyclerviewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.aspectratiorecyclerviewlib.R;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItemViewState;

public abstract class ItemAspectRatioBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final AppCompatTextView textViewAspectRatio;

  /**
   * Holds the state last passed to setViewState. It is null until a state is set, and getViewState
   * returns it as is.
   */
  @Bindable
  public AspectRatioItemViewState mViewState;

  public ItemAspectRatioBinding(Object _bindingComponent, View _root,
      RelativeLayout layoutBackground, AppCompatTextView textViewAspectRatio) {
    // The zero tells the base class that this layout tracks no observable fields of its own, which
    // matches an onFieldChange that returns false.
    super(_bindingComponent, _root, 0);
    this.layoutBackground = layoutBackground;
    this.textViewAspectRatio = textViewAspectRatio;
  }

  public abstract void setViewState(@Nullable AspectRatioItemViewState viewState);

  @Nullable
  public AspectRatioItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that all paths reach the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding that belongs to item_aspect_ratio.
    return (ItemAspectRatioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_aspect_ratio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return (ItemAspectRatioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_aspect_ratio, null, false, component);
  }

  /**
   * Expects a view inflated from item_aspect_ratio, and uses the default component.
   */
  public static ItemAspectRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAspectRatioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAspectRatioBinding)ViewDataBinding.bind(component, view, R.layout.item_aspect_ratio);
  }
}
