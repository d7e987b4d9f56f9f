/*
 * Gson fills these fields from a purchase JSON record, and each SerializedName keeps the JSON key
 * exactly as the record spells it.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PurchaseOriginalJson(
    @SerializedName("developerPayload")
    val developerPayload: Any?,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("purchaseTime")
    val purchaseTime: Long,
    @SerializedName("purchaseToken")
    val purchaseToken: String,
    @SerializedName("quantity")
    val quantity: Int
): Serializable
