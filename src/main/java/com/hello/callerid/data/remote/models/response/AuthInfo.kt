/*
 * Gson response model carrying ad timing values as nullable strings, plus ad flags.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * showAddButton reads JSON key enable_ads, separate from show_ad.
 */
data class AuthInfo(
    @SerializedName("ad_last_time")
    val adLastTime: String?,
    @SerializedName("remaining_duration")
    val remainingDuration: String?,
    @SerializedName("show_ad")
    val showAd: Boolean,
    @SerializedName("enable_ads")
    val showAddButton: Boolean?
): Serializable
