/*
 * Gson model for one social link, read and written under the keys link and slug.
 */
package com.hello.callerid.data.remote.models.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable permits Java serialization of instances.
 */
data class SocialMediaLink(
    @SerializedName("link")
    val link: String,
    @SerializedName("slug")
    val slug: String
): Serializable
