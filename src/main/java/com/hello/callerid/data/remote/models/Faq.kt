/*
 * Gson model of one FAQ entry, with timestamps kept as raw strings. Gson sets fields reflectively,
 * so an absent key yields null despite the non-null types.
 */
package com.hello.callerid.data.remote.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Faq(
    @SerializedName("answer")
    val answer: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("question")
    val question: String,
    @SerializedName("updated_at")
    val updatedAt: String
) : Serializable
