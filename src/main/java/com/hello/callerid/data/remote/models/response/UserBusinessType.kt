package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The business type of a user's card, with its title in each language.
 */
data class UserBusinessType(
    @SerializedName("languages")
    val languages: List<Language>?
) : Serializable
