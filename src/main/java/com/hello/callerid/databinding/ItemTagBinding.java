/*
 * Binds the tag list item layout, exposing its edit button, check box, user image, content and tag
 * rows, status texts and tag view as typed fields. inflate inflates R.layout.item_tag and passes
 * the root to bind, which resolves each child by id in a fixed order and throws on the first one
 * missing, so the layout must keep every id checked there. consCallLogItemContainer is not looked
 * up: it is the root itself, so it and getRoot() return the same ConstraintLayout. Fields are
 * final and assigned only in the private constructor.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnEdit;

    @NonNull
    public final AppCompatCheckBox checkTag;

    @NonNull
    public final ConstraintLayout consCallLogItemContainer;

    @NonNull
    public final AppCompatImageView ivUser;

    @NonNull
    public final LinearLayoutCompat lnContent;

    @NonNull
    public final LinearLayoutCompat lnTags;

    @NonNull
    public final MaterialTextView tvBlocked;

    @NonNull
    public final MaterialTextView tvFavorite;

    @NonNull
    public final MaterialTextView tvName;

    @NonNull
    public final MaterialTextView tvNumber;

    @NonNull
    public final MaterialTextView tvUser;

    /**
     * Typed as plain View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View viewTags;

    /**
     * Private so instances come only from bind, which has already checked every child argument for
     * null.
     */
    private ItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnEdit,
            @NonNull AppCompatCheckBox checkTag,
            @NonNull ConstraintLayout consCallLogItemContainer, @NonNull AppCompatImageView ivUser,
            @NonNull LinearLayoutCompat lnContent, @NonNull LinearLayoutCompat lnTags,
            @NonNull MaterialTextView tvBlocked, @NonNull MaterialTextView tvFavorite,
            @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvNumber,
            @NonNull MaterialTextView tvUser, @NonNull View viewTags) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.checkTag = checkTag;
        this.consCallLogItemContainer = consCallLogItemContainer;
        this.ivUser = ivUser;
        this.lnContent = lnContent;
        this.lnTags = lnTags;
        this.tvBlocked = tvBlocked;
        this.tvFavorite = tvFavorite;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvUser = tvUser;
        this.viewTags = viewTags;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, so no container layout params and no
        // attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without attaching; the addView below attaches only when asked, and throws if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in this order and id is updated before each one, so the exception below
            // reports the first missing view; for example, a layout lacking both tvName and
            // viewTags fails naming tvName.
            id = R.id.btnEdit;
            AppCompatImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.checkTag;
            AppCompatCheckBox checkTag = ViewBindings.findChildViewById(rootView, id);
            if (checkTag == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so the layout's root must be a
            // ConstraintLayout; any other root type fails with ClassCastException here, after
            // btnEdit and checkTag were found but before the remaining lookups.
            ConstraintLayout consCallLogItemContainer = (ConstraintLayout) rootView;

            id = R.id.ivUser;
            AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.lnContent;
            LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
            if (lnContent == null) {
                break missingId;
            }

            id = R.id.lnTags;
            LinearLayoutCompat lnTags = ViewBindings.findChildViewById(rootView, id);
            if (lnTags == null) {
                break missingId;
            }

            id = R.id.tvBlocked;
            MaterialTextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
            if (tvBlocked == null) {
                break missingId;
            }

            id = R.id.tvFavorite;
            MaterialTextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorite == null) {
                break missingId;
            }

            id = R.id.tvName;
            MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            MaterialTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvUser;
            MaterialTextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            id = R.id.viewTags;
            View viewTags = ViewBindings.findChildViewById(rootView, id);
            if (viewTags == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed.
            return new ItemTagBinding((ConstraintLayout) rootView, btnEdit, checkTag,
                    consCallLogItemContainer, ivUser, lnContent, lnTags, tvBlocked, tvFavorite,
                    tvName, tvNumber, tvUser, viewTags);
        }
        // Resolves the failing id to its resource name so the message names the layout id rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
