/*
 * Central table of server paths, grouped by feature, plus the base URL they resolve against and a
 * default profile-image URL. Every path is a compile-time constant except BASE_URL, which is
 * mutable.
 */
package com.hello.callerid.data.remote.api

object EndPoints {


    /**
     * Must end with a slash: the relative paths below have no leading slash, so they are appended
     * beneath it; without it the last base segment would be replaced.
     */
    var BASE_URL: String = "https://api-host.example/"


    const val VALIDATE_TOKEN = "validate-token"


    /////////////////////// Authentication
    const val API_LOGIN = "login"
    const val API_ADD_EMAIL = "add/email"
    const val API_ADD_NAME = "add/name"

    const val API_USER_INFO = "user/info"
    const val API_UPDATE_USER = "user/update/profile"
    const val API_RESTORE_SUBSCRIPTIONS = "user/subscription"

    const val API_TERMS_AND_CONDITIONS = "terms-conditions"
    const val API_CONTACT_US = "contact-us"
    const val API_PRIVACY_POLICY = "privacy-policy"
    const val API_ABOUT_US = "about-us"
    const val API_SUBSCRIPTIONS = "subscriptions"
    const val API_PURCHASE_SUBSCRIPTIONS = "user/subscriptions"
    const val API_VERIFICATION_METHODS = "verification-methods"
    /**
     * Unlike its neighbours this constant lacks the API_ prefix, so searches for API_ miss it.
     */
    const val REQUEST_VERIFICATION_METHOD_OTP = "request-otp"
    const val API_SEE_BANNER = "user/banner/seen"


    /////////////////////// History
    const val API_HISTORY = "user/histories/all"
    const val API_ADD_TO_HISTORY = "user/histories"
    const val API_ADD_TO_SPAM = "user/spams"
    const val API_REPORT_CONTACT_SPAM = "user/spams/contact"

    const val API_DELETE_HISTORY = "user/histories/delete"
    const val API_HIDE_CONTACT = "hide/contact"
    const val API_LOGOUT = "user/logout"

    ////////////////////// search
    const val API_SEARCH_BY_NUMBER = "search/contact"
    const val API_SEARCH_BY_NAME = "search/name"
    const val API_SEARCH_BY_EMAIL = "search/email"

    const val API_TRANSLATE = "translate"

    const val API_SUGGEST_AND_EDIT_NAME = "edit/name"

    const val API_REQUEST_BUSINESS_PROFILE = "user/business/request"
    const val API_SWITCH_TO_PERSONAL_ACCOUNT = "user/business/convert"

    const val API_CONTACT_DETAILS = "contact"
    const val API_UPLOAD_STATISTICS = "statistics"
    /**
     * A full absolute URL on the same host, not a path to join with BASE_URL; it stays fixed even
     * if BASE_URL is reassigned.
     */
    const val DEFAULT_IMAGE_URL = "https://api-host.example/lfm/defaults/profile-placeholder.png"

    const val API_BUSINESS_TYPES = "data/business-types"
    const val API_FAQS = "data/faqs"
    const val API_PROFESSIONS = "data/professions"

}
