/*
 * Holds typed references to the sixteen required child views of the activity_appearance layout
 * plus its ConstraintLayout root. Both inflate methods end in bind, which resolves the children
 * one at a time in a fixed order and either builds the binding or throws, so no partly filled
 * instance is returned. Screens read the public fields directly. The fields are final, so a
 * binding stays tied to the one view tree it was built from, and a new binding is needed after
 * inflating again.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ActivityAppearanceBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final ConstraintLayout consDark;
    @NonNull
    public final ConstraintLayout consLight;
    @NonNull
    public final ConstraintLayout consSystem;
    @NonNull
    public final AppCompatImageView ivCheckDark;
    @NonNull
    public final AppCompatImageView ivCheckLight;
    @NonNull
    public final AppCompatImageView ivCheckSystem;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatImageView ivIcon2;
    @NonNull
    public final AppCompatImageView ivIcon3;
    @NonNull
    public final MaterialTextView tvName;
    @NonNull
    public final MaterialTextView tvName2;
    @NonNull
    public final MaterialTextView tvName3;
    @NonNull
    public final MaterialTextView tvTitle;
    @NonNull
    public final View viewBar;
    @NonNull
    public final View viewDivider;
    /**
     * Kept private and exposed only through getRoot; it is the same object that was passed to
     * bind, not a looked-up child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which passes every argument after checking it is
     * non-null; the parameter order matches the field order and the order of the lookups in bind.
     */
    private ActivityAppearanceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnBack, @NonNull ConstraintLayout consDark, @NonNull ConstraintLayout consLight, @NonNull ConstraintLayout consSystem, @NonNull AppCompatImageView ivCheckDark, @NonNull AppCompatImageView ivCheckLight, @NonNull AppCompatImageView ivCheckSystem, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIcon2, @NonNull AppCompatImageView ivIcon3, @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvName2, @NonNull MaterialTextView tvName3, @NonNull MaterialTextView tvTitle, @NonNull View viewBar, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.consDark = consDark;
        this.consLight = consLight;
        this.consSystem = consSystem;
        this.ivCheckDark = ivCheckDark;
        this.ivCheckLight = ivCheckLight;
        this.ivCheckSystem = ivCheckSystem;
        this.ivIcon = ivIcon;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.tvName = tvName;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvTitle = tvTitle;
        this.viewBar = viewBar;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static ActivityAppearanceBinding bind(@NonNull View view) {
        // Each lookup stores its ID in id first. On a null result, control drops out of every
        // enclosing if to the throw below, with id still naming the failed view. For example, if
        // btnBack through ivCheckLight are found but ivCheckSystem is not, id holds
        // R.id.ivCheckSystem and the message ends with that view's resource name.
        int id = R.id.btnBack;
        // findChildViewById searches the descendants of view, so the root itself is never matched
        // by ID.
        AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.consDark;
            ConstraintLayout consDark = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (consDark != null) {
                id = R.id.consLight;
                ConstraintLayout consLight = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (consLight != null) {
                    id = R.id.consSystem;
                    ConstraintLayout consSystem = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (consSystem != null) {
                        id = R.id.ivCheckDark;
                        AppCompatImageView ivCheckDark = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (ivCheckDark != null) {
                            id = R.id.ivCheckLight;
                            AppCompatImageView ivCheckLight = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (ivCheckLight != null) {
                                id = R.id.ivCheckSystem;
                                AppCompatImageView ivCheckSystem = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (ivCheckSystem != null) {
                                    id = R.id.ivIcon;
                                    AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivIcon != null) {
                                        id = R.id.ivIcon2;
                                        AppCompatImageView ivIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (ivIcon2 != null) {
                                            id = R.id.ivIcon3;
                                            AppCompatImageView ivIcon3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (ivIcon3 != null) {
                                                id = R.id.tvName;
                                                MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvName != null) {
                                                    id = R.id.tvName2;
                                                    MaterialTextView tvName2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvName2 != null) {
                                                        id = R.id.tvName3;
                                                        MaterialTextView tvName3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvName3 != null) {
                                                            id = R.id.tvTitle;
                                                            MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvTitle != null) {
                                                                id = R.id.viewBar;
                                                                View viewBar = ViewBindings.findChildViewById(view, id);
                                                                if (viewBar != null) {
                                                                    id = R.id.viewDivider;
                                                                    View viewDivider = ViewBindings.findChildViewById(view, id);
                                                                    if (viewDivider != null) {
                                                                        // Reached only after all sixteen lookups succeed.
                                                                        // The root is cast to ConstraintLayout here, after
                                                                        // the lookups, so a wrong root type throws
                                                                        // ClassCastException rather than the missing-view
                                                                        // exception.
                                                                        return new ActivityAppearanceBinding((ConstraintLayout) view, btnBack, consDark, consLight, consSystem, ivCheckDark, ivCheckLight, ivCheckSystem, ivIcon, ivIcon2, ivIcon3, tvName, tvName2, tvName3, tvTitle, viewBar, viewDivider);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full package:type/name form of the failed ID from view's Resources;
        // for example, it ends in id/viewDivider when only the divider is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAppearanceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and false, so the result is detached and the root's layout
        // params from XML are not applied.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAppearanceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false, passing viewGroup only so that layout params
        // are generated for the root; attaching is then done by addView. The binding is therefore
        // built from the root view itself either way. If z were passed straight to inflate, it
        // would return the parent instead of the root, and bind would search the wrong tree.
        View root = layoutInflater.inflate(R.layout.activity_appearance, viewGroup, false);
        // z true requires a non-null viewGroup, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
