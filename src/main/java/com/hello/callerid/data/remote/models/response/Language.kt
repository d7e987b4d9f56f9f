package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A title in one language, lang being its code, e.g. "en" or "ar".
 */
data class Language(
    @SerializedName("lang")
    val lang: String,
    @SerializedName("title")
    val title: String
) : Serializable
