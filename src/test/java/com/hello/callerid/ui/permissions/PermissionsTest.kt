/*
 * Runs the permissions screen. Each of three switches must request its runtime permission, and the
 * draw-over-apps switch must open the system overlay settings. Skip must move on to verification
 * and record that permissions were asked.
 */
package com.hello.callerid.ui.permissions

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.provider.Settings
import com.hello.callerid.AppTest
import com.hello.callerid.ui.verify.VerifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PermissionsTest : AppTest() {

    /** J03: each switch asks for its permission, the overlay one through its settings screen; skip goes on. */
    @Test
    fun switchesAskTheirPermissionsAndSkipGoesOn() {
        val screen = Robolectric.buildActivity(PermissionsActivity::class.java).setup().get()
        val shadow = shadowOf(screen)
        // Each switch is paired with the permission it must request. The check is membership, so
        // the same request may also ask for other permissions.
        for ((view, permission) in listOf(screen.binding.viewCall to CALL_PHONE, screen.binding.viewContact to READ_CONTACTS,
                screen.binding.viewCallLog to READ_CALL_LOG)) {
            view.performClick()
            assertTrue(permission in shadow.lastRequestedPermission.requestedPermissions)
        }
        // Overlay permission cannot be requested at runtime, so this switch starts the system
        // settings action instead.
        screen.binding.viewDrawOverApps.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadow.nextStartedActivity.action)
        screen.binding.btnSkipForNow.performClick()
        assertEquals(VerifyActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        assertTrue(app.pref.isPermissionHasRequested)
    }
}
