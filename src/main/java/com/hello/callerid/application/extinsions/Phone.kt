/*
 * Holds one phone entry parsed by Gson. The iso field reads the JSON key "code", and code reads
 * "isoCode".
 */
package com.hello.callerid.application.extinsions

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("code")
    val iso: String,
    @SerializedName("isoCode")
    val code: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("internationalNumber")
    val internationalNumber: String

)
