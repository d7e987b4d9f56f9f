/*
 * Binds the dialer fragment layout to seven typed views under a ConstraintLayout root. inflate
 * creates the tree from R.layout.fragment_dialer without attaching it, adds it to the parent only
 * when asked, and passes the root to bind. bind requires the same six ids as the contacts binding
 * plus rvCallLog. Because each search is limited to the given root, identical ids in other
 * inflated layouts do not interfere. A binding is built only when every lookup succeeds; otherwise
 * bind throws with the first missing id.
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

public final class FragmentDialerBinding implements ViewBinding {

    /**
     * Root of this layout, returned by getRoot; all other fields are found underneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * MaterialButton under the root; it is checked first in bind, so its absence is reported ahead
     * of any other missing view.
     */
    @NonNull
    public final MaterialButton btnGrant;

    @NonNull
    public final AppCompatTextView emptyStateContentTextView;

    @NonNull
    public final AppCompatImageView emptyStateImageView;

    /**
     * The second AppCompatTextView field, distinct from emptyStateContentTextView only by its id.
     */
    @NonNull
    public final AppCompatTextView emptyStateTitleTextView;

    @NonNull
    public final LinearLayoutCompat layoutPermissionRequired;

    /**
     * ProgressConstraintLayout found below the root; bind checks only that it exists, and a wrong
     * type at this id throws ClassCastException at the assignment.
     */
    @NonNull
    public final ProgressConstraintLayout progressLayout;

    /**
     * RecyclerView with id rvCallLog; it is the last lookup, so it is reached only after the six
     * earlier views are found.
     */
    @NonNull
    public final RecyclerView rvCallLog;

    /**
     * Private constructor, called from bind only after all seven lookups have returned views; it
     * stores the references unchanged.
     */
    private FragmentDialerBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull MaterialButton btnGrant,
                                  @NonNull AppCompatTextView emptyStateContentTextView,
                                  @NonNull AppCompatImageView emptyStateImageView,
                                  @NonNull AppCompatTextView emptyStateTitleTextView,
                                  @NonNull LinearLayoutCompat layoutPermissionRequired,
                                  @NonNull ProgressConstraintLayout progressLayout,
                                  @NonNull RecyclerView rvCallLog) {
        this.rootView = rootView;
        this.btnGrant = btnGrant;
        this.emptyStateContentTextView = emptyStateContentTextView;
        this.emptyStateImageView = emptyStateImageView;
        this.emptyStateTitleTextView = emptyStateTitleTextView;
        this.layoutPermissionRequired = layoutPermissionRequired;
        this.progressLayout = progressLayout;
        this.rvCallLog = rvCallLog;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout's own root; true would return
        // the parent, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.fragment_dialer, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialerBinding bind(@NonNull View rootView) {
        int id;
        // A null result from any lookup breaks out of the labelled block with id still holding
        // that lookup's id, so the throw names it. The checks run top to bottom. If only rvCallLog
        // were missing, all six earlier lookups would succeed, and the message would name
        // rvCallLog.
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
            id = R.id.rvCallLog;
            RecyclerView rvCallLog = ViewBindings.findChildViewById(rootView, id);
            if (rvCallLog == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed; otherwise
            // ClassCastException is thrown.
            return new FragmentDialerBinding(
                    (ConstraintLayout) rootView,
                    btnGrant,
                    emptyStateContentTextView,
                    emptyStateImageView,
                    emptyStateTitleTextView,
                    layoutPermissionRequired,
                    progressLayout,
                    rvCallLog);
        }
        // Converts the failing id into its package:type/entry resource name for the exception
        // message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
