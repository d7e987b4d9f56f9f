package com.hello.callerid.ui.splash

import android.os.Looper
import com.hello.callerid.AppTest
import com.hello.callerid.application.extinsions.REQUIRED_PERMISSIONS
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

class SplashTest : AppTest() {

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

    /** J01: a first start offers the device country's two languages (US: English, Español); the choice is kept, on to the intro. */
    @Test
    fun firstStartPicksTheLanguageThenIntro() {
        val splash = splash()
        assertTrue(splash.binding.lnLanguage.isShown)
        assertEquals("Español", splash.binding.btnSecondLanguage.text)
        splash.binding.btnSecondLanguage.performClick()
        assertEquals("es", app.pref.getCurrentLanguage("en"))
        assertFalse(app.pref.isFirstTimeOpenApp)
        assertEquals(IntroActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    /** Later launches, signed in with the permissions and the overlay granted, go straight to Home. */
    @Test
    fun laterLaunchGoesHome() {
        signIn()
        app.pref.isFirstTimeOpenApp = false
        app.pref.isCompleteProfile = false
        shadowOf(app).grantPermissions(*REQUIRED_PERMISSIONS)
        ShadowSettings.setCanDrawOverlays(true)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash()).nextStartedActivity.component?.className)
    }
}
