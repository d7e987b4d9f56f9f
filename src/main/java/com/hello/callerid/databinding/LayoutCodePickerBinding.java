/*
 * Binds the country code picker layout: a RelativeLayout root holding a flag image, an arrow
 * image, two flag containers, a click-consumer layout and the selected-country text. inflate
 * inflates R.layout.layout_code_picker and passes the root to bind, which takes countryCodeHolder
 * from the root itself and then looks up the six children by id in a fixed order. The first id not
 * found stops the lookups and is reported by name in a NullPointerException. Field names are the
 * camel-case forms of the layout ids, such as imageFlag for image_flag.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hello.callerid.R;

public final class LayoutCodePickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout countryCodeHolder;

    @NonNull
    public final ImageView imageFlag;

    @NonNull
    public final ImageView imageViewArrow;

    @NonNull
    public final LinearLayout linearFlagBorder;

    @NonNull
    public final LinearLayout linearFlagHolder;

    @NonNull
    public final RelativeLayout rlClickConsumer;

    @NonNull
    public final TextView textViewSelectedCountry;

    /**
     * Private so all instances come from bind, with every child view already checked.
     */
    private LayoutCodePickerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout countryCodeHolder, @NonNull ImageView imageFlag,
            @NonNull ImageView imageViewArrow, @NonNull LinearLayout linearFlagBorder,
            @NonNull LinearLayout linearFlagHolder, @NonNull RelativeLayout rlClickConsumer,
            @NonNull TextView textViewSelectedCountry) {
        this.rootView = rootView;
        this.countryCodeHolder = countryCodeHolder;
        this.imageFlag = imageFlag;
        this.imageViewArrow = imageViewArrow;
        this.linearFlagBorder = linearFlagBorder;
        this.linearFlagHolder = linearFlagHolder;
        this.rlClickConsumer = rlClickConsumer;
        this.textViewSelectedCountry = textViewSelectedCountry;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCodePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCodePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; a true attachToParent with a null parent
        // throws at addView below.
        View root = inflater.inflate(R.layout.layout_code_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCodePickerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        RelativeLayout countryCodeHolder = (RelativeLayout) rootView;

        int id;
        missingId: {
            // The order matters for the report: if both image_flag and textView_selectedCountry
            // are absent, the exception names image_flag.
            id = R.id.image_flag;
            ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
            if (imageFlag == null) {
                break missingId;
            }

            id = R.id.imageView_arrow;
            ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrow == null) {
                break missingId;
            }

            id = R.id.linear_flag_border;
            LinearLayout linearFlagBorder = ViewBindings.findChildViewById(rootView, id);
            if (linearFlagBorder == null) {
                break missingId;
            }

            id = R.id.linear_flag_holder;
            LinearLayout linearFlagHolder = ViewBindings.findChildViewById(rootView, id);
            if (linearFlagHolder == null) {
                break missingId;
            }

            id = R.id.rlClickConsumer;
            RelativeLayout rlClickConsumer = ViewBindings.findChildViewById(rootView, id);
            if (rlClickConsumer == null) {
                break missingId;
            }

            id = R.id.textView_selectedCountry;
            TextView textViewSelectedCountry = ViewBindings.findChildViewById(rootView, id);
            if (textViewSelectedCountry == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed.
            return new LayoutCodePickerBinding((RelativeLayout) rootView, countryCodeHolder,
                    imageFlag, imageViewArrow, linearFlagBorder, linearFlagHolder, rlClickConsumer,
                    textViewSelectedCountry);
        }
        // id still holds the lookup that returned null when control falls out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
