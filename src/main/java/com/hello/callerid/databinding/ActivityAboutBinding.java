/*
 * Holds typed references to the views of the activity_about layout. Callers either inflate the
 * layout through one of the inflate methods, which end in bind, or pass an already inflated root
 * to bind. bind looks up every required child by ID and fails at once if any is absent, so every
 * public field is non-null on any instance that exists. getRoot hands back the ConstraintLayout
 * root.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;
import com.hello.callerid.application.helpers.ui.progressactivity.ProgressConstraintLayout;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final ProgressConstraintLayout progressLayout;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final MaterialTextView tvTitle;
    @NonNull
    public final View viewBar;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnBack, @NonNull ProgressConstraintLayout progressLayout, @NonNull AppCompatTextView tvContent, @NonNull MaterialTextView tvTitle, @NonNull View viewBar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.progressLayout = progressLayout;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewBar = viewBar;
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the ID
        // that failed, and the exception below names that view. Lookups search the children of
        // view, not view itself.
        int id = R.id.btnBack;
        AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.progressLayout;
            ProgressConstraintLayout progressLayout = (ProgressConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (progressLayout != null) {
                id = R.id.tvContent;
                AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tvContent != null) {
                    id = R.id.tvTitle;
                    MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        id = R.id.viewBar;
                        View viewBar = ViewBindings.findChildViewById(view, id);
                        if (viewBar != null) {
                            // The root is cast to ConstraintLayout, so a layout whose root is
                            // another type throws ClassCastException here.
                            return new ActivityAboutBinding((ConstraintLayout) view, btnBack, progressLayout, tvContent, tvTitle, viewBar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the inflated root is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching and adds the root by hand when z is true; viewGroup must then
        // be non-null or addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.activity_about, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
