/*
 * Serializable profession record, parsed by Gson, with an id, a title and an optional image. Its
 * creation and update timestamps are kept as raw strings exactly as the server sends them.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Profession(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("updated_at")
    val updatedAt: String
) : Serializable
