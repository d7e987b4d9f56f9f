/*
 * Implements the container binding, which has no variables. The constructor maps the single
 * FrameLayout, clears its tag, registers itself on the root and marks itself dirty.
 * executeBindings has nothing to push to the views and only clears the dirty flags. setVariable
 * returns true for any id without storing anything.
 */
package com.elvalia.croppylib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class ActivityCroppyBindingImpl extends ActivityCroppyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Starting at -1 makes hasPendingBindings true from the moment of construction.
   */
  private long mDirtyFlags = -1L;
  public ActivityCroppyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Only one slot is mapped, and index 0 holds the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityCroppyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[0]
        );
    this.containerCroppy.setTag(null);
    // Registers this binding on the root, so a later lookup for that view returns this instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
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
    // Reports success for every id and value, yet nothing is stored or bound.
    boolean variableSet = true;
    return variableSet;
  }

  // Nothing to do for this layout.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Zeroing the flags is the whole pass, and hasPendingBindings returns false afterwards.
        mDirtyFlags = 0;
    }
  }
}
