/*
 * Serializable contact record mapped by Gson. Each JSON key matches its property name, scalar
 * fields default to null, and phones and emails default to empty lists, so absent keys still yield
 * usable values.
 */
package com.hello.callerid.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EntityContact(
	@SerializedName("id") var id: String? = null,
	@SerializedName("name") var name: String? = null,
	@SerializedName("namePrimary") var namePrimary: String? = null,
	@SerializedName("isoCode") var isoCode: String? = null,
	@SerializedName("ownerNumber") var ownerNumber: String? = null,
	@SerializedName("phones") var phones: ArrayList<String> = arrayListOf(),
	@SerializedName("emails") var emails: ArrayList<String> = arrayListOf()
) : Serializable
