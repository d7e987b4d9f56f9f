/*
 * A Gson-mapped, Serializable user record whose snake_case JSON keys fill nullable or defaulted
 * properties. Two values are derived rather than read: a merged list of social links from the
 * user's own field and the nested contact, and a premium flag computed from the subscription.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName
import com.hello.callerid.data.remote.models.request.SocialMediaLink
import java.io.Serializable

data class User(
    @SerializedName("birthday") val birthday: String? = "",
    @SerializedName("points") val points: Int? = 0,
    @SerializedName("contact") val contact: ContactSearch? = null,
    @SerializedName("contact_id") val contactId: Int? = 0,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("device_id") val deviceId: String = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("image_url") val imageUrl: String? = "",
    @SerializedName("is_business") val isBusiness: Int = 0,
    @SerializedName("business_status") val businessStatus: String?,
    @SerializedName("is_guest") val isGuest: Boolean = false,
    @SerializedName("name") val name: String = "",
    @SerializedName("token") val token: String = "",
    @SerializedName("updated_at") val updatedAt: String = "",
    @SerializedName("verified_at") val verifiedAt: String? = "",
    @SerializedName("location") val location: String? = "",
    @SerializedName("lat") val lat: String? = "",
    @SerializedName("lng") val lng: String? = "",
    @SerializedName("bio") val bio: String? = "",
    @SerializedName("profession_id") val professionId: Int?,
    @SerializedName("preference") val preference: Preference? = null,
    @SerializedName("subscription_to") val subscriptionTo: SubscriptionRes? = null,
    @SerializedName("links") val _links: List<SocialMediaLink>? = null,
    @SerializedName("banner") val banner: Banner?,
) : Serializable {
    // Own links come first, then the contact's links; distinct() keeps the first of any equal
    // entries, so a duplicate keeps its position from _links.
    val links: List<SocialMediaLink>
        get() {
            // A null contact, null contact links or null _links counts as empty, so the merge
            // never fails and gives an empty list when both are absent.
            val contactLinks = contact?.links ?: kotlin.collections.ArrayList()
            val myCardLinks = _links ?: kotlin.collections.ArrayList()
            return ArrayList<SocialMediaLink>().apply {
                addAll(myCardLinks)
                addAll(contactLinks)
            }.distinct()
        }

    // @JvmName gives this getter its own JVM name so it does not clash with the isUserPremium()
    // function.
    val isUserPremium: Boolean @JvmName("isUserPremiumValue") get() = isUserPremium()

    fun isUserPremium(): Boolean {
        // Premium needs a subscription with a pivot whose isExpired is 0 and whose isHideService
        // is 0. For example, isExpired 0 with isHideService 1 gives false, and a null subscription
        // or pivot also gives false.
        return subscriptionTo?.let {
            it.pivot?.isExpired == 0 && it.isHideService == 0
        } ?: false
    }

}
