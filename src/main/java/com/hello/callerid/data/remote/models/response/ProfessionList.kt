/*
 * Gson maps the "professions" JSON array into a Serializable list of Profession entries.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProfessionList(
    @SerializedName("professions")
    val professions: List<Profession>
): Serializable
