/*
 * Groups a country's two-letter ISO code with the list of preferred languages offered for that
 * country.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class PreferredLanguagesItem(
    @SerializedName("country_iso2")
    val countryIso2: String,
    @SerializedName("preferred_languages")
    val preferredLanguages: List<PreferredLanguage>
)
