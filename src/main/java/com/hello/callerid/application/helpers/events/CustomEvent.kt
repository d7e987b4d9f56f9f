/*
 * Logs three fixed Firebase Analytics events, each with an empty Bundle, through one
 * FirebaseAnalytics instance fetched when the object is built.
 */
package com.hello.callerid.application.helpers.events

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class CustomEvent(context: Context)  {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun purchasedPremium() {
        val bundle = Bundle()

        firebaseAnalytics.logEvent("purchased_premium", bundle)
    }

    fun tappedPremium() {
        val bundle = Bundle()

        firebaseAnalytics.logEvent("tapped_premium", bundle)
    }

    fun resendOTP() {
        val bundle = Bundle()

        firebaseAnalytics.logEvent("resend_otp", bundle)
    }

}
