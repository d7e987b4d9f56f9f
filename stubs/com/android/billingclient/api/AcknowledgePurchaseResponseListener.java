// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener of Play Billing
// (the SkuDetails-level API the app calls).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
