/*
 * Binds the translate-language dialog layout to typed view fields. inflate builds the view tree
 * from R.layout.dialog_translate and passes its root to bind. bind looks up the back button, the
 * language RecyclerView and the user name text view by id, then hands them to the private
 * constructor together with the root cast to LinearLayoutCompat. bind is the only caller of the
 * constructor, so every field of a returned object is non-null; if any id is absent, bind throws
 * instead of returning.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hello.callerid.R;

/**
 * 语言选择弹框视图绑定包装器。
 *
 * <p>用于把翻译语言弹框的布局节点收口到同一个绑定对象中。</p>
 */
public final class DialogTranslateBinding implements ViewBinding {

    /**
     * Root of the inflated tree, exposed only through getRoot; the three public fields are
     * descendants of it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final RecyclerView rvLanguages;

    @NonNull
    public final AppCompatTextView tvUserName;

    private DialogTranslateBinding(@NonNull LinearLayoutCompat rootView,
                                   @NonNull AppCompatImageButton btnBack,
                                   @NonNull RecyclerView rvLanguages,
                                   @NonNull AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rvLanguages = rvLanguages;
        this.tvUserName = tvUserName;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the layout's root, and bind would then search and cast the wrong view.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_translate, parent, false);
        // Passing true requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTranslateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a failed lookup breaks out of the
        // labelled block with id naming that view. Lookups run in order, and the first missing
        // view stops the chain. For example, if btnBack is found but rvLanguages is not,
        // tvUserName is never searched and the error names rvLanguages.
        missingId:
        {
            id = R.id.btnBack;
            AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.rvLanguages;
            RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguages == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayoutCompat; a root of any other type
            // throws ClassCastException here.
            return new DialogTranslateBinding((LinearLayoutCompat) rootView, btnBack, rvLanguages, tvUserName);
        }

        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // reads as a name rather than a raw integer.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
