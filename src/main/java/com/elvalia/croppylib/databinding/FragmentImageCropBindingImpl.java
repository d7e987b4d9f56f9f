/*
 * Implements the crop screen binding. The constructor collects eight views, some through their
 * binding tags and some through the id table. It hands them to the base class, registers itself on
 * the root and marks everything dirty. setViewState and invalidateAll set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings swaps those flags to zero under the
 * same lock. If either bit was set, it reads the width and height texts from the state and writes
 * them to the two size buttons.
 */
package com.elvalia.croppylib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvalia.croppylib.BR;
import com.elvalia.croppylib.R;

public class FragmentImageCropBindingImpl extends FragmentImageCropBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to binding slots 3 to 7. For example, mapBindings places the view with id
   * cropView in slot 6, and the constructor then passes slot 6 as the crop view argument.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.imageViewCancel, 4);
    sViewsWithIds.put(R.id.imageViewApply, 5);
    sViewsWithIds.put(R.id.cropView, 6);
    sViewsWithIds.put(R.id.recyclerViewAspectRatios, 7);
  }

  /**
   * Starting at -1 sets all bits, so the binding counts as pending before invalidateAll narrows
   * the flags to 0x2.
   */
  private long mDirtyFlags = -1L;
  public FragmentImageCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots in total: 0 to 2 come from the layout's binding tags and 3 to 7 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentImageCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the width button and slot 2 is the height button, which is why the arguments
    // appear in reverse slot order here. Swapping them would show each label on the other button.
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.elvalia.croppylib.cropview.CropView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView) bindings[7]
        );
    // Clears tags only on the three tag-mapped views. The views found by id keep their tags.
    this.buttonSizeHeight.setTag(null);
    this.buttonSizeWidth.setTag(null);
    this.coordinatorLayout.setTag(null);
    // The library's R is written out in full because this file imports the module's own R, which
    // also defines ids.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Ensures the first pass runs even without a state. In that case both buttons get null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x2 means invalidate everything and 0x1 means viewState changed. executeBindings() acts on either bit
        // through the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.viewState returns false and changes nothing. A value of the wrong type
    // fails at the cast.
    if (BR.viewState == variableId) {
      setViewState((com.elvalia.croppylib.state.CropFragmentViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable com.elvalia.croppylib.state.CropFragmentViewState ViewState) {
    this.mViewState = ViewState;
    // Sets the bit under the same lock that executeBindings uses to swap the flags, so the change
    // cannot be lost between them.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    // Schedules executeBindings instead of running it immediately.
    super.requestRebind();
  }

  // Nothing to do for this layout.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Because the flags are read and zeroed together, a later setViewState starts a new pass
    // instead of being erased.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Reading mViewState once keeps both texts from the same state object.
    com.elvalia.croppylib.state.CropFragmentViewState viewState = mViewState;
    // localize variables for thread safety
    // viewState.heightButtonText
    android.text.Spannable viewStateHeightButtonText = null;
    // viewState.widthButtonText
    android.text.Spannable viewStateWidthButtonText = null;

    // Only bits 0x1 and 0x2 exist, so any pending flag triggers the reads. For example, after
    // invalidateAll the flags are 0x2, and 0x2 & 0x3 is not 0.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, both Spannables stay null.
                if (viewState != null) {
                    // read viewState.heightButtonText
                    viewStateHeightButtonText = viewState.getHeightButtonText(getRoot().getContext());
                    // read viewState.widthButtonText
                    viewStateWidthButtonText = viewState.getWidthButtonText(getRoot().getContext());
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Only the two size buttons are refreshed. The remaining views are never written by this
        // pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSizeHeight, viewStateHeightButtonText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSizeWidth, viewStateWidthButtonText);
    }
  }
}
