/*
 * Gson response model for a business type, with timestamps kept as plain strings.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only image is declared nullable; the other fields are non-null types.
 */
data class BusinessType(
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
