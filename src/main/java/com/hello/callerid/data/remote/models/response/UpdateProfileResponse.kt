/*
 * Maps the "data" object of a profile-update reply to UpdateProfileUser, extending Model.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class UpdateProfileResponse(
    @SerializedName("data")
    val `data`: UpdateProfileUser
) : Model()
