/*
 * Sends a click inside the social-accounts dialog to its close handler or its submit handler, with
 * the dialog captured at construction as the first argument.
 */
package app.ixlerix;

import android.view.View;

import com.hello.callerid.ui.editProfile.dialogs.AddingSocialAccountsDialog;

public final class SocialAccountsClickListener implements View.OnClickListener {
    // Selects which click handler runs
    public final int kind;
    public final AddingSocialAccountsDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddingSocialAccountsDialog.onCloseClick(this.dialog, view);
                return;
            // Kinds other than 0, including negative values, run the submit path.
            default:
                AddingSocialAccountsDialog.onSubmitClick(this.dialog, view);
                return;
        }
    }

    public SocialAccountsClickListener(AddingSocialAccountsDialog addingSocialAccountsDialog, int i) {
        this.kind = i;
        this.dialog = addingSocialAccountsDialog;
    }

}
