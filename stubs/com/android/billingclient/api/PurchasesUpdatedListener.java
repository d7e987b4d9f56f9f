// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener of Play Billing (the
// SkuDetails-level API the app calls).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
