/*
 * Routes values emitted by RxJava streams to static handling methods in the caller-id service, the
 * statistics service and several view models, so one consumer class serves many subscriptions.
 * Each instance pairs a fixed case number with a Kotlin function. accept hands the incoming value
 * and that function to the static method the number picks, and that method decides what to do with
 * them. Most numbers come in result-and-error pairs, such as 16 and 17 for adding an email.
 */
package com.hello.callerid.application.services;

import com.hello.callerid.application.services.call.CallerIdService;
import com.hello.callerid.ui.aboutApp.AboutUsViewModel;
import com.hello.callerid.ui.banner.BannerViewModel;
import com.hello.callerid.ui.businessAccount.BusinessAccountViewModel;
import com.hello.callerid.ui.businessTypes.BusinessTypesViewModel;
import com.hello.callerid.ui.contactDetails.ContactDetailsViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared consumer; caseIndex selects which callback receives the value.
public final class DispatchingConsumer implements Consumer<Object> {
    /**
     * Fixed at construction. Values 0 to 28 each pick their own target, and any other value,
     * negative ones too, falls through to the default branch.
     */
    public final int caseIndex;
    /**
     * Passed unchanged to the selected static method; this class never calls it itself.
     */
    public final Function1 handler;

    public DispatchingConsumer(int caseIndex, Function1 handler) {
        this.caseIndex = caseIndex;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        // A consumer built with the wrong index still runs without error but delivers to an
        // unrelated screen or service, so the number used at each subscription must match the
        // method expected here.
        switch (caseIndex) {
            case 0: StatisticService.invokeUploadCallback(value, handler); break;
            case 1: StatisticService.invokeStatisticsCallback(value, handler); break;
            case 2: CallerIdService.dispatchSpamFailureResult(value, handler); break;
            case 3: CallerIdService.dispatchSpamAckResult(value, handler); break;
            case 4: CallerIdService.dispatchSpamReportResult(value, handler); break;
            case 5: CallerIdService.dispatchSpamReportError(value, handler); break;
            case 6: CallerIdService.dispatchSearchResponse(value, handler); break;
            case 7: CallerIdService.dispatchSearchError(value, handler); break;
            case 8: AboutUsViewModel.dispatchSuccess(value, handler); break;
            case 9: AboutUsViewModel.dispatchError(value, handler); break;
            case 10: BannerViewModel.invokeNext(value, handler); break;
            case 11: BannerViewModel.invokeError(value, handler); break;
            case 12: BusinessAccountViewModel.invokeCallback(value, handler); break;
            case 13: BusinessAccountViewModel.invokeCallbackSecond(value, handler); break;
            case 14: BusinessTypesViewModel.invokeCallback(value, handler); break;
            case 15: BusinessTypesViewModel.invokeCallbackSecond(value, handler); break;
            case 16: ContactDetailsViewModel.relayAddEmailResult(value, handler); break;
            case 17: ContactDetailsViewModel.relayAddEmailError(value, handler); break;
            case 18: ContactDetailsViewModel.relayTranslateResult(value, handler); break;
            case 19: ContactDetailsViewModel.relayTranslateError(value, handler); break;
            case 20: ContactDetailsViewModel.relayAddNameResult(value, handler); break;
            case 21: ContactDetailsViewModel.relayAddNameError(value, handler); break;
            case 22: ContactDetailsViewModel.relayReportSpamResult(value, handler); break;
            case 23: ContactDetailsViewModel.relayReportSpamError(value, handler); break;
            case 24: ContactDetailsViewModel.relayAddToHistoryResult(value, handler); break;
            case 25: ContactDetailsViewModel.relayAddToHistoryError(value, handler); break;
            case 26: ContactDetailsViewModel.relayReportNotSpamResult(value, handler); break;
            case 27: ContactDetailsViewModel.relayReportNotSpamError(value, handler); break;
            case 28: ContactDetailsViewModel.relayContactDetailsResult(value, handler); break;
            // Index 29 and every unlisted value land here.
            default: ContactDetailsViewModel.relayContactDetailsError(value, handler); break;
        }
    }
}
