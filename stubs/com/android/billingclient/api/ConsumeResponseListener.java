// Stand-in for com.android.billingclient.api.ConsumeResponseListener of Play Billing (the
// SkuDetails-level API the app calls).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
