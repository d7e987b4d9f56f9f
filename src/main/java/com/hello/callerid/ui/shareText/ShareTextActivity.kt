/*
 * Handles text handed to the app through the system's process-text action on Android M and later.
 * The text is checked first as an email address, then as a mobile number parsed against the
 * device's country code. An email goes straight to the search screen. A valid number goes to
 * startSearch, which uses saved preference state to route to the splash, sign-up, verify or intro
 * screen, or, for a signed-in user, to the caller-ID overlay service or the search screen. The
 * activity finishes itself on every path, and on older Android versions it finishes at once.
 */
package com.hello.callerid.ui.shareText

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.hello.callerid.R
import com.hello.callerid.application.extinsions.canDrawOverlays
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.isValidEmailAddress
import com.hello.callerid.application.extinsions.isValidMobileNumber
import com.hello.callerid.application.services.call.CallerIdService
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.ui.intro.IntroActivity
import com.hello.callerid.ui.search.SearchActivity
import com.hello.callerid.ui.signup.SignUpActivity
import com.hello.callerid.ui.splash.SplashActivity
import com.hello.callerid.ui.verify.VerifyActivity

import org.koin.android.ext.android.inject

class ShareTextActivity : AppCompatActivity() {

    val pref: PrefsManager by inject()
    var countryCode = ""
    var dialingCode = ""
    var query = ""

    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkProcessText() {
        // When the extra is missing, toString() on the null value gives the text "null" rather
        // than throwing.
        val text = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT).toString()
        Log.d("ShareTextTag", "Text: $text")
        // countryCode was already set from the device in onCreate, so the text is parsed against
        // the device's country.
        val phone = text.getPhone(countryCode)
        if (text.isValidEmailAddress()) {
            val intent = SearchActivity.newIntentEmail(text, countryCode)
            startActivity(Intent(this, SearchActivity::class.java).putExtras(intent))
            finish()
        } else if (phone.number.isNotEmpty() && phone.number.isValidMobileNumber(phone.iso)) {
            // These fields replace the device defaults with the parsed number's own country, and
            // startSearch reads them from here rather than taking them as parameters.
            query = phone.number
            countryCode = phone.iso
            dialingCode = phone.code
            startSearch(text)
        } else {
            finish()
        }
    }

    private fun startSearch(text: String) {
        Log.d("CallerIDTag", "countryCode: $countryCode, dialingCode: $dialingCode, query: $query")

        when {
            pref.isFirstTimeOpenApp -> {
                startActivity(Intent(this, SplashActivity::class.java))
            }
            pref.isCompleteProfile -> {
                startActivity(Intent(this, SignUpActivity::class.java))
            }
            pref.userToken.isEmpty() -> {
                val intent = if (pref.isStartLogin)
                    Intent(this, VerifyActivity::class.java)
                else Intent(this, IntroActivity::class.java)
                startActivity(intent)
            }
            else -> {
                if (canDrawOverlays(this)) {
                    // A null userData, null points or zero points all count as having no points.
                    val hasNoPoints = pref.userData?.points == null || pref.userData?.points == 0
                    // Only an explicit false counts as free, so a user whose userData is null
                    // skips the fallback and goes on to the overlay service.
                    val isFreeUser = pref.userData?.isUserPremium == false
                    // Non-premium users without points fall back to the in-app search
                    if (hasNoPoints && isFreeUser) {
                        val intent = SearchActivity.newIntentNumber(query, countryCode)
                        startActivity(Intent(this, SearchActivity::class.java).putExtras(intent))
                        finish()
                        return
                    }
                    // A running instance is stopped before the service is started again with the
                    // new text, query and country.
                    if (CallerIdService.IS_RUNNING) {
                        stopService(Intent(this, CallerIdService::class.java))
                    }
                    CallerIdService.startService(this, text, query, countryCode)
                } else {
                    val intent = SearchActivity.newIntentNumber(query, countryCode)
                    startActivity(Intent(this, SearchActivity::class.java).putExtras(intent))
                }
            }
        }
        // Every branch reaches this line except the early return above, which has already called
        // finish.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_text)

        // checkProcessText is marked as requiring API 23, so it runs only behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            countryCode = defaultDeviceCountryCode()
            checkProcessText()
        } else finish()
    }
}
