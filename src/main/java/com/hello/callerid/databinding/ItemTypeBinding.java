/*
 * Binds the type item layout, a LinearLayoutCompat root holding one text view. bind takes lnType
 * straight from the root and looks up only tvType, so lnType and getRoot() are the same object.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

public final class ItemTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat lnType;

    @NonNull
    public final MaterialTextView tvType;

    private ItemTypeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat lnType, @NonNull MaterialTextView tvType) {
        this.rootView = rootView;
        this.lnType = lnType;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens below, and only when
        // requested.
        View root = inflater.inflate(R.layout.item_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTypeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        LinearLayoutCompat lnType = (LinearLayoutCompat) rootView;

        int id;
        missingId: {
            id = R.id.tvType;
            MaterialTextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            return new ItemTypeBinding((LinearLayoutCompat) rootView, lnType, tvType);
        }
        // Only reachable when tvType is missing, since it is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
