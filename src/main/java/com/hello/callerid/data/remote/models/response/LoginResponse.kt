package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user, with its API token, is nested under "data" then "user".
 */
data class LoginResponse(
    @SerializedName("data")
    val userData: UpdateProfileUser
) : Model()
