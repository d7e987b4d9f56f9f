/*
 * Drives the flow for a number the server holds without names. A search by that number must start
 * the no-data details screen. That screen records the lookup in the history, hides the carrier
 * line, copies the formatted number on a long press, and accepts a new name only once one is
 * typed. waitFor polls until each asynchronous step lands, and DetailsTest supplies the view
 * helpers.
 */
package com.hello.callerid.ui.contactDetailsWithoutData

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.hello.callerid.R
import com.hello.callerid.ui.contactDetails.DetailsTest
import com.hello.callerid.ui.home.fragments.history.HistoryFragment
import com.hello.callerid.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ContactDetailsWithoutDataTest : DetailsTest() {

    /** J13 without names: the search hit opens this screen (no carrier line) and is kept in the history; copy; add a name. */
    @Test
    fun numberWithoutNamesFoundBySearch() {
        signIn("phone:+201009998887") // the server now knows this number, without a name
        // The stored token is cleared between the two sign-ins, so the search below runs under the
        // second one.
        app.pref.setUserToken("")
        signIn()
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)
            .putExtras(SearchActivity.newIntentNumber("+201009998887", "EG"))).setup().get()
        // The search resolves asynchronously, so the test waits until it has started a screen
        // before taking the intent.
        waitFor { shadowOf(search).peekNextStartedActivity() != null }
        val intent = shadowOf(search).nextStartedActivity
        assertEquals(ContactDetailsWithoutDataActivity::class.java.name, intent.component?.className)
        // The flag is reset just before the screen is built, so the wait below sees this screen
        // set it rather than an earlier value.
        HistoryFragment.SYNC_HISTORY = false
        val a = Robolectric.buildActivity(ContactDetailsWithoutDataActivity::class.java, intent).setup().get()
        waitFor { HistoryFragment.SYNC_HISTORY }
        assertFalse(a.requireViewById<TextView>(R.id.tvCarrier).isShown)
        a.requireViewById<TextView>(R.id.tvPhoneNumber).performLongClick()
        // The copied text is the spaced international form, not the E.164 string the search used.
        assertEquals("+20 10 09998887", app.pref.getLastCopiedText())
        a.tap(R.id.btnAddName)
        idle()
        val d = a.dialogView("AddNameOrEmailDialog")!!
        d.tap(R.id.btnSubmit) // empty: stays open
        idle()
        assertNotNull(a.dialogView("AddNameOrEmailDialog"))
        d.requireViewById<EditText>(R.id.etNameOrEmail).setText("Nour Salem")
        d.tap(R.id.btnSubmit)
        waitFor { a.alertMessage() == a.getString(R.string.we_recieved_your_adding_request) }
    }
}
