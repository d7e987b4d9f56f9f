/*
 * When a dialog is shown, hands its DialogInterface to the static bottom-sheet setup of one of
 * seven dialog classes, chosen by the kind fixed at construction. The listener holds no dialog
 * reference, so each handler works only from the interface it is given.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.hello.callerid.ui.contactDetails.dialogs.AddNameOrEmailDialog;
import com.hello.callerid.ui.contactDetails.dialogs.TranslateDialog;
import com.hello.callerid.ui.editProfile.dialogs.AddingSocialAccountsDialog;
import com.hello.callerid.ui.home.fragments.blocked.ContactsDialog;
import com.hello.callerid.ui.home.fragments.premium.dilaogs.PremiumFeaturesDialog;
import com.hello.callerid.ui.search.dialogs.action.ActionDialog;
import com.hello.callerid.ui.tagging.QuickTaggingDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    // Selects which dialog's show handler runs
    public final int kind;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                AddNameOrEmailDialog.expandBottomSheet(dialogInterface);
                return;
            case 1:
                TranslateDialog.expandBottomSheet(dialogInterface);
                return;
            case 2:
                AddingSocialAccountsDialog.configureBottomSheet(dialogInterface);
                return;
            case 3:
                ContactsDialog.expandBottomSheet(dialogInterface);
                return;
            case 4:
                PremiumFeaturesDialog.expandBottomSheet(dialogInterface);
                return;
            case 5:
                ActionDialog.configureBottomSheet(dialogInterface);
                return;
            // Kind 6 and every value outside 0 to 5 reach QuickTaggingDialog.
            default:
                QuickTaggingDialog.applyBottomSheetState(dialogInterface);
                return;
        }
    }

    public DialogShowListener(int i) {
        this.kind = i;
    }

}
