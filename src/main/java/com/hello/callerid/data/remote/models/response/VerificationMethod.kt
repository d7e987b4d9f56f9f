package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A way to verify the phone number, e.g. name "whatsapp"; phone is the number to message.
 */
data class VerificationMethod(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String?
) : Serializable
