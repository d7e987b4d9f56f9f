package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The user's own subscription state; 0 means the subscription is still running.
 */
data class Pivot(
    @SerializedName("is_expired")
    val isExpired: Int?
) : Serializable
