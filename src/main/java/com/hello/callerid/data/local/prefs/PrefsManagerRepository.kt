/*
 * Persists the app's settings and session state in a SecurePrefManager store. Each value sits
 * under its own string key, and reads return a fixed default while the key is unset. Most methods
 * are plain setter and getter pairs. A few derive their values: the searched-country and
 * previous-search lists are comma-joined strings that the setters merge and deduplicate. History
 * and user objects are stored as Gson JSON. setCurrentCountry also rewrites the searched-country
 * list and sends it as a OneSignal tag before saving the country itself.
 */
package com.hello.callerid.data.local.prefs

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.getCountryRegionFromPhone
import com.hello.callerid.data.remote.api.EndPoints
import com.hello.callerid.data.remote.models.response.HistoryData
import com.hello.callerid.data.remote.models.response.User
import com.onesignal.OneSignal
import com.prashantsolanki.secureprefmanager.SecurePrefManager
import java.util.Locale

/**
 * Almost every read and write goes through the lazy prefs property. The language accessors and the
 * log-history and user-data getters instead call SecurePrefManager.with(context) on each call.
 */
class PrefsManagerRepository(val context: Context) : PrefsManager {

    /**
     * These strings are the storage keys. Renaming one leaves the value saved under the old key
     * unreachable, and its getter then returns the default.
     */
    companion object {
        private const val PREF_START_LOGIN = "pref_start_login"
        private const val PREF_FIRST_TIME_OPEN_APP = "pref_first_time_open_app"
        private const val PREF_FIRST_TIME_CHECK_UPLOADING_CONTACTS =
            "pref_first_time_check_uploading_contacts"
        private const val PREF_COMPLETE_PROFILE = "pref_complete_profile"
        private const val PREF_CURRENT_COUNTRY = "pref_current_country"
        private const val PREF_CLIPBOARD_ENABLED = "pref_clipboard_enabled"
        private const val PREF_PERMISSIONS_HAS_REQUIRED = "pref_permissions_has_required"
        private const val PREF_OPEN_THE_APP_IN_DIALER_MODE = "pref_open_the_app_in_dialer_mode"
        private const val PREF_LAST_TIME_UPLOADED = "pref_last_time_uploaded"
        private const val PREF_USER_TOKEN = "pref_user_token"
        private const val PREF_BASE_API_URL = "pref_base_api_url"
        private const val PREF_CURRENT_LANGUAGE = "pref_current_language"
        private const val PREF_PREVIOUS_SEARCH = "pref_previous_search"
        private const val PREF_LOG_HISTORY = "pref_log_history"
        private const val PREF_USER_DATA = "pref_user_data"
        private const val PREF_UPLOAD_STATISTICS = "pref_upload_statistics"
        private const val PREF_AUTO_BLOCK_SPAM = "pref_auto_block_spam"
        private const val PREF_TAPPED_SEARCH_BY_NAME = "pref_tapped_search_by_name"
        private const val PREF_LAST_SEARCHED_COUNTRIES = "pref_last_searched_countries"
        private const val PREF_WHATSAPP_TOKEN = "pref_whatsapp_token"
        private const val PREF_LAST_COPIED = "pref_last_copied"
        private const val PREF_SHOW_RATING = "pref_show_rating"
        private const val PREF_LAST_MODIFICATION_DATE = "pref_last_modification_date"
        private const val PREF_LAUNCH_PREMIUM = "pref_launch_premium"
        private const val PREF_LAST_TIME_LAUNCH_PREMIUM = "pref_last_time_launch_premium"
        private const val PREF_LAST_TIME_SHOW_RATING = "pref_last_time_show_rating"
        private const val PREF_PUBLIC_IP = "pref_public_ip"
        private const val PREF_CALLER_ID_REQUESTED = "pref_caller_id_requested"
        private const val PREF_CALLER_ID_ENABLED = "pref_caller_id_enabled"
        private const val PREF_THEME_MODE = "pref_theme_mode"
        private const val PREF_STYLE_MODE = "pref_style_mode"
    }

