/*
 * Wraps the Contacts value under the JSON data key, marked @Expose, and also extends Model.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HistoryGroup(
        @Expose @SerializedName("data") val data: Contacts,
    ) : Model(), Serializable
