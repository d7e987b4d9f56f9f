/*
 * Unwraps the "user" object nested inside a profile-update response's data.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class UpdateProfileUser(
    @SerializedName("user")
    val user: User
)
