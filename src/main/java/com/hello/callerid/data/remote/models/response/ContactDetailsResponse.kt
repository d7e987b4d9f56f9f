/*
 * Gson maps the top-level "data" object of a contact-details response onto a single ContactData.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class ContactDetailsResponse(
    @SerializedName("data") val contact: ContactData
) : Model()
