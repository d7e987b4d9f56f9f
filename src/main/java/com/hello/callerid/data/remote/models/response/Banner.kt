/*
 * Gson response model for one banner, with its id and image string.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * type is read from JSON key action_type.
 */
data class Banner(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("action_type")
    val type: Int
) : Serializable
