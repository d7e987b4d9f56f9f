/*
 * Binds the blocked-contacts fragment layout to seven typed views under a ConstraintLayout root.
 * inflate always inflates R.layout.fragment_blocked detached, then adds it to the parent only when
 * asked, and passes the resulting root to bind. bind searches the root for each id in turn. It
 * builds the binding only after every lookup returns a view, so all public fields of a returned
 * object are non-null. On the first missing id, it throws a NullPointerException carrying that
 * id's resource name.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.hello.callerid.R;
import com.hello.callerid.application.helpers.ui.progressactivity.ProgressConstraintLayout;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the single view
 * tree it was created from.
 */
public final class FragmentBlockedBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Text view found by id under the root; bind fails if the layout lacks it.
     */
    @NonNull
    public final AppCompatTextView emptyStateContentTextView;

    /**
     * fabAddContact and fabAddNumber are both FloatingActionButton, told apart only by their ids,
     * and each is checked separately in bind.
     */
    @NonNull
    public final FloatingActionButton fabAddContact;

    @NonNull
    public final FloatingActionButton fabAddNumber;

    /**
     * The FloatingActionMenu found under the root; bind checks only that it exists and has this
     * type.
     */
    @NonNull
    public final FloatingActionMenu fabMenu;

    @NonNull
    public final LinearLayoutCompat layoutEmpty;

    /**
     * A ProgressConstraintLayout nested inside the root. bind checks only that a view with this id
     * exists; a different type at that id fails with ClassCastException at the typed assignment.
     */
    @NonNull
    public final ProgressConstraintLayout progressLayout;

    @NonNull
    public final RecyclerView rvBlockedContacts;

    /**
     * Private constructor, reached only from bind once all seven views have been found; it stores
     * the references as given.
     */
    private FragmentBlockedBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatTextView emptyStateContentTextView,
                                   @NonNull FloatingActionButton fabAddContact,
                                   @NonNull FloatingActionButton fabAddNumber,
                                   @NonNull FloatingActionMenu fabMenu,
                                   @NonNull LinearLayoutCompat layoutEmpty,
                                   @NonNull ProgressConstraintLayout progressLayout,
                                   @NonNull RecyclerView rvBlockedContacts) {
        this.rootView = rootView;
        this.emptyStateContentTextView = emptyStateContentTextView;
        this.fabAddContact = fabAddContact;
        this.fabAddNumber = fabAddNumber;
        this.fabMenu = fabMenu;
        this.layoutEmpty = layoutEmpty;
        this.progressLayout = progressLayout;
        this.rvBlockedContacts = rvBlockedContacts;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind then casts to
        // ConstraintLayout. Passing true would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_blocked, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBlockedBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first records its id in id, then breaks out of the labelled block on null,
        // so the throw below always names the view whose lookup failed. The checks run in field
        // order. For example, if layoutEmpty and rvBlockedContacts were both absent, the error
        // would name layoutEmpty, and rvBlockedContacts would never be searched.
        missingId:
        {
            id = R.id.emptyStateContentTextView;
            AppCompatTextView emptyStateContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateContentTextView == null) {
                break missingId;
            }
            id = R.id.fabAddContact;
            FloatingActionButton fabAddContact = ViewBindings.findChildViewById(rootView, id);
            if (fabAddContact == null) {
                break missingId;
            }
            id = R.id.fabAddNumber;
            FloatingActionButton fabAddNumber = ViewBindings.findChildViewById(rootView, id);
            if (fabAddNumber == null) {
                break missingId;
            }
            id = R.id.fabMenu;
            FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
            if (fabMenu == null) {
                break missingId;
            }
            id = R.id.layoutEmpty;
            LinearLayoutCompat layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.rvBlockedContacts;
            RecyclerView rvBlockedContacts = ViewBindings.findChildViewById(rootView, id);
            if (rvBlockedContacts == null) {
                break missingId;
            }
            // The root cast assumes the layout's top element is a ConstraintLayout; any other type
            // throws ClassCastException.
            return new FragmentBlockedBinding(
                    (ConstraintLayout) rootView,
                    emptyStateContentTextView,
                    fabAddContact,
                    fabAddNumber,
                    fabMenu,
                    layoutEmpty,
                    progressLayout,
                    rvBlockedContacts);
        }
        // Resolves the numeric id to its package:type/entry name so the exception identifies the
        // missing view.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
