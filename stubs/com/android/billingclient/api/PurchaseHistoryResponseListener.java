// Stand-in for com.android.billingclient.api.PurchaseHistoryResponseListener of Play Billing (the
// SkuDetails-level API the app calls).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
