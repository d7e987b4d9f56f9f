/*
 * Stores a blocked phone number as an ObjectBox entity. Gson annotations map it from JSON names
 * such as photo_url and phone_formatted. ScreeningService compares the phone field, with spaces
 * removed, against incoming calls.
 */
package com.hello.callerid.data

import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An id of 0 lets ObjectBox assign a new id when the entity is put.
 */
@Entity
data class BlockedContact(
    @SerializedName("id")
    @Id var id: Long = 0,
    @SerializedName("name")
    var name: String,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("photo")
    var photo: String? = null,
    @SerializedName("photo_url")
    var photoUrl: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("country_carrier")
    var countryCarrier: String? = null,
    @SerializedName("phone_formatted")
    var phoneFormatted: String? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("label")
    var label: String? = null
)
