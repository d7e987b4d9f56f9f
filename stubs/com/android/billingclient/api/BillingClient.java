// Stand-in for com.android.billingclient.api.BillingClient of Play Billing (the SkuDetails-level
// API the app calls). A billing service, so it answers unpaid: it connects, returns the product
// details asked for, has no purchases and no purchase history, and a launched purchase ends with
// USER_CANCELED. Only test code may set paidForTest: then a launched purchase ends PURCHASED, and
// the purchases so made are owned and in the history while the switch stays on. All answers come
// on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    /** Set only by tests: true makes launched purchases succeed. No app code or start sets it. */
    public static volatile boolean paidForTest = false;

    // Purchases made while paidForTest was on, like the account's purchases in Play.
    private static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());
    private static final List<PurchaseHistoryRecord> history = Collections.synchronizedList(new ArrayList<>());

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context.getPackageName(), listener);
        }
    }

    private final String packageName;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(String packageName, PurchasesUpdatedListener listener) {
        this.packageName = packageName;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Always succeeds on the next main-loop turn; Play Billing binds to the Play Store service,
     * which can fail or later disconnect, and this stub never reports either.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        // Gives details for every id asked, known or not, holding only id and type; Play returns
        // only products set up for the app, with prices.
        for (String sku : params.getSkusList()) details.add(new SkuDetails(sku, params.getSkuType()));
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * Shows no purchase screen: the listener is answered at once, where Play Billing first opens
     * its purchase UI.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!paidForTest) {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
            return new BillingResult(BillingResponseCode.OK);
        }
        SkuDetails skuDetails = params.getSkuDetails();
        String token = UUID.randomUUID().toString();
        long time = System.currentTimeMillis();
        String json = originalJson(skuDetails.getSku(), time, token);
        Purchase purchase = new Purchase("GPA." + token, packageName, time, token);
        owned.add(purchase);
        history.add(new PurchaseHistoryRecord(skuDetails.getType(), time, token, json));
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * Sees only purchases made while paidForTest is on, and none once it is off; Play returns the
     * account's real history.
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        if (paidForTest) {
            synchronized (history) {
                for (PurchaseHistoryRecord record : history) {
                    if (record.getSkuType().equals(skuType)) records.add(record);
                }
            }
        }
        mainHandler.post(() -> responseListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = ownedPurchase(params.getPurchaseToken());
        if (purchase != null) purchase.acknowledge();
        int code = purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = ownedPurchase(params.getPurchaseToken());
        if (purchase != null) owned.remove(purchase);
        int code = purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> responseListener.onConsumeResponse(new BillingResult(code), params.getPurchaseToken()));
    }

    private static Purchase ownedPurchase(String purchaseToken) {
        if (!paidForTest) return null;
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
            }
        }
        return null;
    }

    private static String originalJson(String productId, long purchaseTime, String purchaseToken) {
        try {
            return new JSONObject()
                    .put("productId", productId)
                    .put("purchaseTime", purchaseTime)
                    .put("purchaseToken", purchaseToken)
                    .put("quantity", 1)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
