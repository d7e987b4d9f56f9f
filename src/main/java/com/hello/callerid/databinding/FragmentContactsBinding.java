/*
 * Binds the contacts fragment layout to seven typed views under a ConstraintLayout root. inflate
 * turns R.layout.fragment_contacts into a detached tree, adds it to a parent only on request, and
 * hands the root to bind. bind resolves each required id below that root in a fixed order. When
 * all are present, it passes them to the private constructor; otherwise it throws, naming the
 * first id that was not found. A returned binding therefore never holds a null view.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hello.callerid.R;
import com.hello.callerid.application.helpers.ui.progressactivity.ProgressConstraintLayout;

public final class FragmentContactsBinding implements ViewBinding {

    /**
     * Top-level view of the inflated layout, returned by getRoot and cast to ConstraintLayout in
     * bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * MaterialButton looked up by id in bind; it is the first view checked, so a layout lacking it
     * fails before any other lookup runs.
     */
    @NonNull
    public final MaterialButton btnGrant;

    @NonNull
    public final AppCompatTextView emptyStateContentTextView;

    /**
     * The only image view among the bound fields; if a non-image view holds this id, the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView emptyStateImageView;

    @NonNull
    public final AppCompatTextView emptyStateTitleTextView;

    /**
     * LinearLayoutCompat found below the root; bind requires it even though no other code here
     * reads it.
     */
    @NonNull
    public final LinearLayoutCompat layoutPermissionRequired;

    /**
     * A ProgressConstraintLayout nested inside the ConstraintLayout root; bind verifies only its
     * presence and type.
     */
    @NonNull
    public final ProgressConstraintLayout progressLayout;

    @NonNull
    public final RecyclerView rvContacts;

    /**
     * Private, so bind is the sole caller; every argument has already passed a null check there.
     */
    private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull MaterialButton btnGrant,
                                    @NonNull AppCompatTextView emptyStateContentTextView,
                                    @NonNull AppCompatImageView emptyStateImageView,
                                    @NonNull AppCompatTextView emptyStateTitleTextView,
                                    @NonNull LinearLayoutCompat layoutPermissionRequired,
                                    @NonNull ProgressConstraintLayout progressLayout,
                                    @NonNull RecyclerView rvContacts) {
        this.rootView = rootView;
        this.btnGrant = btnGrant;
        this.emptyStateContentTextView = emptyStateContentTextView;
        this.emptyStateImageView = emptyStateImageView;
        this.emptyStateTitleTextView = emptyStateTitleTextView;
        this.layoutPermissionRequired = layoutPermissionRequired;
        this.progressLayout = progressLayout;
        this.rvContacts = rvContacts;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than the parent;
        // bind depends on receiving that root to cast it and search beneath it.
        View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactsBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so breaking out of the labelled block leaves it
        // holding the failed view's id. The first missing view in order is reported. If btnGrant
        // exists but emptyStateImageView does not, the chain stops there, and the message names
        // emptyStateImageView.
        missingId:
        {
            id = R.id.btnGrant;
            MaterialButton btnGrant = ViewBindings.findChildViewById(rootView, id);
            if (btnGrant == null) {
                break missingId;
            }
            id = R.id.emptyStateContentTextView;
            AppCompatTextView emptyStateContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateContentTextView == null) {
                break missingId;
            }
            id = R.id.emptyStateImageView;
            AppCompatImageView emptyStateImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateImageView == null) {
                break missingId;
            }
            id = R.id.emptyStateTitleTextView;
            AppCompatTextView emptyStateTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTitleTextView == null) {
                break missingId;
            }
            id = R.id.layoutPermissionRequired;
            LinearLayoutCompat layoutPermissionRequired = ViewBindings.findChildViewById(rootView, id);
            if (layoutPermissionRequired == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.rvContacts;
            RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
            if (rvContacts == null) {
                break missingId;
            }
            // The arguments follow constructor order. The root cast throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            return new FragmentContactsBinding(
                    (ConstraintLayout) rootView,
                    btnGrant,
                    emptyStateContentTextView,
                    emptyStateImageView,
                    emptyStateTitleTextView,
                    layoutPermissionRequired,
                    progressLayout,
                    rvContacts);
        }
        // Maps the id to its package:type/entry resource name, so the exception text names the
        // view instead of showing an integer.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