    /**
     * Built on first access, so constructing the repository does not open the store.
     */
    private val prefs: SecurePrefManager by lazy {
        SecurePrefManager.with(context)
    }

    override fun setLastModificationDate(date: Long) {
        prefs.set(PREF_LAST_MODIFICATION_DATE).value(date).go()
    }

    override fun getLastModificationDate(): Long {
        // 0L stands for a date that was never stored, the same convention the other time getters
        // here use.
        return prefs.get(PREF_LAST_MODIFICATION_DATE).defaultValue(0L).go()
    }

    /**
     * Premium
     */
    override fun setLaunchPremium(time: Long) {
        prefs.set(PREF_LAUNCH_PREMIUM).value(time).go()
    }

    override fun getLaunchPremium(): Long {
        // one week in milliseconds
        return prefs.get(PREF_LAUNCH_PREMIUM).defaultValue(604800000L).go()
    }

    override fun setLastTimeLaunchPremium(time: Long) {
        prefs.set(PREF_LAST_TIME_LAUNCH_PREMIUM).value(time).go()
    }

    /**
     * Returns 0L until a launch time has been stored, whereas getLaunchPremium falls back to a
     * non-zero interval.
     */
    override fun getLastTimeLaunchPremium(): Long {
        return prefs.get(PREF_LAST_TIME_LAUNCH_PREMIUM).defaultValue(0L).go()
    }

    override fun setLastTimeShowRatingDialog(time: Long) {
        prefs.set(PREF_LAST_TIME_SHOW_RATING).value(time).go()
    }

    override fun getLastTimeShowRatingDialog(): Long {
        return prefs.get(PREF_LAST_TIME_SHOW_RATING).defaultValue(0L).go()
    }

    /**
     * clipboard
     */
    override fun setLastCopiedText(copiedText: String) {
        prefs.set(PREF_LAST_COPIED).value(copiedText).go()
    }

    override fun getLastCopiedText(): String {
        // The one-space default is trimmed away, so an unset value reads as an empty string. Any
        // whitespace around a stored value is removed as well.
        return prefs.get(PREF_LAST_COPIED).defaultValue(" ").go().trim()
    }

    /**
     * Caller ID enabled
     */
    override fun setCallerIdEnabled(value: Boolean) {
        prefs.set(PREF_CALLER_ID_ENABLED).value(value).go()
    }

    override fun isCallerIdEnabled(): Boolean {
        // Defaults to true, so caller ID counts as enabled until it is explicitly set to false.
        return prefs.get(PREF_CALLER_ID_ENABLED).defaultValue(true).go()
    }

    override fun setRequestEnableCallerId(value: Boolean) {
        prefs.set(PREF_CALLER_ID_REQUESTED).value(value).go()
    }

    override fun isEnablingCallerIdRequest(): Boolean {
        // Defaults to false until setRequestEnableCallerId(true) is stored.
        return prefs.get(PREF_CALLER_ID_REQUESTED).defaultValue(false).go()
    }

    override fun setPublicIP(ip: String) {
        prefs.set(PREF_PUBLIC_IP).value(ip).go()
    }

    override fun getPublicIP(): String {
        // Callers get the literal text "Unknown IP" rather than an empty string when nothing is
        // stored.
        return prefs.get(PREF_PUBLIC_IP).defaultValue("Unknown IP").go()
    }

    /**
     * last searched countries
     */
    override fun setLastSearchedCountries(country: String) {
        // Upper-casing with Locale.ROOT keeps the result independent of the device language, so
        // "eg" and "EG" collapse into one entry.
        val code = country.uppercase(Locale.ROOT)
        // The new code is appended after the existing list, and distinct keeps the first
        // occurrence of each code. For example, stored "EG,SA" plus "sa" gives "EG,SA,SA", which
        // is saved as "EG,SA". A country searched again therefore keeps its earlier position.
        val updatedLastSearchedCountries = "%s,${code}".format(getLastSearchedCountries())
        prefs.set(PREF_LAST_SEARCHED_COUNTRIES)
            .value(updatedLastSearchedCountries.split(",").distinct().joinToString(",")).go()
    }

