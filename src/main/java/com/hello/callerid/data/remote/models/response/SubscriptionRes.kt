/*
 * Gson-mapped record of one subscription plan, carrying price, raw discount, store product ids,
 * gradient colors and per-language titles. Two helpers turn raw fields into display values:
 * discount() gives an integer from the discount string, and getTitleForSettings() picks a title
 * from languages using the app's saved language.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.arabicNumbersToEnglish
import com.hello.callerid.application.extinsions.getSystemLanguage

data class SubscriptionRes(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("end_color")
    val endColor: String,
    @SerializedName("free_trial_product_id")
    val freeTrialProductId: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_hide_service")
    val isHideService: Int,
    @SerializedName("os")
    val os: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("discount")
    val _discount: String?,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("start_color")
    val startColor: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("languages")
    val languages: MutableList<Language>?,
    @SerializedName("pivot")
    val pivot: Pivot?
) {

    /**
     * Null, empty or "0" gives 0; any other value goes through arabicNumbersToEnglish and then
     * toInt, which throws if the result is not an integer, such as "10.5".
     */
    fun discount(): Int {
        return if (_discount.isNullOrEmpty() || _discount == "0") 0
        else _discount.arabicNumbersToEnglish().toInt()
    }

    fun getTitleForSettings(): String {
        // The saved language is read with the system language passed in; any value other than "ar"
        // uses the "en" entry.
        return when (BaseApplication.instance.pref.getCurrentLanguage(getSystemLanguage())) {
            "ar" -> languages?.find { it.lang == "ar" }?.title ?: ""
            else -> languages?.find { it.lang == "en" }?.title ?: ""
        }
    }

}
