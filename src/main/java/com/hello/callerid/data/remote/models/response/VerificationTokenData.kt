package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The user sends messageToSend to verificationMethod.phone; token is then sent back as otp_token.
 */
data class VerificationTokenData(
    @SerializedName("token")
    val token: String?,
    @SerializedName("message_to_send")
    val messageToSend: String?,
    @SerializedName("verification_method")
    val verificationMethod: VerificationMethod?
) : Serializable
