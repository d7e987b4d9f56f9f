/*
 * Checks that the caller-ID switch needs two things before it flips the stored setting: the
 * overlay permission and then the call screening role. Each missing requirement is seen through
 * the action of the next started intent. The spam and dialer switches write their preferences
 * directly.
 */
package com.hello.callerid.ui.dialSettings

import android.app.role.RoleManager
import android.provider.Settings
import com.hello.callerid.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

class DialSettingsTest : AppTest() {

    /** The caller-ID switch asks for the overlay, then the screening role, and only then turns. */
    @Test
    fun callerIdAsksForWhatIsMissingAndOtherSwitchesAreSaved() {
        val a = Robolectric.buildActivity(DialSettingsActivity::class.java).setup().get()
        // The starting value is read rather than assumed, so the test holds whatever default the
        // preferences have.
        val was = app.pref.isCallerIdEnabled
        ShadowSettings.setCanDrawOverlays(false)
        a.binding.viewSwitchCallerId.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        a.binding.viewSwitchCallerId.performClick()
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(a).nextStartedActivity.action)
        // Neither permission request changed the setting; only the click made with both granted
        // does.
        assertEquals(was, app.pref.isCallerIdEnabled)

        shadowOf(a.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        a.binding.viewSwitchCallerId.performClick()
        // With the overlay allowed and the role held, the click flips the stored value and the
        // switch shown on screen.
        assertEquals(!was, app.pref.isCallerIdEnabled)
        assertEquals(!was, a.binding.switchButtonCallerId.isChecked)

        val spam = app.pref.isAutoBlockSpam
        val dialer = app.pref.isOpenAppInDialerMode
        a.binding.switchButtonBlockSpam.toggle(false)
        a.binding.switchButtonDialer.toggle(false)
        assertEquals(!spam, app.pref.isAutoBlockSpam)
        assertEquals(!dialer, app.pref.isOpenAppInDialerMode)
    }
}
