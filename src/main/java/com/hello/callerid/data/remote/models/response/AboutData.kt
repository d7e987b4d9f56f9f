/*
 * Gson response wrapper that maps the JSON data object onto About and extends Model.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class AboutData(
    @SerializedName("data")
    val about: About
) : Model()
