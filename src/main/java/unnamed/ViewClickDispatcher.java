/*
 * Lets one View.OnClickListener class serve many screens, dialogs, a service and library widgets.
 * The target stored at construction is cast to the class that kind selects, then handed with the
 * clicked view to that class's static click handler. Kind and target must agree. A target of
 * another class fails with ClassCastException when the view is clicked, not when the listener is
 * built, so a wrong pairing passes construction silently and only breaks on the first tap.
 */
package unnamed;

import android.view.View;

import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog;
import com.hello.callerid.application.base.ui.alert.types.TypesDialog;
import com.hello.callerid.application.services.call.CallerIdService;
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity;
import com.hello.callerid.ui.contactDetails.dialogs.TranslateDialog;
import com.hello.callerid.ui.home.fragments.blocked.ContactsDialog;
import com.hello.callerid.ui.home.fragments.dialer.HomeDialerFragment;
import com.hello.callerid.ui.home.fragments.premium.PremiumFragment;
import com.hello.callerid.ui.home.fragments.premium.dilaogs.PremiumFeaturesDialog;
import com.hello.callerid.ui.mytags.MyTagsActivity;
import com.hello.callerid.ui.premium.PremiumActivity;
import com.hello.callerid.ui.previewImage.PreviewImageDialogFragment;
import com.hello.callerid.ui.search.SearchActivity;
import com.hello.callerid.ui.search.dialogs.action.ActionDialog;
import com.hello.callerid.ui.whatsappLogin.WhatsAppLoginActivity;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioListAdapter;
import com.mikepenz.fastadapter.helpers.UndoHelper;

public final class ViewClickDispatcher implements View.OnClickListener {
    // Selects which target's click handler runs
    public final int kind;
    /**
     * Typed as Object because its class varies with kind. While a view keeps this listener, the
     * target stays reachable through it.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Case 0 targets InAppUpdate, and cases 1 to 3 target Facebook SDK dialogs and a tooltip.
        // Cases 4 to 18 target the app's dialogs, activities, fragments and CallerIdService, and
        // case 19 targets a view holder of an aspect-ratio list adapter.
        switch (this.kind) {
            case 0:
                InAppUpdate.onRestartClicked((InAppUpdate) this.target, view);
                return;
            case 1:
                WebDialog.a((WebDialog) this.target, view);
                return;
            case 2:
                DeviceAuthDialog.j((DeviceAuthDialog) this.target, view);
                return;
            case 3:
                ToolTipPopup.c((ToolTipPopup) this.target, view);
                return;
            case 4:
                AlertDialog.onContactUsClick((AlertDialog) this.target, view);
                return;
            case 5:
                TypesDialog.onCancelClick((TypesDialog) this.target, view);
                return;
            case 6:
                // Kind 6 casts to CallerIdService, so here the target is a service instance rather
                // than an activity, fragment or dialog.
                CallerIdService.onNoPointsOfferClick((CallerIdService) this.target, view);
                return;
            case 7:
                ContactDetailsActivity.onErrorRetryClick((ContactDetailsActivity) this.target, view);
                return;
            case 8:
                TranslateDialog.onBackClicked((TranslateDialog) this.target, view);
                return;
            case 9:
                ContactsDialog.dismissOnClick((ContactsDialog) this.target, view);
                return;
            case 10:
                HomeDialerFragment.onDialFabClick((HomeDialerFragment) this.target, view);
                return;
            case 11:
                // Kinds 11 and 14 both retry loading packages, one from a fragment and one from an
                // activity. The kind must still match the target's class even though the handlers
                // share a name.
                PremiumFragment.retryLoadPackages((PremiumFragment) this.target, view);
                return;
            case 12:
                PremiumFeaturesDialog.dismissOnClick((PremiumFeaturesDialog) this.target, view);
                return;
            case 13:
                MyTagsActivity.retryContactLoad((MyTagsActivity) this.target, view);
                return;
            case 14:
                PremiumActivity.retryLoadPackages((PremiumActivity) this.target, view);
                return;
            case 15:
                PreviewImageDialogFragment.onCloseClick((PreviewImageDialogFragment) this.target, view);
                return;
            case 16:
                SearchActivity.retrySearch((SearchActivity) this.target, view);
                return;
            case 17:
                ActionDialog.dismissOnClick((ActionDialog) this.target, view);
                return;
            case 18:
                WhatsAppLoginActivity.onBackButtonClicked((WhatsAppLoginActivity) this.target, view);
                return;
            case 19:
                AspectRatioListAdapter.AspectRatioItemViewHolder.a((AspectRatioListAdapter.AspectRatioItemViewHolder) this.target, view);
                return;
            // Kind 20 and every value outside 0 to 19 cast the target to UndoHelper. An unexpected
            // kind therefore fails at the cast unless the target happens to be an UndoHelper.
            default:
                UndoHelper.c((UndoHelper) this.target, view);
                return;
        }
    }

    public ViewClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

}
