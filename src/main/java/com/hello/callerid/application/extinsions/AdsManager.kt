/*
 * Keeps at most one loaded interstitial and one loaded rewarded ad for the activity. Each kind has
 * a loading flag that stops a second request, and a show-when-loaded flag that lets the load
 * callback carry out a show call made before the ad arrived. The show methods clear the cached ad
 * before showing it, and once it is dismissed they start loading the next one. Rewarded ads report
 * progress to the activity itself when it implements UserEarnedRewardListener. Every load and show
 * method first returns early for a premium user.
 */
package com.hello.callerid.application.extinsions

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.ui.home.HomeActivity

/**
 * Banner, interstitial and rewarded AdMob ads of one activity. Ads are for free users only: for a
 * premium user nothing is loaded or shown.
 */
class AdsManager(private val activity: Activity) {

    /**
     * Told about the rewarded ad of a screen: loading, loaded, failed, reward earned, and closed
     * (startSearchUsingRewardedPoint, which decides by the reward whether to search).
     */
    interface UserEarnedRewardListener {
        fun startSearchUsingRewardedPoint()
        fun onFailedLoadingRewardListener()
        fun onRewardedAdLoadedSuccessfully()
        fun onUserEarnedRewardListener()
        fun onLoadingRewardedAd()
    }

    companion object {
        const val TAG = "AdsManager"
    }

    private var interstitialAd: InterstitialAd? = null
    /**
     * True from the start of InterstitialAd.load until either callback runs, so repeated calls
     * cannot start parallel loads.
     */
    private var isLoadingInterstitial = false
    /**
     * Set when a show was requested while no interstitial was ready; onAdLoaded consumes it and a
     * load failure clears it.
     */
    private var showInterstitialWhenLoaded = false
    private var rewardedAd: RewardedAd? = null
    private var isLoadingRewarded = false
    /**
     * Same role as showInterstitialWhenLoaded, for a rewarded show request that arrives while a
     * load is already running.
     */
    private var showRewardedWhenLoaded = false

    /**
     * Read anew on each access; if the activity does not implement the interface, every listener
     * call is skipped through the safe call.
     */
    private val rewardListener: UserEarnedRewardListener?
        get() = activity as? UserEarnedRewardListener

    /**
     * Missing user data counts as free: null != true is true, so ads load until premium status is
     * known.
     */
    private fun isFreeUser(): Boolean =
        BaseApplication.getInstance().pref.getUserData()?.isUserPremium() != true

    fun initAdmobAds() {
        MobileAds.initialize(activity) { Log.d(TAG, "initialized") }
    }

