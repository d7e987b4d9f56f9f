/*
 * Dispatches keyboard editor actions to one of three screens, chosen by a kind number stored with
 * the target.
 */
package com.fenlelia.leku;

import android.view.KeyEvent;
import android.widget.TextView;

import com.hello.callerid.ui.contactDetails.dialogs.AddNameOrEmailDialog;
import com.hello.callerid.ui.search.SearchActivity;

public final class c implements android.widget.TextView.OnEditorActionListener {

    /**
     * Kind 0 expects a LocationPickerActivity and kind 1 an AddNameOrEmailDialog. Any other value
     * expects a SearchActivity.
     */
    public final int a;
    public final Object b;

    @Override
    public final boolean onEditorAction(
            TextView textView, int actionId, KeyEvent keyEvent) {
        // The handler's boolean is returned unchanged, and TextView treats true as meaning the
        // action was consumed.
        switch (this.a) {
            case 0:
                return LocationPickerActivity.n((LocationPickerActivity) this.b, textView, actionId, keyEvent);
            case 1:
                return AddNameOrEmailDialog.onEditorAction((AddNameOrEmailDialog) this.b, textView, actionId, keyEvent);
            default:
                return SearchActivity.onSearchKeyAction((SearchActivity) this.b, textView, actionId, keyEvent);
        }
    }

    public c(Object target, int kind) {

        this.a = kind;
        this.b = target;

    }
}
