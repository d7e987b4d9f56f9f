/*
 * Wraps the subscriptions payload under the JSON "data" key; extends Model and is Serializable.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionsResponse(
    @SerializedName("data")
    val data: Data
) : Model(), Serializable
