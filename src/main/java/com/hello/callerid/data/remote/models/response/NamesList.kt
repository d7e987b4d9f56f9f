/*
 * Holds the JSON "names" array as Name items, and is Serializable like Name itself.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NamesList(
    @SerializedName("names")
    val names: List<Name>
) : Serializable
