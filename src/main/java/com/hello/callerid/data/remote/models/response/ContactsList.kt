/*
 * Holds one page of contact search results mapped by Gson from JSON, with paging fields and an
 * optional rewarded-ad flag.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContactsList(
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("data") val _contacts: List<ContactSearch>,
    @SerializedName("first_page_url") val firstPageUrl: String,
    @SerializedName("from") val from: Int,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("last_page_url") val lastPageUrl: String,
    @SerializedName("next_page_url") val nextPageUrl: String,
    @SerializedName("path") val path: String,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("prev_page_url") val prevPageUrl: String?,
    @SerializedName("to") val to: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("show_rewarded_ad") val showRewardedAd: Boolean?
    ): Serializable{

    /**
     * Recomputed on each read, this builds a new list without any contact whose isHidden() is
     * true, so a page where all contacts are hidden gives an empty list.
     */
    val data: List<ContactSearch>
    get() = _contacts.filter { !it.isHidden() }
}
