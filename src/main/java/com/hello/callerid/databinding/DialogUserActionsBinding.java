/*
 * Binds the user-actions dialog layout to nine typed view fields plus its LinearLayoutCompat root.
 * The one-argument inflate delegates to the three-argument one. That method inflates
 * R.layout.dialog_user_actions without attaching, optionally adds the result to the parent, and
 * passes it to bind. bind resolves each id under the root in field order. Only when all nine are
 * found does it call the private constructor, so a returned binding never holds a null view.
 * Otherwise it throws, naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

/**
 * 用户操作弹框的视图绑定包装器。
 *
 * <p>包含弹框中的用户信息、卡片区域和操作列表。</p>
 */
public final class DialogUserActionsBinding implements ViewBinding {

    /**
     * Root view, cast from the inflated tree in bind and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageButton btnBack;

    /**
     * card1 and card2 share the CardView type but have distinct ids, so each gets its own lookup
     * and its own null check in bind.
     */
    @NonNull
    public final CardView card1;

    @NonNull
    public final CardView card2;

    /**
     * A LinearLayoutCompat found below the root, separate from rootView even though both have the
     * same type.
     */
    @NonNull
    public final LinearLayoutCompat lnTrustScore;

    @NonNull
    public final RecyclerView rvActions;

    /**
     * tvPopular and tvTrustScore are MaterialTextView, while tvUserAction and tvUserName are
     * AppCompatTextView. findChildViewById is generic, so if the layout holds a view of a
     * different type under one of these ids, the assignment in bind throws ClassCastException
     * rather than yielding null.
     */
    @NonNull
    public final MaterialTextView tvPopular;

    @NonNull
    public final MaterialTextView tvTrustScore;

    @NonNull
    public final AppCompatTextView tvUserAction;

    @NonNull
    public final AppCompatTextView tvUserName;

    /**
     * Private, so instances come only from bind, after all nine lookups have succeeded; the
     * constructor stores the references without checking them again.
     */
    private DialogUserActionsBinding(@NonNull LinearLayoutCompat rootView,
                                     @NonNull AppCompatImageButton btnBack,
                                     @NonNull CardView card1,
                                     @NonNull CardView card2,
                                     @NonNull LinearLayoutCompat lnTrustScore,
                                     @NonNull RecyclerView rvActions,
                                     @NonNull MaterialTextView tvPopular,
                                     @NonNull MaterialTextView tvTrustScore,
                                     @NonNull AppCompatTextView tvUserAction,
                                     @NonNull AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.card1 = card1;
        this.card2 = card2;
        this.lnTrustScore = lnTrustScore;
        this.rvActions = rvActions;
        this.tvPopular = tvPopular;
        this.tvTrustScore = tvTrustScore;
        this.tvUserAction = tvUserAction;
        this.tvUserName = tvUserName;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserActionsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is passed only for layout parameters, with attachToRoot false, so inflate
        // returns the layout's own root and not the parent. Attaching is done by the explicit
        // addView below. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_user_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserActionsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any null lookup jump straight to the error path with id still
        // set to the failing view's id. Because the checks run in field order, the earliest
        // missing view is reported. If both card2 and tvUserName were absent, the loop stops at
        // card2, and tvUserName is never searched.
        missingId:
        {
            id = R.id.btnBack;
            AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.card1;
            CardView card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.card2;
            CardView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.lnTrustScore;
            LinearLayoutCompat lnTrustScore = ViewBindings.findChildViewById(rootView, id);
            if (lnTrustScore == null) {
                break missingId;
            }

            id = R.id.rvActions;
            RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
            if (rvActions == null) {
                break missingId;
            }

            id = R.id.tvPopular;
            MaterialTextView tvPopular = ViewBindings.findChildViewById(rootView, id);
            if (tvPopular == null) {
                break missingId;
            }

            id = R.id.tvTrustScore;
            MaterialTextView tvTrustScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTrustScore == null) {
                break missingId;
            }

            id = R.id.tvUserAction;
            AppCompatTextView tvUserAction = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAction == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Fields are passed in the same order as the constructor parameters. The root cast
            // requires the layout's top element to be a LinearLayoutCompat, or ClassCastException
            // is thrown.
            return new DialogUserActionsBinding(
                    (LinearLayoutCompat) rootView,
                    btnBack,
                    card1,
                    card2,
                    lnTrustScore,
                    rvActions,
                    tvPopular,
                    tvTrustScore,
                    tvUserAction,
                    tvUserName);
        }

        // Converts the failing id into its package:type/entry resource name for the exception
        // message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
