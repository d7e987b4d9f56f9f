/*
 * Models one email row of a contact and exposes a cleaned address through email.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName
import com.hello.callerid.application.extinsions.removeDoubleOuts

import java.io.Serializable

data class Email(
    @SerializedName("contact_id") val contactId: Int = 0,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("email") val _email: String,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("updated_at") val updatedAt: String = ""
) : Serializable {
     /**
      * Turns newlines into spaces and strips NUL characters before calling removeDoubleOuts; it is
      * computed on each read and leaves _email unchanged.
      */
     val email: String
     get() = removeDoubleOuts(_email.replace("\n", " ").replace("\u0000",""))
}
