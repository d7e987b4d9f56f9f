/*
 * Pairs a page of contacts with auth info, which stays null when the JSON leaves it out.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Data2(
    @SerializedName("contacts")
    val contacts: ContactsList,
    @SerializedName("auth_info")
    val authInfo: AuthInfo?
): Serializable
