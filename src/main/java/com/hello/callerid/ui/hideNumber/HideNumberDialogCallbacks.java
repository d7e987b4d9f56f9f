/*
 * Adapter that lets one HideNumberDialog receive three kinds of callbacks: billing SKU details,
 * billing purchase history and keyboard visibility changes. Each listener method forwards its
 * arguments unchanged to a static HideNumberDialog method, with the held dialog passed first.
 */
package com.hello.callerid.ui.hideNumber;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public final class HideNumberDialogCallbacks implements SkuDetailsResponseListener, PurchaseHistoryResponseListener, KeyboardVisibilityEventListener {
    public final HideNumberDialog dialog;


    public HideNumberDialogCallbacks(HideNumberDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List list) {
        HideNumberDialog.onPurchaseHistoryResult(dialog,billingResult, list);
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        HideNumberDialog.onSkuDetailsResult(dialog,billingResult, list);
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        HideNumberDialog.onKeyboardVisibilityChanged(dialog,z);
    }
}
