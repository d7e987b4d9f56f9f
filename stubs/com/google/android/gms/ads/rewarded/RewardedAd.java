// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of Google Mobile Ads (not served):
// every load succeeds, on the main thread, and a shown ad earns its reward (1 "reward") and is
// dismissed. The reward-callback address that the ad network's console would hold is the setting
// rewardCallbackUrl (null: no callback): a shown ad with server-side verification options first
// calls it with GET ?user_id=...&custom_data=..., as the network's server-side verification does.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class RewardedAd {
    /** The app server's reward callback, e.g. "http://127.0.0.1:8080/webhook/reward"; null makes no call. */
    public static String rewardCallbackUrl;

    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private ServerSideVerificationOptions serverSideVerificationOptions;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public ServerSideVerificationOptions getServerSideVerificationOptions() {
        return serverSideVerificationOptions;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.serverSideVerificationOptions = options;
    }

    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        // The network's server makes the callback, off the app's main thread, before the app hears of the reward.
        new Thread(() -> {
            if (rewardCallbackUrl != null && serverSideVerificationOptions != null) callRewardCallback();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
                onUserEarnedRewardListener.onUserEarnedReward(REWARD);
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
            });
        }).start();
    }

    private void callRewardCallback() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(rewardCallbackUrl
                    + "?user_id=" + URLEncoder.encode(String.valueOf(serverSideVerificationOptions.getUserId()), StandardCharsets.UTF_8.name())
                    + "&custom_data=" + URLEncoder.encode(String.valueOf(serverSideVerificationOptions.getCustomData()), StandardCharsets.UTF_8.name()))
                    .openConnection();
            Log.d("RewardedAd", "reward callback: " + c.getResponseCode());
            c.disconnect();
        } catch (IOException e) {
            Log.w("RewardedAd", "reward callback failed", e);
        }
    }
}
