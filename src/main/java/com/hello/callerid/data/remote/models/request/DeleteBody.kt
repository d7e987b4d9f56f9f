/*
 * Gson request body that sends a single string under the JSON key payload.
 */
package com.hello.callerid.data.remote.models.request

import com.google.gson.annotations.SerializedName

data class DeleteBody(
    @SerializedName("payload")
    val payloadString: String
)
