/*
 * Gson reads the "data" object of a search reply into a Data2 value.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SearchResponse(
    @SerializedName("data")
    val `data`: Data2
): Model(), Serializable
