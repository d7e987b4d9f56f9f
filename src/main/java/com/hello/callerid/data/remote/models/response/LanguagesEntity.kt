/*
 * Gson maps the "languages" array onto LanguageEntity items, one per app language.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class LanguagesEntity(
    @SerializedName("languages")
    val languageEntities: List<LanguageEntity>
)
