/*
 * Top-level history reply, in which the JSON data object maps to a HistoryData of contacts.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HistoryResponse(
    @SerializedName("data") val data: HistoryData,
) : Model(), Serializable
