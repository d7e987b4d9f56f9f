/*
 * Holds the ContactData entries from a response that share one date string.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactGroup(
    @Expose @SerializedName("contacts") val contacts: ArrayList<ContactData>,
    @Expose @SerializedName("date") val date: String
) : Serializable
