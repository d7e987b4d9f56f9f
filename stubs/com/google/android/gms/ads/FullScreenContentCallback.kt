// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of Google Mobile Ads (not
// served): events of an interstitial or rewarded ad being shown.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdDismissedFullScreenContent() {}
}