    override fun getLastSearchedCountries(): String {
        // While the list is unset, it starts from whatever getCurrentCountry returns at that
        // moment.
        return prefs.get(PREF_LAST_SEARCHED_COUNTRIES).defaultValue(getCurrentCountry()).go().trim()
    }

    /**
     * WhatsApp verification method
     */
    override fun setVerificationMethodToken(token: String) {
        prefs.set(PREF_WHATSAPP_TOKEN).value(token).go()
    }

    override fun getVerificationMethodToken(): String {
        // Uses the same one-space default as the other token getters, so an unset token reads as
        // an empty string.
        return prefs.get(PREF_WHATSAPP_TOKEN).defaultValue(" ").go().trim()
    }

    /**
     * Upload statistics boolean
     */
    override fun setUploadStatistics(upload: Boolean) {
        prefs.set(PREF_UPLOAD_STATISTICS).value(upload).go()
    }

    override fun isUploadStatistics(): Boolean {
        // Defaults to true, so statistics upload is on until a caller turns it off.
        return prefs.get(PREF_UPLOAD_STATISTICS).defaultValue(true).go()
    }

    /**
     * Should show rating dialog
     */
    override fun setShouldShowRating(show: Boolean) {
        prefs.set(PREF_SHOW_RATING).value(show).go()
    }

    override fun shouldShowRating(): Boolean {
        // Defaults to true until setShouldShowRating(false) is stored.
        return prefs.get(PREF_SHOW_RATING).defaultValue(true).go()
    }

    /**
     * Auto block spam boolean
     */
    override fun setAutoBlockSpam(block: Boolean) {
        prefs.set(PREF_AUTO_BLOCK_SPAM).value(block).go()
    }

    override fun isAutoBlockSpam(): Boolean {
        return prefs.get(PREF_AUTO_BLOCK_SPAM).defaultValue(false).go()
    }

    /**
     * set tapped search by name boolean
     */
    override fun setTapedSearchByName(nameSearch: Boolean) {
        prefs.set(PREF_TAPPED_SEARCH_BY_NAME).value(nameSearch).go()
    }

    override fun isTapedSearchByName(): Boolean {
        return prefs.get(PREF_TAPPED_SEARCH_BY_NAME).defaultValue(false).go()
    }

    /**
     * Last date uploading the contacts
     */
    override fun setLastTimeUploaded(timeInMillis: Long) {
        prefs.set(PREF_LAST_TIME_UPLOADED).value(timeInMillis).go()
    }

    override fun getLastTimeUploaded(): Long {
        return prefs.get(PREF_LAST_TIME_UPLOADED).defaultValue(0L).go()
    }

    /**
     * Permission requested boolean
     */
    override fun setPermissionsHasRequested(hasRequested: Boolean) {
        prefs.set(PREF_PERMISSIONS_HAS_REQUIRED).value(hasRequested).go()
    }

    override fun isPermissionHasRequested(): Boolean {
        return prefs.get(PREF_PERMISSIONS_HAS_REQUIRED).defaultValue(false).go()
    }

    /**
     * Start login boolean
     */
    override fun setStartLogin(isStart: Boolean) {
        prefs.set(PREF_START_LOGIN).value(isStart).go()
    }

    override fun isStartLogin(): Boolean {
        // Defaults to true, so a fresh install reads as starting the login flow.
        return prefs.get(PREF_START_LOGIN).defaultValue(true).go()
    }

    /**
     * First time open app boolean
     */
    override fun setFirstTimeOpenApp(isFirstTime: Boolean) {
        prefs.set(PREF_FIRST_TIME_OPEN_APP).value(isFirstTime).go()
    }

    override fun isFirstTimeOpenApp(): Boolean {
        // Defaults to true until setFirstTimeOpenApp(false) is stored.
        return prefs.get(PREF_FIRST_TIME_OPEN_APP).defaultValue(true).go()
    }

