/*
 * Gson response model holding one description string.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class About(
    @SerializedName("description")
    val description: String
)
