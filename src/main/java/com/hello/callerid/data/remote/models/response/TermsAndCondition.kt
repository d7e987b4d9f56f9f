/*
 * Holds the terms-and-conditions text read from the "terms_conditions" JSON field.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class TermsAndCondition(

    @SerializedName("terms_conditions")
    val termsConditions:String
)
