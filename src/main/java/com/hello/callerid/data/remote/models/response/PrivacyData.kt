/*
 * Response wrapper that extends Model, whose "data" JSON object is parsed into the PrivacyPolicy
 * text holder.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class PrivacyData(
    @SerializedName("data")
    val privacyPolicy: PrivacyPolicy
) : Model()
