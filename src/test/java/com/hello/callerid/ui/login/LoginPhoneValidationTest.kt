/*
 * Checks the login screen's phone check against the country picker with Egypt chosen. A too-short
 * number gets an error and starts nothing. A full local number starts the OTP screen with the
 * number in international form and the dial code. This class does not use the shared test base, so
 * it stops Koin itself after each test.
 */
package com.hello.callerid.ui.login

import com.hello.callerid.R
import com.hello.callerid.ui.otp.OtpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginPhoneValidationTest {

    /** BaseApplication starts Koin once per test; the next test's application starts it again. */
    @After
    fun stopDi() = stopKoin()

    /** Continue goes to the OTP step only with a number the country picker validates. */
    @Test
    fun continueSendsTheFullNumberOnlyWhenValidForTheChosenCountry() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.binding
        binding.ccp.setCountryForNameCode("eg")

        // Five digits are not a valid Egyptian number, so the field shows the error and no
        // activity is started.
        binding.etPhone.setText("10012")
        binding.btnContinue.performClick()
        assertEquals(activity.getString(R.string.error_invalid_phone_number), binding.etPhone.error)
        assertNull(shadowOf(activity).nextStartedActivity)

        binding.etPhone.setText("01001234567")
        binding.btnContinue.performClick()
        val otp = shadowOf(activity).nextStartedActivity
        assertEquals(OtpActivity::class.java.name, otp.component?.className)
        // The local number loses its leading 0 and gets the dial code 20 in front, so 01001234567
        // becomes +201001234567.
        assertEquals("+201001234567", otp.getStringExtra(OtpActivity.BUNDLE_PHONE_NUMBER))
        assertEquals("20", otp.getStringExtra(OtpActivity.BUNDLE_PHONE_CODE))
        assertEquals("EG", binding.ccp.selectedCountryNameCode)
    }
}
