/*
 * Reads "data" as a nullable SearchResponseData, whose only field is authInfo, and extends Model.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SearchResponseError(
    @SerializedName("data")
    val `data`: SearchResponseData?
): Model(), Serializable
