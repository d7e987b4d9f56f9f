/*
 * Holds the contact list that Gson reads from the JSON contacts array.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HistoryData(
    @SerializedName("contacts") val contacts: List<ContactData>
) : Serializable
