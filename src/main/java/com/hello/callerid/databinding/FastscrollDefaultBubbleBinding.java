/*
 * Wraps a layout whose root is itself a TextView. There are no child views to look up, so bind
 * only rejects null and casts the view. inflate follows the usual pattern: it inflates
 * R.layout.fastscroll__default_bubble detached, optionally adds it to the parent, and binds it.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hello.callerid.R;

/**
 * 快速滚动默认气泡视图绑定包装器。
 */
public final class FastscrollDefaultBubbleBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private FastscrollDefaultBubbleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FastscrollDefaultBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastscrollDefaultBubbleBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.fastscroll__default_bubble, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FastscrollDefaultBubbleBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently and produce a binding with a null root, so the
        // explicit check fails early with the parameter's name instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than TextView throws ClassCastException here.
        return new FastscrollDefaultBubbleBinding((TextView) rootView);
    }
}
