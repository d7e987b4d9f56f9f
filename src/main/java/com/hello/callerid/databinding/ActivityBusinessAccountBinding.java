/*
 * Holds typed references to the views of the activity_business_account layout: nineteen children
 * found by ID, plus the root, which is also exposed as consContainer. Construction goes through
 * bind, reached directly or through either inflate overload. bind resolves children one at a time
 * and throws as soon as one is missing, so every field of a returned binding is non-null. The
 * container needs no search, because bind takes it from its view argument. The class keeps no
 * other state and adds no behavior beyond lookup.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ActivityBusinessAccountBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final MaterialButton btnSelectLocation;
    @NonNull
    public final MaterialButton btnSubmit;
    /**
     * Refers to the same object as rootView, so changes made through either field affect the root
     * layout.
     */
    @NonNull
    public final ConstraintLayout consContainer;
    @NonNull
    public final AppCompatEditText etBio;
    @NonNull
    public final AppCompatEditText etEmail;
    @NonNull
    public final AppCompatEditText etLocation;
    @NonNull
    public final AppCompatEditText etName;
    @NonNull
    public final AppCompatImageView ivUserImage;
    @NonNull
    public final RecyclerView rvSocialAccounts;
    @NonNull
    public final ScrollView scrollLayout;
    @NonNull
    public final MaterialTextView tvBio;
    @NonNull
    public final MaterialTextView tvBusinessTypeTitle;
    @NonNull
    public final MaterialTextView tvEditImage;
    @NonNull
    public final MaterialTextView tvEmail;
    @NonNull
    public final MaterialTextView tvLocation;
    @NonNull
    public final MaterialTextView tvName;
    @NonNull
    public final MaterialTextView tvTitle;
    @NonNull
    public final MaterialTextView tvType;
    @NonNull
    public final View viewBar;
    /**
     * Set from the same argument as consContainer in bind, so getRoot() == consContainer holds for
     * every instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; bind is the only caller and passes the root twice, first as rootView and again as
     * consContainer.
     */
    private ActivityBusinessAccountBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnBack, @NonNull MaterialButton btnSelectLocation, @NonNull MaterialButton btnSubmit, @NonNull ConstraintLayout consContainer, @NonNull AppCompatEditText etBio, @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etLocation, @NonNull AppCompatEditText etName, @NonNull AppCompatImageView ivUserImage, @NonNull RecyclerView rvSocialAccounts, @NonNull ScrollView scrollLayout, @NonNull MaterialTextView tvBio, @NonNull MaterialTextView tvBusinessTypeTitle, @NonNull MaterialTextView tvEditImage, @NonNull MaterialTextView tvEmail, @NonNull MaterialTextView tvLocation, @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvType, @NonNull View viewBar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSelectLocation = btnSelectLocation;
        this.btnSubmit = btnSubmit;
        this.consContainer = consContainer;
        this.etBio = etBio;
        this.etEmail = etEmail;
        this.etLocation = etLocation;
        this.etName = etName;
        this.ivUserImage = ivUserImage;
        this.rvSocialAccounts = rvSocialAccounts;
        this.scrollLayout = scrollLayout;
        this.tvBio = tvBio;
        this.tvBusinessTypeTitle = tvBusinessTypeTitle;
        this.tvEditImage = tvEditImage;
        this.tvEmail = tvEmail;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.viewBar = viewBar;
    }

    @NonNull
    public static ActivityBusinessAccountBinding bind(@NonNull View view) {
        // id always holds the ID of the most recent lookup, so when one returns null the throw at
        // the end names exactly that view; later IDs are never looked up.
        int id = R.id.btnBack;
        // Lookups search only the descendants of view; the root itself is never matched by ID.
        AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnSelectLocation;
            MaterialButton btnSelectLocation = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnSelectLocation != null) {
                id = R.id.btnSubmit;
                MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(view, id);
                // If any of the first three buttons is missing, control reaches the throw before
                // consContainer is assigned or the root is cast.
                if (btnSubmit != null) {
                    // The root layout doubles as the container view
                    ConstraintLayout consContainer = (ConstraintLayout) view;
                    // The cast above runs midway through the lookups. A root that is not a
                    // ConstraintLayout throws ClassCastException only after btnBack,
                    // btnSelectLocation and btnSubmit were found, and before any missing later
                    // view is reported.
                    id = R.id.etBio;
                    AppCompatEditText etBio = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                    if (etBio != null) {
                        id = R.id.etEmail;
                        AppCompatEditText etEmail = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                        if (etEmail != null) {
                            id = R.id.etLocation;
                            AppCompatEditText etLocation = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                            if (etLocation != null) {
                                id = R.id.etName;
                                AppCompatEditText etName = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                                if (etName != null) {
                                    id = R.id.ivUserImage;
                                    AppCompatImageView ivUserImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivUserImage != null) {
                                        id = R.id.rvSocialAccounts;
                                        RecyclerView rvSocialAccounts = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (rvSocialAccounts != null) {
                                            id = R.id.scrollLayout;
                                            // scrollLayout is found by ID like any other child, so
                                            // bind does not depend on which of the other views are
                                            // nested inside it.
                                            ScrollView scrollLayout = (ScrollView) ViewBindings.findChildViewById(view, id);
                                            if (scrollLayout != null) {
                                                id = R.id.tvBio;
                                                MaterialTextView tvBio = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvBio != null) {
                                                    id = R.id.tvBusinessTypeTitle;
                                                    MaterialTextView tvBusinessTypeTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvBusinessTypeTitle != null) {
                                                        id = R.id.tvEditImage;
                                                        MaterialTextView tvEditImage = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvEditImage != null) {
                                                            id = R.id.tvEmail;
                                                            MaterialTextView tvEmail = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvEmail != null) {
                                                                id = R.id.tvLocation;
                                                                MaterialTextView tvLocation = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvLocation != null) {
                                                                    id = R.id.tvName;
                                                                    MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvName != null) {
                                                                        id = R.id.tvTitle;
                                                                        MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvTitle != null) {
                                                                            id = R.id.tvType;
                                                                            MaterialTextView tvType = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvType != null) {
                                                                                id = R.id.viewBar;
                                                                                View viewBar = ViewBindings.findChildViewById(view, id);
                                                                                if (viewBar != null) {
                                                                                    // All nineteen lookups succeeded; consContainer
                                                                                    // fills both the root slot and its own field slot.
                                                                                    return new ActivityBusinessAccountBinding(consContainer, btnBack, btnSelectLocation, btnSubmit, consContainer, etBio, etEmail, etLocation, etName, ivUserImage, rvSocialAccounts, scrollLayout, tvBio, tvBusinessTypeTitle, tvEditImage, tvEmail, tvLocation, tvName, tvTitle, tvType, viewBar);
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
                }
            }
        }
        // Thrown as NullPointerException with the resource name of id. For example, the name ends
        // in id/tvType when every view up to tvTitle was found but tvType was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityBusinessAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is returned detached and its XML layout
        // params are not applied.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, whether it came from inflate or from the caller.
        return this.rootView;
    }

    @NonNull
    public static ActivityBusinessAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so inflate returns the new root rather than the parent;
        // passing the parent still lets the inflater build layout params for the root.
        View root = layoutInflater.inflate(R.layout.activity_business_account, viewGroup, false);
        // With z true, the root is added to viewGroup before binding, so a missing child throws
        // after the view is already attached; viewGroup must be non-null in that case.
        if (z) {
            viewGroup.addView(root);
        }
        // Binding runs on the inflated root, never on viewGroup, so the parent's other children
        // are not searched.
        return bind(root);
    }
}
