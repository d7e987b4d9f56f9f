/*
 * Envelope mapping the response's "data" object to TermsAndCondition, extending Model.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class TermsAndConditionData(
    @SerializedName("data")
    val termsAndCondition: TermsAndCondition
) : Model()
