/*
 * Holds one phone-number search result parsed by Gson and derives display values from it. Each
 * name lookup reads the list through getNames, whose ordering and de-duplication decide which name
 * is first. A user whose businessStatus equals "accepted" marks a business account, which puts the
 * user's own name first.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName
import com.hello.callerid.data.remote.models.request.SocialMediaLink

import java.io.Serializable

data class ContactSearch(
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("e164") val e164: String,
    @SerializedName("emails") val emails: List<Email>?,
    @SerializedName("hide_until") val hideUntil: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("international") val international: String,
    @SerializedName("is_hidden") val _isHidden: Int?,
    @SerializedName("spams_count") val spamsCount: Int?,
    @SerializedName("carrier_type") val carrierType: Int?,
    @SerializedName("carrier_name") val carrierName: String?,
    @SerializedName("iso_code") val isoCode: String,
    @SerializedName("names") var _names: List<Name>?,
    @SerializedName("national") val national: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("user") val user: User?,
    @SerializedName("links") val links: List<SocialMediaLink>? = null,
    @SerializedName("names_count") val namesCount: Int?,
    @SerializedName("emails_count") val emailsCount: Int?,
    @SerializedName("links_count") val linksCount: Int?,
    @SerializedName("links_slug") val linksSlug: List<String>?,
) : Serializable {

    /**
     * Only the value 1 means hidden; null or other numbers mean not hidden.
     */
    fun isHidden() = _isHidden == 1

    // Sorted in descending order, keeping only the first entry for each distinct name
    fun getNames(): ArrayList<Name> {
        // Null _names gives an empty list. Example: ids 3 "A", 5 "B", 7 "A" keep 7 "A" then 5 "B".
        return _names?.sortedByDescending { it.id }?.distinctBy { it.name }?.toCollection(arrayListOf()) ?: arrayListOf()
    }

    // Property forms of getNames, isBusinessAccount, isNoNames and isSpam, which callers also use.
    val names: ArrayList<Name> @JvmName("namesValue") get() = getNames()
    val isBusinessAccount: Boolean @JvmName("isBusinessAccountValue") get() = isBusinessAccount()
    val isNoNames: Boolean @JvmName("isNoNamesValue") get() = isNoNames()
    val isSpam: Int @JvmName("isSpamValue") get() = isSpam()

    /**
     * For a business account asked for index 0 with isHidden true, returns the position of the
     * name equal to the user's name; otherwise the index is returned unchanged.
     */
    fun getNameIndex(index: Int, isHidden: Boolean = true): Int {
        if (isBusinessAccount() && index == 0 && isHidden)
            getNames().forEachIndexed { index2, name ->
                if (this.user?.name.orEmpty() == name.name) {
                    return index2
                }
            }
        return index
    }

    fun getUserName(index: Int = -1): String {
        // Flattens the name onto one line and drops NUL characters.
        return _getName(index).replace("\n", " ").replace("\u0000", "")
    }

    /**
     * The index is matched against Name.id, not list position; no match falls back to the first
     * name.
     */
    private fun _getName(index: Int): String {
        return try {
            if (index == -1) {
                if (this.user?.businessStatus.equals("accepted")) {
                    return this.user?.name ?: getNames()[0].name.orEmpty()
                }
            }
            if (index == -1) {
                return getNames().find { it.id == index }?.name ?: getNames()[0].name.orEmpty()
            }
            return getNames().find { it.id == index }?.name ?: getNames()[0].name.orEmpty()
        } catch (e: IndexOutOfBoundsException) {
            return ""
        }
    }

    fun isBusinessAccount() = user?.businessStatus.equals("accepted")

    fun isNoNames(): Boolean {
        return getNames().isEmpty()
    }

    fun isSpam(): Int {
        // Null counts as 0, so 9 reports give 0 and 10 give 1.
        return if ((spamsCount ?: 0) >= 10) 1 else 0
    }
}
