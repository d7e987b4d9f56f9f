/*
 * Sends a click to one of two static BusinessTypesActivity handlers, chosen by the id given at
 * construction and held on the activity passed in.
 */
package com.hello.callerid.ui.businessTypes;

import android.view.View;

public final class BusinessTypesClickHandler implements View.OnClickListener {
    public final int id;
    public final BusinessTypesActivity activity;

    public BusinessTypesClickHandler(BusinessTypesActivity businessTypesActivity, int i) {
        this.id = i;
        this.activity = businessTypesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            // Id 0 maps to the second-click handler, not the first, so the numbering runs opposite
            // to the handler names.
            case 0:
                BusinessTypesActivity.onSetupUiSecondClick(this.activity, view);
                return;
            default:
                BusinessTypesActivity.onSetupUiFirstClick(this.activity, view);
                return;
        }
    }
}
