/*
 * Wraps a ContactDetailsActivity and a string so that one of two static add-to-network actions can
 * run later with that string, picked by the id.
 */
package com.hello.callerid.ui.contactDetails;

public final class ContactDetailsNumberRunnable implements Runnable {
    public final int id;
    public final ContactDetailsActivity activity;
    /**
     * Passed unchanged to whichever action runs; the class never checks it for null.
     */
    public final String value;

    public ContactDetailsNumberRunnable(ContactDetailsActivity contactDetailsActivity, String str, int i) {
        this.id = i;
        this.activity = contactDetailsActivity;
        this.value = str;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ContactDetailsActivity.onAdd2MyNetworkSecondAction(this.activity, this.value);
                return;
            // Every id except 0 runs the first action, so 0 selects the second one.
            default:
                ContactDetailsActivity.onAdd2MyNetworkFirstAction(this.activity, this.value);
                return;
        }
    }
}
