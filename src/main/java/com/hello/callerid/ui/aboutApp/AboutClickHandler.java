/*
 * Routes a click to one of two static AboutActivity handlers, picked by the id fixed at
 * construction, so one listener class can serve two views.
 */
package com.hello.callerid.ui.aboutApp;

import android.view.View;

public final class AboutClickHandler implements View.OnClickListener {
    public final int id;
    public final AboutActivity activity;

    public AboutClickHandler(AboutActivity aboutActivity, int i) {
        this.id = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                AboutActivity.onSetupUiSecondClick(this.activity, view);
                return;
            // Any id other than 0 lands here, so 1, 7 or -1 all run the first-click handler.
            default:
                AboutActivity.onSetupUiFirstClick(this.activity, view);
                return;
        }
    }
}
