/*
 * Gson reads the "data" object into a ProfessionList, and the class also extends Model.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Professions(
    @SerializedName("data")
    val `data`: ProfessionList
): Model(), Serializable
