/*
 * Gson reads the "data" object into a RequestBusinessAccountUser; this class extends Model but is
 * not Serializable.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class RequestBusinessAccountResponse(
    @SerializedName("data")
    val `data`: RequestBusinessAccountUser
): Model()
