/*
 * Exercises the Blocked page reached through dialTab(3). Numbers go in through the dialog tagged
 * HideNumberDialog, either typed or after picking a device contact, and each result is checked
 * both in the blocked list and through screen(), which reports how a call from a number would be
 * handled. The second test holds the IO work of a spam report behind a latch until the dialog has
 * closed, and still expects the report to reach the server.
 */
package com.hello.callerid.ui.home.fragments.blocked

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.dialTab
import com.hello.callerid.egyptianPhone
import com.hello.callerid.row
import com.hello.callerid.screen
import com.hello.callerid.ui.home.fragments.dialer.HomeDialerFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class BlockedFragmentTest : AppTest() {

    /** Blocked page: a typed number (a wrong one is refused first) and a picked contact; calls from them are rejected. */
    @Test
    fun blocksATypedNumberAndAPickedContactAndRejectsTheirCalls() {
        signIn()
        egyptianPhone("Sara Ali" to "01001234567")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val home = dialTab(3)
        fun dialog() = (home.supportFragmentManager.findFragmentByTag("HideNumberDialog") as DialogFragment).dialog!!
        fun submit() { dialog().requireViewById<View>(R.id.btnSubmit).performClick(); shadowOf(Looper.getMainLooper()).idle() }

        home.requireViewById<View>(R.id.fabAddNumber).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val phone = dialog().requireViewById<EditText>(R.id.etPhone)
        phone.setText("12ab")
        submit()
        assertEquals(app.getString(R.string.error_invalid_phone_number), phone.error)
        phone.setText("+201112223334")
        submit()

        val blocked = home.supportFragmentManager.fragments.filterIsInstance<HomeDialerFragment>().first().fragment4
        // A cancelled contacts permission request (empty results) opens no picker.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
        home.requireViewById<View>(R.id.fabAddContact).performClick()
        // Feeds back a permission result with empty arrays, as when the request is cancelled,
        // instead of waiting for the shadow to answer the request.
        home.onRequestPermissionsResult(shadowOf(home).lastRequestedPermission.requestCode, arrayOf(), IntArray(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(blocked.childFragmentManager.findFragmentByTag(ContactsDialog.TAG))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        home.requireViewById<View>(R.id.fabAddContact).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = blocked.childFragmentManager.findFragmentByTag(ContactsDialog.TAG) as DialogFragment
        picker.dialog!!.requireViewById<RecyclerView>(R.id.rvContacts).row(0).requireViewById<View>(R.id.consCallLogItemContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the pick a HideNumberDialog must be present again, since submit looks it up by tag
        // and clicks its submit button.
        submit()

        // Two rows: the typed number and the picked contact.
        assertEquals(2, home.requireViewById<RecyclerView>(R.id.rvBlockedContacts).adapter!!.itemCount)
        assertEquals(true, screen("+201112223334")!!.rejectCall)
        // The contact was stored in national form as 01001234567, yet a call from +201001234567 is
        // rejected, so blocking matches both forms; a number never blocked is not disallowed.
        assertEquals(true, screen("+201001234567")!!.rejectCall)
        assertEquals(false, screen("+20223456789")!!.disallowCall)
    }

    /** A typed number blocked with "Report spam" ticked is reported to the server, though the dialog closes before the report goes out. */
    @Test
    fun typedNumberIsReportedAsSpam() {
        signIn()
        egyptianPhone()
        val home = dialTab(3)
        home.requireViewById<View>(R.id.fabAddNumber).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (home.supportFragmentManager.findFragmentByTag("HideNumberDialog") as DialogFragment).dialog!!
        dialog.requireViewById<EditText>(R.id.etPhone).setText("01001234567")
        dialog.requireViewById<CheckBox>(R.id.checkReportSpam).isChecked = true
        val gate = CountDownLatch(1)
        // Every IO task runs on its own thread that first waits on the latch, so the report cannot
        // start before the click and the main-looper idle have closed the dialog.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { work -> Thread { gate.await(); work.run() }.start() } }
        dialog.requireViewById<View>(R.id.btnSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only later Schedulers.io() lookups go back to the default; work already handed to the
        // gated scheduler stays behind the latch until countDown.
        RxJavaPlugins.setIoSchedulerHandler(null)
        gate.countDown()
        val api = GlobalContext.get().get<ServicesApi>()
        waitFor { api.getContactDetails(AES256Cipher.encryptRequest(mutableMapOf("id" to 1))).blockingGet().contact.contact.spamsCount == 1 }
    }
}
