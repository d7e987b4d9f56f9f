/*
 * Follows a call from screening to the caller-ID window that the service places over other apps,
 * using FakeServer and a signed-in Egyptian phone set up through AppTest. Each test first triggers
 * a start of CallerIdService, either by screening a number or by sending phone-state broadcasts.
 * overlay() then starts that service by hand and returns the last view it added. Names and errors
 * from the server arrive later, so they are polled with waitFor. The name of a saved contact is
 * checked at once.
 */
package com.hello.callerid.application.services.call

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.provider.CallLog
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.helpers.callLog.CallLogUtilsTest
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.receivers.call.CallDetectorReceiver
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.egyptianPhone
import com.hello.callerid.screen
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import server.FakeServer

class CallerIdServiceTest : AppTest() {

    /** Starts the service Android was asked to start and returns the window it put over other apps. */
    private fun overlay(): View {
        // Takes the service intent queued by the screening or broadcast before it. The assertion
        // fails if that step started nothing or started a different service.
        val intent = shadowOf(app).nextStartedService
        assertEquals(CallerIdService::class.java.name, intent.component!!.className)
        // Robolectric only records the start request, so the service is created and given one
        // start command here: no flags, start id 1.
        val service = Robolectric.buildService(CallerIdService::class.java, intent).create().startCommand(0, 1).get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The caller-ID window is the most recent view the service added through its
        // WindowManager.
        return Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views.last()
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** Incoming spam call: the window shows the server's top name in spam colours; its block button blocks the number. */
    @Test
    fun incomingCallShowsTheServersNameAsSpamAndBlockStopsTheNextCall() {
        signIn()
        egyptianPhone()
        // disallowCall false means this call is let through to ring; after the block click,
        // screening the same number returns rejectCall true.
        assertEquals(false, screen("+201112223334")!!.disallowCall)
        val window = overlay()
        waitFor { window.text(R.id.tvName) == "Spam Caller" }
        // #B10501 is the text colour expected for a spam result.
        assertEquals(Color.parseColor("#B10501"), window.requireViewById<TextView>(R.id.tvCall).currentTextColor)
        window.requireViewById<View>(R.id.lnBlock).performClick()
        assertEquals(true, screen("+201112223334")!!.rejectCall)
    }

    /** A foreign call keeps its "+": the window shows the server's name for the UK number. */
    @Test
    fun foreignCallShowsTheServersName() {
        signIn()
        egyptianPhone()
        assertEquals(false, screen("+447400123456")!!.disallowCall)
        val window = overlay()
        waitFor { window.text(R.id.tvName) == "Oliver Brown" }
    }

    /** The server out of reach: the window says there is no connection instead of searching on. */
    @Test
    fun unreachableServerShowsTheNoNetworkText() {
        signIn()
        egyptianPhone()
        screen("+201001234567")
        // The fake server is stopped before the service starts, so its lookup fails with a
        // connection error.
        FakeServer.stop(port)
        val window = overlay()
        waitFor { window.requireViewById<View>(R.id.tvMessageError).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.text_no_network_found), window.text(R.id.tvMessageError))
    }

    /** A missed call from a saved contact (PHONE_STATE ringing then idle): the device name, no search. */
    @Test
    fun missedCallFromAContactShowsItsDeviceName() {
        signIn()
        egyptianPhone("Sara Ali" to "01001234567")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The call log provider from CallLogUtilsTest holds one call from this number at date
        // 1000.
        Robolectric.setupContentProvider(CallLogUtilsTest.CallLogProvider::class.java, CallLog.AUTHORITY)
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, android.content.ContentValues().apply {
            put(CallLog.Calls.NUMBER, "+201001234567"); put(CallLog.Calls.DATE, 1000L)
        })
        // A ringing state followed by idle for the same number is sent to CallDetectorReceiver.
        // The 300 ms of looper time then lets the receiver act before the service is started.
        for (state in listOf(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE))
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setClass(app, CallDetectorReceiver::class.java)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+201001234567"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val window = overlay()
        assertEquals("Sara Ali", window.text(R.id.tvName))
        window.requireViewById<View>(R.id.lnSearch).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** A free user with no searches left sees the out-of-searches text, which leads to premium. */
    @Test
    fun freeUserWithoutSearchesSeesTheUpgradeText() {
        signIn()
        egyptianPhone()
        val api = GlobalContext.get().get<ServicesApi>()
        // Five searches made beforehand use up this free user's searches on the fake server, so
        // the service's own lookup for the call is refused.
        repeat(5) { api.searchByNumber(AES256Cipher.encryptRequest(mutableMapOf("iso_code" to "EG", "contact" to "1001234567", "page" to 1, "length" to 10))).blockingGet() }
        screen("+201001234567")
        val window = overlay()
        waitFor { window.requireViewById<View>(R.id.tvMessageError).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.text_consumed_search_points), window.text(R.id.tvMessageError))
        // HomeActivity.isShown is cleared before the click; the click is then expected to start
        // HomeActivity.
        HomeActivity.isShown = false
        window.requireViewById<View>(R.id.tvMessageError).performClick()
        assertNotNull(shadowOf(app).nextStartedActivity.takeIf { it.component!!.className == HomeActivity::class.java.name })
    }
}
