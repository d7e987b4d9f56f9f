/*
 * Routes a click in the quick-tagging dialog to one of two static handlers, each of which receives
 * the dialog and the clicked view.
 */
package app.tagging;

import android.view.View;

import com.hello.callerid.ui.tagging.QuickTaggingDialog;

public final class QuickTaggingClickListener implements View.OnClickListener {
    // Selects which click handler runs
    public final int kind;
    public final QuickTaggingDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QuickTaggingDialog.saveUploadTimeAndDismiss(this.dialog, view);
                return;
            // Kind 0 goes to the upload-time handler, and every other value reaches this one.
            default:
                QuickTaggingDialog.startStatisticWorkAndDismiss(this.dialog, view);
                return;
        }
    }

    public QuickTaggingClickListener(QuickTaggingDialog quickTaggingDialog, int i) {
        this.kind = i;
        this.dialog = quickTaggingDialog;
    }

}
