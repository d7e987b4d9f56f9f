/*
 * Binds a layout whose root is a single AppCompatTextView with no children, so bind only checks
 * and casts the root.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hello.callerid.R;

public final class LayoutAutoCompleteBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private LayoutAutoCompleteBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; attaching happens only below when requested.
        View root = inflater.inflate(R.layout.layout_auto_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAutoCompleteBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message "rootView" before the cast
        // is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        AppCompatTextView view = (AppCompatTextView) rootView;

        return new LayoutAutoCompleteBinding(view);
    }
}
