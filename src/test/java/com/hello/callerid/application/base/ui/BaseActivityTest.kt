/*
 * Drives behaviour shared by the app's screens under Robolectric, on a signed-in session from
 * AppTest. One path puts a number on the clipboard, gives a screen window focus and follows the
 * snackbar that offers the number for search, then checks the same number is not offered again.
 * Another opens screens and counts receivers registered for Play Core's install-status action,
 * which must be one while a screen lives and zero after it is destroyed. Queued UI work only runs
 * when the main looper is idled, so each check follows an idle.
 */
package com.hello.callerid.application.base.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.hello.callerid.AppTest
import com.hello.callerid.ui.deleteTag.DeleteTagActivity
import com.hello.callerid.ui.dialer.DialerActivity
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.login.LoginActivity
import com.hello.callerid.ui.notifications.NotificationsActivity
import com.hello.callerid.ui.search.SearchActivity
import com.hello.callerid.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.google.android.material.R as MaterialR

class BaseActivityTest : AppTest() {

    @Test
    fun copiedNumberIsOfferedForSearchOnce() {
        signIn()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "+201112223334"))
        val controller = Robolectric.buildActivity(DeleteTagActivity::class.java).setup()
        val decor = controller.get().window.decorView
        // The offer shows only after the window gains focus and the looper idles, so the snackbar
        // lookup comes after both.
        controller.windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+201112223334", decor.findViewById<TextView>(MaterialR.id.snackbar_text)!!.text.toString())
        decor.findViewById<TextView>(MaterialR.id.snackbar_action)!!.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // Five seconds of looper time let the snackbar's timeout run out; focus is then lost and
        // regained, and the same number must not be offered a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        controller.windowFocusChanged(false).windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(decor.findViewById(MaterialR.id.snackbar_text))
    }

    @Test
    fun screensOpenAndCheckForUpdatesThroughPlayCore() {
        signIn()
        // These three screens are checked only to open without finishing.
        for (screen in listOf(DeleteTagActivity::class.java, NotificationsActivity::class.java, DialerActivity::class.java)) {
            assertFalse(Robolectric.buildActivity(screen).setup().get().isFinishing)
        }
        val installStatus = "com.google.android.play.core.install.ACTION_INSTALL_STATUS"
        // Counts the application's receivers whose filter has the install-status action. The count
        // must be 1 while a screen is open and 0 after destroy(), so a second registration or a
        // receiver left behind changes the result.
        fun listening() = shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(installStatus) }
        for (screen in listOf(LoginActivity::class.java, SplashActivity::class.java, HomeActivity::class.java)) {
            val controller = Robolectric.buildActivity(screen).setup()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, listening())
            // No Play Store answers, so no update flow starts.
            assertNull(shadowOf(controller.get()).nextStartedActivityForResult)
            controller.destroy()
            assertEquals(0, listening())
        }
    }

    /** Copied text that is no number is not offered, and coming back to the app does not fail. */
    @Test
    fun copiedTextIsNotOffered() {
        signIn()
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", "see you at noon"))
        // The focus change arrives at once here; text with no number must leave no snackbar after
        // the idle.
        val controller = Robolectric.buildActivity(DeleteTagActivity::class.java).setup().windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().window.decorView.findViewById(MaterialR.id.snackbar_text))
    }
}
