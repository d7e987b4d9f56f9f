/*
 * Holds a user's profile preferences (bio, coordinates, location, business details) as parsed by
 * Gson from the API, and is Serializable so it can be passed whole between screens. The display
 * name of the business type is not stored. It is worked out on each read by trying three sources
 * in turn: the raw name field, then a language-matched title from the nested business type, then
 * the plain type string.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.getSystemLanguage
import java.io.Serializable

data class Preference(
    @SerializedName("bio")
    val bio: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("business_type_name")
    val _businessTypeName: String?,
    @SerializedName("business_type_id")
    val businessTypeId: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("iso_code")
    val isoCode: String? = "",

    @SerializedName("business_type")
    val businessType: UserBusinessType?,
    @SerializedName("user_id")
    val userId: Int
) : Serializable {
    /**
     * Recomputed on every access. It reads the current language through the BaseApplication
     * instance, so that instance must be set up before the property is read. Any language other
     * than "ar" (case-insensitive) is treated as "en". For example, a current language of "fr"
     * looks for the "en" title.
     */
    val businessTypeName: String
        get() {
            // First try the direct field
            if (!_businessTypeName.isNullOrEmpty()) {
                return _businessTypeName
            }
            
            // If that's empty, extract from business_type based on current language
            val currentLang = if (BaseApplication.Companion.instance.pref.getCurrentLanguage(getSystemLanguage()).equals("ar", ignoreCase = true)) "ar" else "en"
            
            // Find the language-specific title
            businessType?.languages?.find { it.lang.equals(currentLang, ignoreCase = true) }?.title?.let {
                // Returns from the getter. The first matching language entry wins. If there is no
                // match or its title is null, the getter falls through to type, and then to an
                // empty string.
                return it
            }
            
            // Fallback to type if available
            return type ?: ""
        }
}
