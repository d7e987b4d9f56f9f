/*
 * Gson maps the JSON "business_types" array onto this list of BusinessType entries.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class BusinessTypes(
    @SerializedName("business_types")
    val businessTypes: List<BusinessType>
)
