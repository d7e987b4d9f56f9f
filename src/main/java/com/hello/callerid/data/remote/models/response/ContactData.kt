/*
 * Gson maps one contact entry from a response onto this record: the nested contact, its ids, a
 * date string and a deleted_at string that may be null.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance fails unless the nested ContactSearch is also Serializable.
 */
data class ContactData(
    @SerializedName("contact") val contact: ContactSearch,
    @SerializedName("contact_id") val contactId: Int,
    @SerializedName("date") val date: String,
    @SerializedName("deleted_at") val deletedAt: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("user_id") val userId: Int
): Serializable