    /**
     * First time check uploading contacts boolean
     */
    override fun setFirstTimeCheckUploadingContacts(isFirstTime: Boolean) {
        prefs.set(PREF_FIRST_TIME_CHECK_UPLOADING_CONTACTS).value(isFirstTime).go()
    }

    override fun isFirstTimeCheckUploadingContacts(): Boolean {
        return prefs.get(PREF_FIRST_TIME_CHECK_UPLOADING_CONTACTS).defaultValue(true).go()
    }

    /**
     * Complete profile boolean
     */
    override fun setCompleteProfile(completeProfile: Boolean) {
        prefs.set(PREF_COMPLETE_PROFILE).value(completeProfile).go()
    }

    override fun isCompleteProfile(): Boolean {
        // Defaults to false until the profile is marked complete.
        return prefs.get(PREF_COMPLETE_PROFILE).defaultValue(false).go()
    }

    /**
     * Current country
     */
    override fun setCurrentCountry(country: String) {
        // The order matters here. The list is merged before the new country is saved, so an unset
        // list is seeded from the previous current country, not the new one. The tag sent on the
        // next line already includes the new code.
        setLastSearchedCountries(country)
        OneSignal.sendTag("searched_countries", getLastSearchedCountries())
        prefs.set(PREF_CURRENT_COUNTRY).value(country).go()
    }

    override fun getCurrentCountry(): String {
        // When unset, the default comes from BaseApplication.instance.getCountryRegionFromPhone(),
        // evaluated on every read.
        return prefs.get(PREF_CURRENT_COUNTRY)
            .defaultValue(BaseApplication.instance.getCountryRegionFromPhone())
            .go()
    }

    /**
     * User token
     */
    override fun setUserToken(token: String) {
        prefs.set(PREF_USER_TOKEN).value(token).go()
    }

    override fun getUserToken(): String {
        // A blank result means no token has been stored.
        return prefs.get(PREF_USER_TOKEN).defaultValue(" ").go().trim()
    }

    /**
     * Base API URL
     */
    override fun setBaseApiUrl(baseUrl: String) {
        prefs.set(PREF_BASE_API_URL).value(baseUrl).go()
    }

    override fun getBaseApiUrl(): String {
        // Falls back to EndPoints.BASE_URL until a base URL is stored, and trims any stored value.
        return prefs.get(PREF_BASE_API_URL).defaultValue(EndPoints.BASE_URL).go().trim()
    }

    override fun setCurrentLanguage(language: String) {
        // Writes through a manager obtained from SecurePrefManager.with(context) rather than
        // through the lazy prefs property.
        SecurePrefManager.with(context).set(PREF_CURRENT_LANGUAGE).value(language).go()
    }

    override fun getCurrentLanguage(default: String): String {
        // The caller chooses the fallback, so two callers can get different results while the key
        // is unset.
        return SecurePrefManager.with(context).get(PREF_CURRENT_LANGUAGE)
            .defaultValue(default).go()
    }

    /**
     * previous search
     */
    override fun setPreviousSearch(text: String) {
        // Empty input is ignored. Whitespace-only input gets past this check but is dropped by the
        // filter below.
        if (text.isEmpty()) return
        // For example, an unset history reads as "" and "cat" becomes ",cat". That splits into ""
        // and "cat", and the filter keeps only "cat".
        val previousSearch = getPreviousSearch().run {
            trim().plus(",${text.trim()}")
        }
        // Deduplication runs before the blank-entry filter, and each entry is compared exactly as
        // stored, so a repeated search keeps its first position.
        prefs.set(PREF_PREVIOUS_SEARCH).value(
            previousSearch.split(",").distinct().filter { it.trim().isNotEmpty() }.joinToString(",")
        ).go()
    }

    /**
     * get previous search
     */
    override fun getPreviousSearch(): String {
        return prefs.get(PREF_PREVIOUS_SEARCH).defaultValue(" ").go().trim()
    }

