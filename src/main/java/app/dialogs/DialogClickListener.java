/*
 * Routes a click to the close handler or the save handler of an AddNameOrEmailDialog, passing the
 * dialog and the clicked view.
 */
package app.dialogs;

import android.view.View;

import com.hello.callerid.ui.contactDetails.dialogs.AddNameOrEmailDialog;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which dialog click handler runs
    public final int kind;
    public final AddNameOrEmailDialog dialog;

    public DialogClickListener(AddNameOrEmailDialog addNameOrEmailDialog, int i) {
        this.kind = i;
        this.dialog = addNameOrEmailDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddNameOrEmailDialog.onCloseClick(this.dialog, view);
                return;
            // Any kind other than 0, not only 1, runs the save handler.
            default:
                AddNameOrEmailDialog.onSaveClick(this.dialog, view);
                return;
        }
    }
}
