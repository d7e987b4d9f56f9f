/*
 * Stores a contact as an ObjectBox entity with Gson field names. The id of 0 is assigned by
 * ObjectBox, and contactId is a separate integer.
 */
package com.hello.callerid.data

import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ContactInfo(
    @SerializedName("id")
    @Id
    var id: Long = 0,
    @SerializedName("contact_id")
    var contactId: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("photo")
    var photo: String?
)
