/*
 * Lists the stored values the app reads and writes: flags, timestamps, tokens, the signed-in user
 * and the search history, plus clear calls for all data, the history log and the previous search.
 * It declares the same signatures as PrefsManager, plus apiHeader. The members are sorted
 * alphabetically rather than grouped as getter/setter pairs, so a new value needs its getter and
 * setter added in their sorted places. Only pairs whose names match become read-write properties
 * in Kotlin.
 */
package com.hello.callerid.data;

import com.hello.callerid.data.remote.api.ApiHeader;
import com.hello.callerid.data.remote.models.response.HistoryData;
import com.hello.callerid.data.remote.models.response.User;

/**
 * What the view models read and store, implemented by DataManagerRepository on top of PrefsManager
 * and ApiHeader. Kept in Java so that Kotlin callers use each getter/setter pair as a property
 * (dataManager.userData = ...).
 */
public interface DataManager {

    /**
     * apiHeader is the only member here with no matching PrefsManager signature.
     */
    ApiHeader apiHeader();
    void clearData();
    void clearHistoryLog();
    void clearPreviousSearch();
    String getBaseApiUrl();
    String getCurrentCountry();
    /**
     * This getter takes a fallback language as an argument, so Kotlin calls it as a method and not
     * as a property.
     */
    String getCurrentLanguage(String defaultLanguage);
    String getLastCopiedText();
    long getLastModificationDate();
    String getLastSearchedCountries();
    long getLastTimeLaunchPremium();
    long getLastTimeShowRatingDialog();
    long getLastTimeUploaded();
    long getLaunchPremium();
    HistoryData getLogHistory();
    String getPreviousSearch();
    String getPublicIP();
    int getStyleMode();
    User getUserData();
    String getUserToken();
    String getVerificationMethodToken();
    boolean isAutoBlockSpam();
    boolean isCallerIdEnabled();
    boolean isClipboardEnabled();
    boolean isCompleteProfile();
    boolean isEnablingCallerIdRequest();
    /**
     * The setter for this flag is setRequestEnableCallerId, so Kotlin sees
     * isEnablingCallerIdRequest as a read-only property and writes go through the method.
     */
    boolean isFirstTimeCheckUploadingContacts();
    boolean isFirstTimeOpenApp();
    boolean isOpenAppInDialerMode();
    /**
     * The matching setter is setPermissionsHasRequested, with a plural noun, so this is also
     * read-only from Kotlin.
     */
    boolean isPermissionHasRequested();
    boolean isStartLogin();
    boolean isTapedSearchByName();
    boolean isUploadStatistics();
    void setAutoBlockSpam(boolean value);
    void setBaseApiUrl(String baseUrl);
    void setCallerIdEnabled(boolean value);
    void setClipboardEnabled(boolean value);
    void setCompleteProfile(boolean value);
    void setCurrentCountry(String country);
    void setCurrentLanguage(String language);
    void setFirstTimeCheckUploadingContacts(boolean value);
    void setFirstTimeOpenApp(boolean value);
    void setLastCopiedText(String copiedText);
    void setLastModificationDate(long value);
    void setLastSearchedCountries(String country);
    void setLastTimeLaunchPremium(long value);
    void setLastTimeShowRatingDialog(long value);
    void setLastTimeUploaded(long value);
    void setLaunchPremium(long value);
    void setLogHistory(HistoryData contacts);
    void setOpenAppInDialerMode(boolean value);
    void setPermissionsHasRequested(boolean value);
    void setPreviousSearch(String text);
    void setPublicIP(String ip);
    void setRequestEnableCallerId(boolean value);
    void setShouldShowRating(boolean value);
    void setStartLogin(boolean value);
    void setStyleMode(int mode);
    void setTapedSearchByName(boolean value);
    void setUploadStatistics(boolean value);
    void setUserData(User user);
    void setUserToken(String token);
    void setVerificationMethodToken(String token);
    /**
     * With no get or is prefix, Kotlin calls this as a method; its setter is setShouldShowRating.
     */
    boolean shouldShowRating();
}
