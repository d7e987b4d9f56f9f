/*
 * Top-level FAQ response: the payload sits under "data", and other fields come from Model.
 */
package com.hello.callerid.data.remote.models

import com.google.gson.annotations.SerializedName
import com.hello.callerid.data.remote.models.response.Model
import java.io.Serializable

data class FaqResponse(
    @SerializedName("data")
    val data: FaqData
) : Model(), Serializable
