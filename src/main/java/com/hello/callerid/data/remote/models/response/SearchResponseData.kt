/*
 * Carries the "auth_info" object, which stays null when the JSON leaves it out.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SearchResponseData(
    @SerializedName("auth_info")
    val authInfo: AuthInfo?
): Serializable
