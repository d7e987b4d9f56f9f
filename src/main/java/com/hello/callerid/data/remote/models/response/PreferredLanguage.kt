/*
 * Language entry, parsed by Gson, that pairs an ISO code with its English and native display
 * names.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class PreferredLanguage(
    @SerializedName("english_name")
    val englishName: String,
    @SerializedName("lang_iso")
    val langIso: String,
    @SerializedName("native_name")
    val nativeName: String
)
