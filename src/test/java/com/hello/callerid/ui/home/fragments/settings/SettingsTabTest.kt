/*
 * Checks the Settings tab of HomeActivity for a guest and for a signed-in user. openTab selects
 * the tab and waits until fragment5 is shown. rows lays out rvSettings and returns its attached
 * row views, and clickRow finds a row by its title, clicks it and pops the intent it started. The
 * logout test waits for the stored token to empty and for SplashActivity to be started, then signs
 * in again.
 */
package com.hello.callerid.ui.home.fragments.settings

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.ui.aboutApp.AboutActivity
import com.hello.callerid.ui.dialSettings.DialSettingsActivity
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.languages.LanguagesActivity
import com.hello.callerid.ui.splash.SplashActivity
import com.hello.callerid.ui.verify.VerifyActivity
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SettingsTabTest : AppTest() {

    private fun openTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.navView.selectedItemId = R.id.navigation_settings
        waitFor { !home.fragment5.isHidden }
        return home
    }

    private fun rows(home: HomeActivity): List<View> {
        val rv = home.fragment5.binding.rvSettings
        // Unspecified measure specs and a 20000-pixel layout height let every row be laid out as a
        // child; childCount includes only those.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Clicks the settings row showing [text] and returns the activity it started. */
    private fun clickRow(home: HomeActivity, text: Int): Intent {
        // A text of 0 matches the first row whatever its title; the guest test uses it for the row
        // that opens LanguagesActivity. first throws if no row has the title.
        val row = rows(home).first {
            text == 0 || it.findViewById<android.widget.TextView>(R.id.tvName)?.text == home.getString(text)
        }
        (row.findViewById<View>(R.id.consContainer) ?: row).performClick()
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun guestSeesLoginAndRowsOpenTheirScreens() {
        signIn("")
        val home = openTab()
        val b = home.fragment5.binding
        assertEquals(View.VISIBLE, b.btnLoginRegister.visibility)
        assertEquals("Version 1.0", b.tvAppVersion.text.toString())
        b.btnLoginRegister.performClick()
        assertEquals(VerifyActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(LanguagesActivity::class.java.name, clickRow(home, 0).component!!.className)
        assertEquals(DialSettingsActivity::class.java.name, clickRow(home, R.string.settings_dial_settings).component!!.className)
        assertEquals(AboutActivity::class.java.name, clickRow(home, R.string.settings_about_app).component!!.className)
        assertEquals(Intent.ACTION_CHOOSER, clickRow(home, R.string.settings_share_app).action)

        // Switches are indexed in row order, so reordering the settings rows changes which
        // settings index 1 and index 2 flip.
        val switches = rows(home).mapNotNull { it.findViewById<SwitchButton>(R.id.switchButton) }
        val before = app.pref.isClipboardEnabled()
        switches[1].toggle(false)
        assertEquals(!before, app.pref.isClipboardEnabled())
        switches[2].toggle(false)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, app.pref.getStyleMode())
    }

    @Test
    fun userHeaderThenLogoutWipesDataAndRestartsThenLogsInAgain() {
        signIn()
        val home = openTab()
        val b = home.fragment5.binding
        assertEquals("+201001234567", b.tvPhoneNumber.text.toString().replace(" ", ""))
        assertEquals(View.VISIBLE, b.btnLogout.visibility)

        b.btnLogout.performClick()
        waitFor { app.pref.getUserToken().isEmpty() }
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(null, app.pref.getUserData())

        // Before the second signIn the base API URL is set again to the local server on port, so
        // the sign-in does not depend on what logout left in preferences.
        app.pref.setBaseApiUrl("http://127.0.0.1:$port/")
        signIn()
    }
}
