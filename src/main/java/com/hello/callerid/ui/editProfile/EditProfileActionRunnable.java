/*
 * Queues one of two EditProfileActivity actions as a Runnable, picked by the id fixed at
 * construction.
 */
package com.hello.callerid.ui.editProfile;

public final class EditProfileActionRunnable implements Runnable {
    public final int id;
    public final EditProfileActivity activity;

    public EditProfileActionRunnable(EditProfileActivity editProfileActivity, int i) {
        this.id = i;
        this.activity = editProfileActivity;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                EditProfileActivity.onObserveCompanyProfileAction(this.activity);
                return;
            // Any id except 0 runs the success action, so only 0 observes the company profile.
            default:
                EditProfileActivity.onSuccessAction(this.activity);
                return;
        }
    }
}
