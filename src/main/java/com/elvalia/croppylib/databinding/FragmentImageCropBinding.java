/*
 * Connects the fragment_image_crop layout to a CropFragmentViewState. It exposes the crop screen's
 * views as typed fields: the coordinator root, the app bar, the width and height buttons, the
 * cancel and apply image views, the crop view and the aspect-ratio list. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and the default component fills in
 * when none is passed. bind wraps a view that is already inflated. The subclass's setViewState
 * stores the state in mViewState and schedules a rebind, which refreshes the two size buttons.
 */
package com.elvalia.croppylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.croppylib.R;
import com.elvalia.croppylib.cropview.CropView;
import com.elvalia.croppylib.state.CropFragmentViewState;

public abstract class FragmentImageCropBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView buttonSizeHeight;

  @NonNull
  public final AppCompatTextView buttonSizeWidth;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final AspectRatioRecyclerView recyclerViewAspectRatios;

  /**
   * Holds the state last passed to setViewState. It is null until a state is set, and getViewState
   * returns it unchanged.
   */
  @Bindable
  public CropFragmentViewState mViewState;

  public FragmentImageCropBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, AppCompatTextView buttonSizeHeight,
      AppCompatTextView buttonSizeWidth, CoordinatorLayout coordinatorLayout, CropView cropView,
      AppCompatImageView imageViewApply, AppCompatImageView imageViewCancel,
      AspectRatioRecyclerView recyclerViewAspectRatios) {
    // The zero says this layout tracks no observable fields, which matches an onFieldChange that
    // returns false.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.buttonSizeHeight = buttonSizeHeight;
    this.buttonSizeWidth = buttonSizeWidth;
    this.coordinatorLayout = coordinatorLayout;
    this.cropView = cropView;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.recyclerViewAspectRatios = recyclerViewAspectRatios;
  }

  /**
   * The implementation must store the state and request a rebind. Null is allowed and clears the
   * button texts on the next pass.
   */
  public abstract void setViewState(@Nullable CropFragmentViewState viewState);

  @Nullable
  public CropFragmentViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that all paths reach the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding for fragment_image_crop.
    return (FragmentImageCropBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_crop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return (FragmentImageCropBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_crop, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_image_crop.
   */
  public static FragmentImageCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImageCropBinding)ViewDataBinding.bind(component, view, R.layout.fragment_image_crop);
  }
}
