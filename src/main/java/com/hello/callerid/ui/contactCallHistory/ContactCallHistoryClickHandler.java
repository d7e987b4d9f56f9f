/*
 * One listener type for five ContactCallHistoryActivity click handlers; the id stored at
 * construction picks which static handler receives the activity and the clicked view.
 */
package com.hello.callerid.ui.contactCallHistory;

import android.view.View;

public final class ContactCallHistoryClickHandler implements View.OnClickListener {
    public final int id;
    public final ContactCallHistoryActivity activity;

    public ContactCallHistoryClickHandler(ContactCallHistoryActivity contactCallHistoryActivity, int i) {
        this.id = i;
        this.activity = contactCallHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 3 each map to one named handler; the switch returns right after the call, so
        // exactly one handler runs per click.
        switch (this.id) {
            case 0:
                ContactCallHistoryActivity.onSetupUiClick(this.activity, view);
                return;
            case 1:
                ContactCallHistoryActivity.onRequestPermissionsClick(this.activity, view);
                return;
            case 2:
                ContactCallHistoryActivity.onShowMessageFirstClick(this.activity, view);
                return;
            case 3:
                ContactCallHistoryActivity.onShowMessageSecondClick(this.activity, view);
                return;
            // Id 4 and every value outside 0 to 3, negatives included, reach the message dialog
            // handler.
            default:
                ContactCallHistoryActivity.onDisplayMessageDialogClick(this.activity, view);
                return;
        }
    }
}