    /**
     * Puts a banner in the container, replacing what it held.
     */
    fun loadBannerAdMob(container: ViewGroup) {
        if (!isFreeUser()) return
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = activity.getString(R.string.banner_ad_unit_id)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, "banner onAdFailedToLoad: ${adError.code}")
            }
        }
        // Removing old views, including an earlier banner, means repeated calls leave only one
        // banner in the container.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadInterstitialAdAdmob() {
        // Returns when an ad is cached or a load is running, so a new load starts only after the
        // previous ad was used or its load failed.
        if (!isFreeUser() || interstitialAd != null || isLoadingInterstitial) return
        isLoadingInterstitial = true
        InterstitialAd.load(
            activity,
            activity.getString(R.string.interstitial_ad_unit_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoadingInterstitial = false
                    interstitialAd = ad
                    if (showInterstitialWhenLoaded) {
                        showInterstitialWhenLoaded = false
                        // The flag is cleared first; showInterstitialAdmob then finds the ad just
                        // stored and shows it.
                        showInterstitialAdmob()
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, "interstitial onAdFailedToLoad: ${adError.code}")
                    isLoadingInterstitial = false
                    interstitialAd = null
                    // Dropping the pending flag means a later successful load does not show an ad
                    // that no caller is still waiting for.
                    showInterstitialWhenLoaded = false
                }
            })
    }

    /**
     * Shows the loaded interstitial and stamps HomeActivity.LAST_TIME_AD_SHOWN. With
     * loadIfNeeded, an interstitial not loaded yet is loaded and shown once it arrives; each shown
     * ad is replaced by a new load.
     */
    fun showInterstitialAdmob(loadIfNeeded: Boolean = false) {
        if (!isFreeUser()) return
        val ad = interstitialAd
        if (ad == null) {
            if (loadIfNeeded) {
                showInterstitialWhenLoaded = true
                loadInterstitialAdAdmob()
            }
            return
        }
        // Attached before show: dismissal clears the slot and preloads the next interstitial,
        // while a failed show only clears it and loads nothing.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                loadInterstitialAdAdmob()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
            }
        }
        HomeActivity.LAST_TIME_AD_SHOWN = System.currentTimeMillis()
        ad.show(activity)
        // Cleared right after show, so a second call cannot show the same ad object again.
        interstitialAd = null
    }

    /**
     * Loads a rewarded ad whose reward the server checks by user id and token. With showAfterLoad
     * the ad is shown as soon as it is loaded, and the listener is told about the loading.
     */
    fun loadRewardedAd(activity: Activity, userId: String, token: String, showAfterLoad: Boolean) {
        if (!isFreeUser()) return
        // While a load runs, a show request only raises the flag; the running load keeps the
        // userId and token captured by the call that started it.
        if (isLoadingRewarded) {
            if (showAfterLoad) {
                showRewardedWhenLoaded = true
                rewardListener?.onLoadingRewardedAd()
            }
            return
        }
        // A cached ad is reused rather than reloaded.
        if (rewardedAd != null) {
            if (showAfterLoad) showRewardedAd(activity, userId, token)
            return
        }
        isLoadingRewarded = true
        if (showAfterLoad) rewardListener?.onLoadingRewardedAd()
        RewardedAd.load(
            activity,
            activity.getString(R.string.rewarded_ad_unit_id),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    isLoadingRewarded = false
                    // Verification data comes from the userId and token of the call that started
                    // this load.
                    ad.setServerSideVerificationOptions(
                        ServerSideVerificationOptions.Builder().setUserId(userId).setCustomData(token).build()
                    )
                    rewardedAd = ad
                    // Shows if this call asked to, or if another call asked while this load was
                    // running.
                    if (showAfterLoad || showRewardedWhenLoaded) {
                        showRewardedWhenLoaded = false
                        rewardListener?.onRewardedAdLoadedSuccessfully()
                        showRewardedAd(activity, userId, token)
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, "rewarded onAdFailedToLoad: ${adError.code}")
                    isLoadingRewarded = false
                    rewardedAd = null
                    // Read before the flag is cleared; swapping the two steps would lose a waiting
                    // request, and the listener would never hear of the failure.
                    val notify = showAfterLoad || showRewardedWhenLoaded
                    showRewardedWhenLoaded = false
                    if (notify) rewardListener?.onFailedLoadingRewardListener()
                }
            })
    }

    /**
     * Shows the rewarded ad, loading it first when none is ready. Closing the ad calls
     * startSearchUsingRewardedPoint; a new ad is then loaded for the next time.
     */
    fun showRewardedAd(activity: Activity, userId: String, token: String) {
        if (!isFreeUser()) return
        val ad = rewardedAd
        if (ad == null) {
            // No ad is ready, so it loads with showAfterLoad true: the listener is told about the
            // loading, and onAdLoaded calls this method again.
            loadRewardedAd(activity, userId, token, true)
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                rewardedAd = null
                rewardListener?.startSearchUsingRewardedPoint()
                // Preloaded without showAfterLoad, so the ad stays cached until the next show
                // call.
                loadRewardedAd(activity, userId, token, false)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                rewardedAd = null
                // A show failure is reported through the same listener method as a load failure.
                rewardListener?.onFailedLoadingRewardListener()
            }
        }
        rewardedAd = null
        // The lambda is the reward callback; the search itself starts only on dismissal, in
        // startSearchUsingRewardedPoint.
        ad.show(activity) { rewardListener?.onUserEarnedRewardListener() }
    }
}
