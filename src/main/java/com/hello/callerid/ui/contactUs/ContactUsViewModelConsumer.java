/*
 * Acts as an RxJava Consumer that forwards each emitted value, together with a stored Kotlin
 * callback, to one of thirty static success or error handlers across six view models. The id picks
 * the handler, so one class can supply both the success and the error consumer of a subscription
 * by building two instances with adjacent ids.
 */
package com.hello.callerid.ui.contactUs;

import com.hello.callerid.ui.editProfile.EditProfileViewModel;
import com.hello.callerid.ui.faq.FaqViewModel;
import com.hello.callerid.ui.hideNumber.HideNumberViewModel;
import com.hello.callerid.ui.home.fragments.history.HistoryViewModel;
import com.hello.callerid.ui.home.fragments.premium.PremiumViewModel;
import com.hello.callerid.ui.home.fragments.search.SearchHomeViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Ids come in pairs: an even id is a success handler and the odd id after it is the matching error
 * handler for the same operation.
 */
public final class ContactUsViewModelConsumer implements Consumer {
    public final int id;
    /**
     * Held as a raw Function1 and passed on unchanged; this class never calls it itself.
     */
    public final Function1 callback;

    /**
     * Id 22, for example, makes accept call HistoryViewModel.onGetHistorySuccess with the emitted
     * value and this callback.
     */
    public ContactUsViewModelConsumer(int i, Function1 function1) {
        this.id = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // accept runs once per value RxJava delivers, so the same handler and callback are reused
        // for each emission.
        switch (this.id) {
            case 0:
                ContactUsViewModel.onAdd1MyNetworkToSpamSuccess(obj, this.callback);
                return;
            case 1:
                ContactUsViewModel.onAdd1MyNetworkToSpamError(obj, this.callback);
                return;
            case 2:
                EditProfileViewModel.onSwitchToPersonalAccountSuccess(obj, this.callback);
                return;
            case 3:
                EditProfileViewModel.onSwitchToPersonalAccountError(obj, this.callback);
                return;
            case 4:
                EditProfileViewModel.onUpdateCompanyProfileSuccess(obj, this.callback);
                return;
            case 5:
                EditProfileViewModel.onUpdateCompanyProfileError(obj, this.callback);
                return;
            case 6:
                EditProfileViewModel.onUpdatePersonalProfileSuccess(obj, this.callback);
                return;
            case 7:
                EditProfileViewModel.onUpdatePersonalProfileError(obj, this.callback);
                return;
            case 8:
                FaqViewModel.onGetSuccess(obj, this.callback);
                return;
            case 9:
                FaqViewModel.onGetError(obj, this.callback);
                return;
            // Ids 10 to 13 give the second add-to-spam pair before the first, so the numbering
            // does not follow the handler names.
            case 10:
                HideNumberViewModel.onAddToSpamSecondSuccess(obj, this.callback);
                return;
            case 11:
                HideNumberViewModel.onAddToSpamSecondError(obj, this.callback);
                return;
            case 12:
                HideNumberViewModel.onAddToSpamFirstSuccess(obj, this.callback);
                return;
            case 13:
                HideNumberViewModel.onAddToSpamFirstError(obj, this.callback);
                return;
            case 14:
                HideNumberViewModel.onPurchaseFirstSuccess(obj, this.callback);
                return;
            case 15:
                HideNumberViewModel.onPurchaseFirstError(obj, this.callback);
                return;
            case 16:
                HideNumberViewModel.onPurchaseSecondSuccess(obj, this.callback);
                return;
            case 17:
                HideNumberViewModel.onPurchaseSecondError(obj, this.callback);
                return;
            case 18:
                HistoryViewModel.onDeleteHistorySuccess(obj, this.callback);
                return;
            case 19:
                HistoryViewModel.onDeleteHistoryError(obj, this.callback);
                return;
            case 20:
                HistoryViewModel.onClearHistorySuccess(obj, this.callback);
                return;
            case 21:
                HistoryViewModel.onClearHistoryError(obj, this.callback);
                return;
            case 22:
                HistoryViewModel.onGetHistorySuccess(obj, this.callback);
                return;
            case 23:
                HistoryViewModel.onGetHistoryError(obj, this.callback);
                return;
            case 24:
                PremiumViewModel.onGetPackagesSuccess(obj, this.callback);
                return;
            case 25:
                PremiumViewModel.onGetPackagesError(obj, this.callback);
                return;
            case 26:
                PremiumViewModel.onPurchaseSuccess(obj, this.callback);
                return;
            case 27:
                PremiumViewModel.onPurchaseError(obj, this.callback);
                return;
            case 28:
                SearchHomeViewModel.onClearHistorySuccess(obj, this.callback);
                return;
            // Id 29, and any id above 29 or below 0, reaches the search-history clear error
            // handler.
            default:
                SearchHomeViewModel.onClearHistoryError(obj, this.callback);
                return;
        }
    }
}
