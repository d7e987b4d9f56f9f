/*
 * Billing listener that sends consume results to HideNumberDialog and acknowledge results to one
 * of two premium screens' logging methods. The consume path ignores the index and only the
 * acknowledge path uses it, so one class serves several purchase flows.
 */
package com.hello.callerid.ui.hideNumber;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.hello.callerid.ui.home.fragments.premium.PremiumFragment;
import com.hello.callerid.ui.premium.PremiumActivity;

public final class PurchaseResponseCallbacks implements ConsumeResponseListener, AcknowledgePurchaseResponseListener {
    // Selects which screen handles the acknowledge result.
    public final int caseIndex;


    public PurchaseResponseCallbacks(int caseIndex) {
        this.caseIndex = caseIndex;
    }


    @Override
    public final void onConsumeResponse(BillingResult billingResult, String str) {
        HideNumberDialog.onConsumeResult(billingResult, str);
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only 1 routes to PremiumFragment; 0 and every other value go to PremiumActivity.
        switch (caseIndex) {
            case 1:
                PremiumFragment.logAcknowledgeResult(billingResult);
                break;
            default:
                PremiumActivity.logAcknowledgeResult(billingResult);
                break;
        }
    }
}
