/*
 * Gson request body that wraps a list of social links under the JSON key links.
 */
package com.hello.callerid.data.remote.models.request

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("links")
    val list: ArrayList<SocialMediaLink>
)
