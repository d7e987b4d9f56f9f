package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

/**
 * An app language from raw/languages.json; flag is the country code of its flag image.
 */
data class LanguageEntity(
    @SerializedName("lang_iso")
    val langIso: String,
    @SerializedName("english_name")
    val englishName: String,
    @SerializedName("native_name")
    val nativeName: String,
    @SerializedName("flag")
    val flag: String
)
