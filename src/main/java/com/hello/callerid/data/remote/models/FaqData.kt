package com.hello.callerid.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Holds the list found under "faqs" inside the response's data object.
 */
data class FaqData(
    @SerializedName("faqs")
    val faqs: ArrayList<Faq>
)
