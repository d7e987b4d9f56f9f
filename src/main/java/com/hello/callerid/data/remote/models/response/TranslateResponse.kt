/*
 * Maps the JSON "data" key to a NamesList; extends Model and is Serializable.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TranslateResponse(
    @SerializedName("data")
    val data: NamesList
) : Model(), Serializable
