/*
 * Carries the privacy policy text read from the "privacy_policy" JSON field.
 */
package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

data class PrivacyPolicy(@SerializedName("privacy_policy") val privacyPolicy: String)
