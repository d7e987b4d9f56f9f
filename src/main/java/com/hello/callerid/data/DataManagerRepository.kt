/*
 * Implements DataManager as a thin layer over PrefsManager: every getter and setter except two
 * setters forwards to the same-named PrefsManager call with the same argument and result. The only
 * extra state is the injected ApiHeader. Its locale follows the stored language: it is set once at
 * construction and again whenever setCurrentLanguage runs. setBaseApiUrl is the other exception:
 * it writes only on a real change and then calls restartKoinToRefreshNetworkModule on the
 * application instance.
 */
package com.hello.callerid.data

import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.systemLanguage
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.api.ApiHeader
import com.hello.callerid.data.remote.models.response.HistoryData
import com.hello.callerid.data.remote.models.response.User

/**
 * Both dependencies come from the constructor. The ApiHeader passed in is the very object
 * apiHeader() returns, so locale changes made here are visible to every holder of that reference.
 */
class DataManagerRepository(
        private var apiHeader: ApiHeader,
        private var prefsManager: PrefsManager
) : DataManager {
    init {
        // Runs once per instance, passing systemLanguage as the fallback, so the header carries a
        // locale before setCurrentLanguage is ever called.
        apiHeader.locale = prefsManager.getCurrentLanguage(systemLanguage)
    }

    /**
     * Returns the shared header reference itself, not a copy. Callers that change its fields
     * change them for this repository too.
     */
    override fun apiHeader(): ApiHeader {
        return apiHeader
    }

    override fun clearData() {
        // Only the preference store is cleared. The locale already set on apiHeader stays as it is
        // until setCurrentLanguage runs or a new repository is built.
        prefsManager.clearData()
    }

    override fun clearHistoryLog() {
        prefsManager.clearHistoryLog()
    }

    override fun clearPreviousSearch() {
        prefsManager.clearPreviousSearch()
    }

    override fun getBaseApiUrl(): String {
        return prefsManager.getBaseApiUrl()
    }

    override fun getCurrentCountry(): String {
        return prefsManager.getCurrentCountry()
    }

    /**
     * Unlike the init block, the caller chooses the fallback here, and apiHeader is not touched.
     */
    override fun getCurrentLanguage(default: String): String {
        return prefsManager.getCurrentLanguage(default)
    }

    override fun getLastCopiedText(): String {
        return prefsManager.getLastCopiedText()
    }

    override fun getLastModificationDate(): Long {
        return prefsManager.getLastModificationDate()
    }

    override fun getLastSearchedCountries(): String {
        return prefsManager.getLastSearchedCountries()
    }

    override fun getLastTimeLaunchPremium(): Long {
        return prefsManager.getLastTimeLaunchPremium()
    }

    override fun getLastTimeShowRatingDialog(): Long {
        return prefsManager.getLastTimeShowRatingDialog()
    }

    override fun getLastTimeUploaded(): Long {
        return prefsManager.getLastTimeUploaded()
    }

    override fun getLaunchPremium(): Long {
        return prefsManager.getLaunchPremium()
    }

    /**
     * The result is nullable, so callers must handle the case where PrefsManager has no history to
     * return.
     */
    override fun getLogHistory(): HistoryData? {
        return prefsManager.getLogHistory()
    }

    override fun getPreviousSearch(): String {
        return prefsManager.getPreviousSearch()
    }

    override fun getPublicIP(): String {
        return prefsManager.getPublicIP()
    }

    override fun getStyleMode(): Int {
        return prefsManager.getStyleMode()
    }

    /**
     * The result is nullable, so callers must handle a missing stored user.
     */
    override fun getUserData(): User? {
        return prefsManager.getUserData()
    }

    override fun getUserToken(): String {
        return prefsManager.getUserToken()
    }

    override fun getVerificationMethodToken(): String {
        return prefsManager.getVerificationMethodToken()
    }

    override fun isAutoBlockSpam(): Boolean {
        return prefsManager.isAutoBlockSpam()
    }

    override fun isCallerIdEnabled(): Boolean {
        return prefsManager.isCallerIdEnabled()
    }

    override fun isClipboardEnabled(): Boolean {
        return prefsManager.isClipboardEnabled()
    }

    override fun isCompleteProfile(): Boolean {
        return prefsManager.isCompleteProfile()
    }

    override fun isEnablingCallerIdRequest(): Boolean {
        return prefsManager.isEnablingCallerIdRequest()
    }

    override fun isFirstTimeCheckUploadingContacts(): Boolean {
        return prefsManager.isFirstTimeCheckUploadingContacts()
    }

    override fun isFirstTimeOpenApp(): Boolean {
        return prefsManager.isFirstTimeOpenApp()
    }

    override fun isOpenAppInDialerMode(): Boolean {
        return prefsManager.isOpenAppInDialerMode()
    }

    override fun isPermissionHasRequested(): Boolean {
        return prefsManager.isPermissionHasRequested()
    }

    override fun isStartLogin(): Boolean {
        return prefsManager.isStartLogin()
    }

    override fun isTapedSearchByName(): Boolean {
        return prefsManager.isTapedSearchByName()
    }

    override fun isUploadStatistics(): Boolean {
        return prefsManager.isUploadStatistics()
    }

    override fun setAutoBlockSpam(value: Boolean) {
        prefsManager.setAutoBlockSpam(value)
    }

    override fun setBaseApiUrl(baseUrl: String) {
        // Comparing with the stored URL makes repeated calls with the same value a no-op. For
        // example, passing the URL already saved skips both the write and the restart.
        if (baseUrl != prefsManager.getBaseApiUrl()) {
            prefsManager.setBaseApiUrl(baseUrl)
            // Runs only after the new URL is saved, so anything rebuilt here that reads
            // getBaseApiUrl sees the new value. With these two lines swapped, the rebuild would
            // read the old URL.
            BaseApplication.getInstance().restartKoinToRefreshNetworkModule()
        }
    }

    override fun setCallerIdEnabled(value: Boolean) {
        prefsManager.setCallerIdEnabled(value)
    }

    override fun setClipboardEnabled(value: Boolean) {
        prefsManager.setClipboardEnabled(value)
    }

    override fun setCompleteProfile(value: Boolean) {
        prefsManager.setCompleteProfile(value)
    }

    override fun setCurrentCountry(country: String) {
        prefsManager.setCurrentCountry(country)
    }

    override fun setCurrentLanguage(language: String) {
        // The language is persisted first and the live header updated second, keeping both in
        // step.
        prefsManager.setCurrentLanguage(language)
        // Without this line, requests would keep the old locale until another repository is
        // constructed, since init is the only other place that sets it.
        apiHeader.locale = language
    }

    override fun setFirstTimeCheckUploadingContacts(value: Boolean) {
        prefsManager.setFirstTimeCheckUploadingContacts(value)
    }

    override fun setFirstTimeOpenApp(value: Boolean) {
        prefsManager.setFirstTimeOpenApp(value)
    }

    override fun setLastCopiedText(copiedText: String) {
        prefsManager.setLastCopiedText(copiedText)
    }

    override fun setLastModificationDate(value: Long) {
        prefsManager.setLastModificationDate(value)
    }

    override fun setLastSearchedCountries(country: String) {
        prefsManager.setLastSearchedCountries(country)
    }

    override fun setLastTimeLaunchPremium(value: Long) {
        prefsManager.setLastTimeLaunchPremium(value)
    }

    override fun setLastTimeShowRatingDialog(value: Long) {
        prefsManager.setLastTimeShowRatingDialog(value)
    }

    override fun setLastTimeUploaded(value: Long) {
        prefsManager.setLastTimeUploaded(value)
    }

    override fun setLaunchPremium(value: Long) {
        prefsManager.setLaunchPremium(value)
    }

    override fun setLogHistory(contacts: HistoryData) {
        prefsManager.setLogHistory(contacts)
    }

    override fun setOpenAppInDialerMode(value: Boolean) {
        prefsManager.setOpenAppInDialerMode(value)
    }

    override fun setPermissionsHasRequested(value: Boolean) {
        prefsManager.setPermissionsHasRequested(value)
    }

    override fun setPreviousSearch(text: String) {
        prefsManager.setPreviousSearch(text)
    }

    override fun setPublicIP(ip: String) {
        prefsManager.setPublicIP(ip)
    }

    override fun setRequestEnableCallerId(value: Boolean) {
        prefsManager.setRequestEnableCallerId(value)
    }

    override fun setShouldShowRating(value: Boolean) {
        prefsManager.setShouldShowRating(value)
    }

    override fun setStartLogin(value: Boolean) {
        prefsManager.setStartLogin(value)
    }

    override fun setStyleMode(mode: Int) {
        prefsManager.setStyleMode(mode)
    }

    override fun setTapedSearchByName(value: Boolean) {
        prefsManager.setTapedSearchByName(value)
    }

    override fun setUploadStatistics(value: Boolean) {
        prefsManager.setUploadStatistics(value)
    }

    override fun setUserData(user: User) {
        prefsManager.setUserData(user)
    }

    override fun setUserToken(token: String) {
        prefsManager.setUserToken(token)
    }

    override fun setVerificationMethodToken(token: String) {
        prefsManager.setVerificationMethodToken(token)
    }

    override fun shouldShowRating(): Boolean {
        return prefsManager.shouldShowRating()
    }
}
