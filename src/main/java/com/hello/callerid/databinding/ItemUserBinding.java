/*
 * Binds the user result item layout: a ConstraintLayout root with a more button, flag and user
 * images, a content row and four text views. inflate inflates R.layout.item_user and hands the
 * root to bind, which checks each required child id in a fixed order and throws naming the first
 * one not found. consResultItem is the root cast, not a lookup, so it and getRoot() are the same
 * view. Every field is final and set once by the private constructor.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnMore;

    @NonNull
    public final ConstraintLayout consResultItem;

    @NonNull
    public final AppCompatImageView ivFlag;

    @NonNull
    public final AppCompatImageView ivUserImage;

    @NonNull
    public final LinearLayoutCompat lnContent;

    @NonNull
    public final MaterialTextView tvName;

    /**
     * tvNames and tvName are separate views with separate ids; bind looks up each one on its own.
     */
    @NonNull
    public final MaterialTextView tvNames;

    @NonNull
    public final MaterialTextView tvPhoneNumber;

    @NonNull
    public final MaterialTextView tvUser;

    /**
     * Only bind calls this, after every looked-up argument passed its null check.
     */
    private ItemUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnMore,
            @NonNull ConstraintLayout consResultItem, @NonNull AppCompatImageView ivFlag,
            @NonNull AppCompatImageView ivUserImage, @NonNull LinearLayoutCompat lnContent,
            @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvNames,
            @NonNull MaterialTextView tvPhoneNumber, @NonNull MaterialTextView tvUser) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.consResultItem = consResultItem;
        this.ivFlag = ivFlag;
        this.ivUserImage = ivUserImage;
        this.lnContent = lnContent;
        this.tvName = tvName;
        this.tvNames = tvNames;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvUser = tvUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only; attaching is manual below, and a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // id is reassigned before every lookup so that, on break, it holds the id that failed;
            // if ivFlag is absent, the message names ivFlag even when later views are missing too.
            id = R.id.btnMore;
            AppCompatImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            // Placed between lookups but never null-checked; a root that is not a ConstraintLayout
            // throws ClassCastException here, after btnMore was found.
            ConstraintLayout consResultItem = (ConstraintLayout) rootView;

            id = R.id.ivFlag;
            AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.ivUserImage;
            AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.lnContent;
            LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
            if (lnContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNames;
            MaterialTextView tvNames = ViewBindings.findChildViewById(rootView, id);
            if (tvNames == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            MaterialTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvUser;
            MaterialTextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            // Reached only once all eight lookups succeed.
            return new ItemUserBinding((ConstraintLayout) rootView, btnMore, consResultItem, ivFlag,
                    ivUserImage, lnContent, tvName, tvNames, tvPhoneNumber, tvUser);
        }
        // getResourceName turns the numeric id into its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
