// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener of Play Billing (the
// SkuDetails-level API the app calls).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
