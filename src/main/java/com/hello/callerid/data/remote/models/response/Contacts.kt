/*
 * Wraps the contacts JSON array as a list of ContactGroup for Gson.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Contacts(@SerializedName("contacts") @Expose val contacts: List<ContactGroup>) : Serializable
