/*
 * Drives the login screen through a phone sign-in with an SMS code, and through a guest sign-in by
 * skipping. The phone test builds OtpActivity by hand from the intent the login screen started. It
 * reads the code from the phone-auth log and passes the OTP screen's result back to the login
 * screen so it can move on. Both tests share one login activity, built on first use with
 * newIntent(false) as its extras.
 */
package com.hello.callerid.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.hello.callerid.R
import com.hello.callerid.AppTest
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.ui.otp.OtpActivity
import com.hello.callerid.ui.permissions.PermissionsActivity
import com.hello.callerid.ui.signup.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class LoginOtpTest : AppTest() {

    private val login by lazy { Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtras(LoginActivity.newIntent(false))).setup().get() }

    /** J06: number -> OTP screen with the SMS code; a wrong code is refused, the right one signs in on the server, on to the profile. */
    @Test
    fun phoneNumberAndSmsCode() {
        login.binding.ccp.setCountryForNameCode("eg")
        login.binding.etPhone.setText("01001234567")
        login.binding.btnContinue.performClick()
        val otpIntent = shadowOf(login).nextStartedActivity
        val otp = Robolectric.buildActivity(OtpActivity::class.java, otpIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The SMS code is the text after the final ": " in the last log line tagged
        // PhoneAuthProvider.
        val code = ShadowLog.getLogsForTag("PhoneAuthProvider").last().msg.substringAfterLast(": ")
        // The wrong code is whichever of 000000 and 111111 differs from the real one, so it is
        // wrong even when the real code is 000000.
        otp.binding.otpView.setText(if (code == "000000") "111111" else "000000")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(otp.getString(R.string.text_invalid_code), otp.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text)
        otp.binding.otpView.run { setText(""); setText(code) }
        waitFor { otp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        // Robolectric does not return the OTP result to the caller by itself, so receiveResult
        // gives the login activity the result code and intent that the OTP activity set.
        shadowOf(login).receiveResult(otpIntent, Activity.RESULT_OK, shadowOf(otp).resultIntent)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(SignUpActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        // Both must hold: the profile flag is set and the stored user is not a guest.
        assertTrue(app.pref.isCompleteProfile && app.pref.userData?.isGuest == false)
    }

    /** Skip, confirmed in its dialog, signs in a guest and goes to the permissions. */
    @Test
    fun skipAsGuest() {
        login.binding.btnSkip.performClick()
        // Skip only opens a confirmation dialog. Idling the main looper commits that dialog's
        // fragment transaction, so it can then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        (login.supportFragmentManager.findFragmentByTag(AlertDialog.TAG) as AlertDialog).binding.btnSubmit.performClick()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(PermissionsActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertTrue(app.pref.userData!!.isGuest)
    }
}
