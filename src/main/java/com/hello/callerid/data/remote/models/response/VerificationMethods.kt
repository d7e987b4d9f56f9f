package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

/**
 * The list may be missing, which the verify screen treats as no methods.
 */
data class VerificationMethods(
    @SerializedName("verification_methods")
    val verificationMethods: MutableList<VerificationMethod>?
)
