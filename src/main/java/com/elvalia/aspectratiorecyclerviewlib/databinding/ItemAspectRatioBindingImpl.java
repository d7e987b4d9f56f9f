/*
 * Implements the item binding. The constructor pulls four views out of the layout with
 * mapBindings, clears their tags, registers itself on the root and marks everything dirty.
 * setViewState and invalidateAll only set bits in mDirtyFlags under the object lock and then
 * request a rebind. executeBindings later reads and zeroes those flags under the same lock. If
 * either known bit is set, it reads the colours, drawables and text from the state and writes them
 * to the views.
 */
package com.elvalia.aspectratiorecyclerviewlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.elvalia.aspectratiorecyclerviewlib.BR;

public class ItemAspectRatioBindingImpl extends ItemAspectRatioBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;

  /**
   * Starting at -1 sets all bits, so hasPendingBindings is already true before the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;
  public ItemAspectRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of view slots that mapBindings fills. Slots 0 to 3 are read back in the
    // private constructor. With no includes and no id map, only views carrying the layout's
    // binding tags are found.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemAspectRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 0 is the root LinearLayout, 1 the background RelativeLayout, 2 the image view
    // and 3 the text view. A layout whose binding order changes would break these casts.
    super(bindingComponent, root
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the binding tags left on the mapped views once they have been collected.
    this.layoutBackground.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.textViewAspectRatio.setTag(null);
    // Registers this binding on the root, so a later lookup for that view returns this instance.
    root.setTag(R.id.dataBinding, this);
    // Makes the first executeBindings fill the views even if setViewState is never called. In that
    // case the null-state defaults apply.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x2 means invalidate everything and 0x1 means viewState changed. Together they make the
        // 0x3 mask that executeBindings() tests, so either bit triggers a full update.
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
    // Any id other than BR.viewState returns false and leaves the state unchanged. A value of the
    // wrong type throws ClassCastException from the cast.
    if (BR.viewState == variableId) {
      setViewState((com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItemViewState ViewState) {
    this.mViewState = ViewState;
    // The flag is set under the same lock executeBindings() uses to read and clear the flags, so a change can't
    // be lost between the two.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that the viewState property changed.
    notifyPropertyChanged(BR.viewState);
    // Schedules executeBindings instead of running it now, so flags set by several calls before
    // that run are handled by a single pass.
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
    // Because the flags are read and zeroed together, a setViewState that arrives after this block
    // sets a fresh bit and requests another pass instead of being wiped out.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Reading mViewState once means every value below comes from the same object, even if the
    // field is replaced during the pass.
    com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItemViewState viewState = mViewState;
    // localize variables for thread safety
    // viewState.itemTextColor
    int viewStateItemTextColor = 0;
    // viewState.socialMediaImageDrawable
    android.graphics.drawable.Drawable viewStateSocialMediaImageDrawable = null;
    // viewState.itemText
    java.lang.String viewStateItemText = null;
    // viewState.socialMediaImageColorTint
    int viewStateSocialMediaImageColorTint = 0;
    // viewState.itemBackground
    android.graphics.drawable.Drawable viewStateItemBackground = null;

    // Only bits 0x1 and 0x2 are ever set, so any pending flag leads to a full read. For example,
    // after setViewState the flags are 0x1, and 0x1 & 0x3 is 1, which is not 0.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, the locals keep their defaults: no background, no image,
                // colour 0, null text and tint 0.
                if (viewState != null) {
                    // read viewState.itemTextColor
                    viewStateItemTextColor = viewState.getItemTextColor();
                    // read viewState.socialMediaImageDrawable
                    viewStateSocialMediaImageDrawable = viewState.getSocialMediaImageDrawable(getRoot().getContext());
                    // read viewState.itemText
                    viewStateItemText = viewState.getItemText(getRoot().getContext());
                    // read viewState.socialMediaImageColorTint
                    viewStateSocialMediaImageColorTint = viewState.getSocialMediaImageColorTint();
                    // read viewState.itemBackground
                    viewStateItemBackground = viewState.getItemBackground(getRoot().getContext());
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutBackground, viewStateItemBackground);
        // setAspectSize receives the state itself, null included, rather than a value derived from
        // it.
        com.elvalia.aspectratiorecyclerviewlib.aspectratio.binding.ViewGroupBindingAdapterKt.setAspectSize(this.layoutBackground, viewState);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewStateSocialMediaImageDrawable);
            // When the state is null, colour 0 is ARGB 0x00000000, a fully transparent text
            // colour.
            this.textViewAspectRatio.setTextColor(viewStateItemTextColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAspectRatio, viewStateItemText);
        // The colour filter is applied only when the reported build SDK is at least 8.
        if (getBuildSdkInt() >= 8) {
            // setColorFilter with a plain colour int tints the image using SRC_ATOP mode.
            mboundView2.setColorFilter(viewStateSocialMediaImageColorTint);
        }
    }
  }
}
