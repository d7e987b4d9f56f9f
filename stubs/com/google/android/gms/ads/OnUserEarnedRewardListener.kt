// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener of Google Mobile Ads (not
// served).
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
