/*
 * Gson reads the Model envelope fields plus the "data" object that holds the business types list.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class BusinessTypesResponse(
    @SerializedName("data")
    val `data`: BusinessTypes
) : Model()
