/*
 * Runs the text-selection entry screen with PROCESS_TEXT intents and checks where each kind of
 * selected text goes. An e-mail goes to search with the address as an extra. A number goes to
 * search unless drawing over apps is allowed, in which case the caller-id service starts instead.
 * Plain text goes nowhere. Each select call builds a new screen for its text.
 */
package com.hello.callerid.ui.shareText

import android.content.Intent
import com.hello.callerid.AppTest
import com.hello.callerid.application.services.call.CallerIdService
import com.hello.callerid.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

class ShareTextActivityTest : AppTest() {

    private fun select(text: String) = Robolectric.buildActivity(ShareTextActivity::class.java,
        Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, text)).setup().get()

    @Test
    fun selectedTextIsLookedUpByItsKind() {
        signIn()
        // Past the intro and the sign-up form.
        app.pref.isFirstTimeOpenApp = false
        app.pref.isCompleteProfile = false

        val emailScreen = select("info@coffee.example.com")
        // The screen finishes after it hands the text on.
        assertTrue(emailScreen.isFinishing)
        val email = shadowOf(emailScreen).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, email.component!!.className)
        assertEquals("info@coffee.example.com", email.getStringExtra("bundle_email"))

        val number = shadowOf(select("+201112223334")).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, number.component!!.className)
        assertTrue(number.hasExtra("bundle_number"))

        // Once overlays are allowed, the same number opens no screen and starts CallerIdService on
        // the application instead.
        ShadowSettings.setCanDrawOverlays(true)
        val window = shadowOf(select("+201112223334"))
        assertNull(window.nextStartedActivity)
        assertEquals(CallerIdService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Text that is neither an e-mail nor a number only closes the screen.
        val other = select("good morning")
        assertTrue(other.isFinishing)
        assertNull(shadowOf(other).nextStartedActivity)
    }
}
