package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable because the verify screen hands it to the WhatsApp login screen in an Intent.
 */
data class VerificationToken(
    @SerializedName("data")
    val verificationTokenData: VerificationTokenData?
) : Model(), Serializable
