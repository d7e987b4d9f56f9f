// Stand-in for com.google.android.gms.ads.AdLoadCallback of Google Mobile Ads (not served).
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
