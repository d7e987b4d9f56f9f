/*
 * Declares the stored app settings and the signed-in user as getter/setter pairs, most listed
 * setter first, plus three clear methods. StatisticService reads isUploadStatistics,
 * getLastModificationDate and getUserData through it, and after an upload writes
 * setLastModificationDate and setLastTimeUploaded. Kotlin forms a property only where the getter
 * and setter names match.
 */
package com.hello.callerid.data.local.prefs;

import com.hello.callerid.data.remote.models.response.HistoryData;
import com.hello.callerid.data.remote.models.response.User;

/**
 * App settings and the signed-in user, implemented by PrefsManagerRepository. Kept in Java so that
 * Kotlin callers read and write each getter/setter pair as a property (pref.userToken).
 */
public interface PrefsManager {

    /**
     * StatisticService uploads only contacts whose modification date is greater than this value,
     * and after a successful upload stores the newest such date.
     */
    void setLastModificationDate(long date);
    long getLastModificationDate();
    void setLaunchPremium(long time);
    long getLaunchPremium();
    void setLastTimeLaunchPremium(long time);
    long getLastTimeLaunchPremium();
    void setLastTimeShowRatingDialog(long time);
    long getLastTimeShowRatingDialog();
    void setLastCopiedText(String copiedText);
    String getLastCopiedText();
    void setCallerIdEnabled(boolean value);
    boolean isCallerIdEnabled();
    /**
     * This setter pairs with isEnablingCallerIdRequest, whose name does not match it, so Kotlin
     * sees no writable property here.
     */
    void setRequestEnableCallerId(boolean value);
    boolean isEnablingCallerIdRequest();
    void setPublicIP(String ip);
    String getPublicIP();
    void setLastSearchedCountries(String country);
    String getLastSearchedCountries();
    void setVerificationMethodToken(String token);
    String getVerificationMethodToken();
    /**
     * When this is false, StatisticService returns before reading any contacts.
     */
    void setUploadStatistics(boolean upload);
    boolean isUploadStatistics();
    /**
     * Pairs with shouldShowRating, which has no get or is prefix.
     */
    void setShouldShowRating(boolean show);
    boolean shouldShowRating();
    void setAutoBlockSpam(boolean block);
    boolean isAutoBlockSpam();
    void setTapedSearchByName(boolean nameSearch);
    boolean isTapedSearchByName();
    /**
     * StatisticService stores System.currentTimeMillis() here after a successful upload, and also
     * when it finds no changed contacts.
     */
    void setLastTimeUploaded(long timeInMillis);
    long getLastTimeUploaded();
    /**
     * The getter is isPermissionHasRequested, with a singular noun, so no Kotlin property forms
     * from this pair.
     */
    void setPermissionsHasRequested(boolean hasRequested);
    boolean isPermissionHasRequested();
    void setStartLogin(boolean isStart);
    boolean isStartLogin();
    void setFirstTimeOpenApp(boolean isFirstTime);
    boolean isFirstTimeOpenApp();
    void setFirstTimeCheckUploadingContacts(boolean isFirstTime);
    boolean isFirstTimeCheckUploadingContacts();
    void setCompleteProfile(boolean completeProfile);
    boolean isCompleteProfile();
    void setCurrentCountry(String country);
    String getCurrentCountry();
    void setUserToken(String token);
    String getUserToken();
    void setBaseApiUrl(String baseUrl);
    String getBaseApiUrl();
    void setCurrentLanguage(String language);
    /**
     * Takes a fallback argument, so Kotlin calls it as a method and not as a property.
     */
    String getCurrentLanguage(String defaultLanguage);
    void setPreviousSearch(String text);
    String getPreviousSearch();
    void clearPreviousSearch();
    void setLogHistory(HistoryData contacts);
    HistoryData getLogHistory();
    void clearHistoryLog();
    void setUserData(User user);
    /**
     * StatisticService reads contact.international from this user with safe calls, so a null user
     * sends a null owner number.
     */
    User getUserData();
    void setOpenAppInDialerMode(boolean dialerMode);
    boolean isOpenAppInDialerMode();
    boolean isClipboardEnabled();
    void setClipboardEnabled(boolean enable);
    void clearData();
    void setStyleMode(int styleMode);
    int getStyleMode();
}
