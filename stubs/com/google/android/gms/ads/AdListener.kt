// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads (not served).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}

    open fun onAdOpened() {}

    open fun onAdClicked() {}

    open fun onAdClosed() {}

    open fun onAdImpression() {}
}
