/*
 * Forwards a click to one of two static DialSettingsActivity handlers, picked by the id set at
 * construction.
 */
package com.hello.callerid.ui.dialSettings;

import android.view.View;

public final class DialSettingsClickHandler implements View.OnClickListener {
    public final int id;
    public final DialSettingsActivity activity;

    public DialSettingsClickHandler(DialSettingsActivity dialSettingsActivity, int i) {
        this.id = i;
        this.activity = dialSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            // Unlike the similar handlers in the about and business-type screens, id 0 here maps
            // to the first-click handler.
            case 0:
                DialSettingsActivity.onSetupUiFirstClick(this.activity, view);
                return;
            // Every nonzero id runs the second handler.
            default:
                DialSettingsActivity.onSetupUiSecondClick(this.activity, view);
                return;
        }
    }
}
