/*
 * Defers one of four ContactDetailsActivity actions into a Runnable; the id chosen at construction
 * selects which static action runs against the stored activity.
 */
package com.hello.callerid.ui.contactDetails;

public final class ContactDetailsActionRunnable implements Runnable {
    public final int id;
    public final ContactDetailsActivity activity;

    public ContactDetailsActionRunnable(ContactDetailsActivity contactDetailsActivity, int i) {
        this.id = i;
        this.activity = contactDetailsActivity;
    }

    @Override
    public final void run() {
        // Ids 0 and 2 lead to the second and first user-error actions; the order is reversed
        // against their names.
        switch (this.id) {
            case 0:
                ContactDetailsActivity.onDisplayUserErrorSecondAction(this.activity);
                return;
            case 1:
                ContactDetailsActivity.onAddUserToMyNetworkAction(this.activity);
                return;
            case 2:
                ContactDetailsActivity.onDisplayUserErrorFirstAction(this.activity);
                return;
            // Ids 3 and above, and any negative id, all run the report-as-spam action.
            default:
                ContactDetailsActivity.onReportAsSpamAction(this.activity);
                return;
        }
    }
}
