/*
 * Wraps the inflated social-media accounts item layout, giving typed access to its header card and
 * its accounts list. Either inflate overload inflates the layout and hands the root to bind, which
 * looks up each required child by id and builds the instance. bind can also be called on a view
 * inflated elsewhere. All fields are set once in the constructor and never change.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.hello.callerid.R;

public final class ItemSocialmediaAccountsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialCardView cardHeader;

    @NonNull
    public final RecyclerView rvSocialAccounts;

    private ItemSocialmediaAccountsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialCardView cardHeader, @NonNull RecyclerView rvSocialAccounts) {
        this.rootView = rootView;
        this.cardHeader = cardHeader;
        this.rvSocialAccounts = rvSocialAccounts;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSocialmediaAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSocialmediaAccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done by hand below, so a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_socialmedia_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSocialmediaAccountsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cardHeader;
            MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardHeader == null) {
                break missingId;
            }

            id = R.id.rvSocialAccounts;
            RecyclerView rvSocialAccounts = ViewBindings.findChildViewById(rootView, id);
            if (rvSocialAccounts == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat, so a root of another type throws
            // ClassCastException here.
            return new ItemSocialmediaAccountsBinding((LinearLayoutCompat) rootView, cardHeader,
                    rvSocialAccounts);
        }
        // Reached only through break, with id holding the first lookup that came back null; if
        // both children are missing, the message names cardHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
