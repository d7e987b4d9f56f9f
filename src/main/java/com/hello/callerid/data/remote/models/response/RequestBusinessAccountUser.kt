/*
 * Holds the User that Gson reads from the nested "user" key.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class RequestBusinessAccountUser(
    @SerializedName("user")
    val user: User
)
