// Stand-in for com.android.billingclient.api.PurchaseHistoryRecord of Play Billing (the
// SkuDetails-level API the app calls).
package com.android.billingclient.api;

/**
 * Lacks Play Billing's getSku and getSignature; the product id is only in getOriginalJson.
 */
public class PurchaseHistoryRecord {
    private final String skuType;
    private final long purchaseTime;
    private final String purchaseToken;
    private final String originalJson;

    PurchaseHistoryRecord(String skuType, long purchaseTime, String purchaseToken, String originalJson) {
        this.skuType = skuType;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.originalJson = originalJson;
    }

    String getSkuType() {
        return skuType;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getDeveloperPayload() {
        return "";
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
