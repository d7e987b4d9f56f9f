/*
 * Wraps the FAQ list found under the JSON key "faqs".
 */
package com.hello.callerid.data.remote.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FaqData(
    @SerializedName("faqs")
    val faqs: ArrayList<Faq>
) : Serializable
