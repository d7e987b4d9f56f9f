/*
 * Gson maps the JSON subscriptions array into this single-field wrapper.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("subscriptions")
    val subscriptions: List<SubscriptionRes>
)
