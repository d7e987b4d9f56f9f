// Stand-in for com.android.billingclient.api.BillingClientStateListener of Play Billing (the
// SkuDetails-level API the app calls).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
