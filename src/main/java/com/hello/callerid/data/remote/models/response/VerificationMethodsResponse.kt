/*
 * The Model envelope, whose "data" object carries a verification methods list that may be missing.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class VerificationMethodsResponse(
    @SerializedName("data")
    val `data`: VerificationMethods
) : Model()
