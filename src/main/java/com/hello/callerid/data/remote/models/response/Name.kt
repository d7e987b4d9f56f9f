package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A name saved for a contact; count is how many people saved it.
 */
data class Name(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("is_new")
    val isNew: Boolean?
) : Serializable