    override fun clearPreviousSearch() {
        // Stores a single space rather than deleting the key. getPreviousSearch trims it to an
        // empty string, the same result as never having searched.
        prefs.set(PREF_PREVIOUS_SEARCH).value(" ").go()
    }

    /**
     * user log history
     */
    override fun setLogHistory(contacts: HistoryData) {
        // Stored as a JSON string because the store holds only simple values.
        prefs.set(PREF_LOG_HISTORY).value(Gson().toJson(contacts)).go()
    }

    override fun getLogHistory(): HistoryData? {
        try {
            // An unset key yields an empty string, which Gson turns into null, so callers receive
            // null rather than an empty history.
            val model = SecurePrefManager.with(context).get(PREF_LOG_HISTORY).defaultValue("").go()
            // The TypeToken carries the full HistoryData type for deserialization.
            return Gson().fromJson(model, object : TypeToken<HistoryData>() {}.type)
        } catch (e: IllegalStateException) {
            Log.d("SaveUserLog", "Error: ${e.message}")
        } catch (e: NullPointerException) {
            Log.d("SaveUserLog", "Error: ${e.message}")
        } catch (e: Exception) {
            Log.d("SaveUserLog", "Error: ${e.message}")
        }
        return null
    }

    /**
     * Clear user log history
     */
    override fun clearHistoryLog() {
        prefs.set(PREF_LOG_HISTORY).value(Gson().toJson(HistoryData(ArrayList()))).go()
        prefs.remove(PREF_LOG_HISTORY)
    }

    /**
     * Set logged in user data
     */
    override fun setUserData(user: User) {
        // Serialized with Gson, so the stored JSON follows the User field names.
        prefs.set(PREF_USER_DATA).value(Gson().toJson(user)).go()
    }

    /**
     * Get logged in user data
     */
    override fun getUserData(): User? {
        try {
            // As in getLogHistory, an unset key or unreadable JSON ends in a null result.
            val model = SecurePrefManager.with(context).get(PREF_USER_DATA).defaultValue("").go()
            return Gson().fromJson(model, object : TypeToken<User>() {}.type)
        } catch (e: IllegalStateException) {
            Log.d("SaveUserLog", "Error: ${e.message}")
        } catch (e: NullPointerException) {
            Log.d("SaveUserLog", "Error: ${e.message}")
        } catch (e: Exception) {
            Log.d("SaveUserLog", "Error: ${e.message}")
        }
        return null
    }

    /**
     * user dialer mode
     */
    override fun setOpenAppInDialerMode(dialerMode: Boolean) {
        prefs.set(PREF_OPEN_THE_APP_IN_DIALER_MODE).value(dialerMode).go()
    }

    override fun isOpenAppInDialerMode(): Boolean {
        // Defaults to false, so the app does not open in dialer mode unless this is set.
        return prefs.get(PREF_OPEN_THE_APP_IN_DIALER_MODE).defaultValue(false).go()
    }

    /**
     * clipboard enabled
     */
    override fun isClipboardEnabled(): Boolean {
        // Defaults to true, so the clipboard feature stays on until it is disabled.
        return prefs.get(PREF_CLIPBOARD_ENABLED).defaultValue(true).go()
    }

    /**
     * enable or disable clipboard
     */
    override fun setClipboardEnabled(enable: Boolean) {
        prefs.set(PREF_CLIPBOARD_ENABLED).value(enable).go()
    }

    /**
     * Clear all data in pref memory
     */
    override fun clearData() {
        // Once keys are cleared, each getter falls back to its default; for example,
        // isFirstTimeOpenApp reads true again.
        prefs.clear()
    }

    override fun setStyleMode(styleMode: Int) {
        prefs.set(PREF_STYLE_MODE).value(styleMode).go()
    }

    override fun getStyleMode(): Int {
        // Returns -1 when no style mode has been stored.
        return prefs.get(PREF_STYLE_MODE).defaultValue(-1).go()
    }
}
