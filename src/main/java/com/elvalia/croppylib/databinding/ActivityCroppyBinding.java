/*
 * Connects the activity_croppy layout, which declares no variables and exposes one FrameLayout
 * container. The inflate overloads pass that layout id to ViewDataBinding.inflateInternal, using
 * DataBindingUtil's default component when none is given. The bind overloads wrap a view that is
 * already inflated.
 */
package com.elvalia.croppylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.croppylib.R;

public abstract class ActivityCroppyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerCroppy;

  public ActivityCroppyBinding(Object _bindingComponent, View _root,
      FrameLayout containerCroppy) {
    // The zero says no observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.containerCroppy = containerCroppy;
  }

  @NonNull
  public static ActivityCroppyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that every path reaches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCroppyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCroppyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding for activity_croppy.
    return (ActivityCroppyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_croppy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCroppyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCroppyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_croppy, null, false, component);
  }

  /**
   * Expects a view inflated from activity_croppy.
   */
  public static ActivityCroppyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCroppyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCroppyBinding)ViewDataBinding.bind(component, view, R.layout.activity_croppy);
  }
}
