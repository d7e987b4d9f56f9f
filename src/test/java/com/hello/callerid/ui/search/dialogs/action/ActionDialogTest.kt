/*
 * Checks the actions dialog reached from a contact's details screen, using DetailsTest's helpers
 * to open details, pick an action by its label and read the screen. Actions that fire intents are
 * checked by the intent the activity started next. The copy and block actions are checked by the
 * dialog or fragment they add. The second test reports a raw number as spam, then reopens its
 * details to see the report count go up by one.
 */
package com.hello.callerid.ui.search.dialogs.action

import android.content.Intent
import android.provider.ContactsContract
import com.hello.callerid.R
import com.hello.callerid.ui.contactCallHistory.ContactCallHistoryActivity
import com.hello.callerid.ui.contactDetails.DetailsTest
import com.hello.callerid.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ActionDialogTest : DetailsTest() {

    /** J18: the actions on a name fire their intents or open their screens. */
    @Test
    fun actionsOnANameReachTheirIntents() {
        signIn()
        val a = openDetails(1)
        // Picks the labelled action and takes the intent it started. Taking the intent removes it,
        // so each call sees only its own action's intent.
        fun fired(label: Int): Intent { a.act(label); return shadowOf(a).nextStartedActivity }
        // The dial URI keeps the number in its spaced international form, +20 10 01234567.
        fired(R.string.action_call_this_number).let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("+20 10 01234567", it.data?.schemeSpecificPart) }
        assertEquals("smsto", fired(R.string.action_send_message).data?.scheme)
        assertEquals("ahmed.hassan@example.com", fired(R.string.action_send_email).data?.schemeSpecificPart)
        assertEquals(ContactsContract.Intents.Insert.ACTION, fired(R.string.action_save_to_contact).action)
        assertEquals(ContactCallHistoryActivity::class.java.name, fired(R.string.action_insights).component?.className)
        assertEquals(SearchActivity::class.java.name, fired(R.string.action_search_by_name).component?.className)
        a.act(R.string.action_copy)
        // Copy opens a type choice dialog instead of copying at once, and block opens the
        // hide-number dialog.
        assertNotNull(a.dialogView("TypesDialog"))
        a.act(R.string.action_block_number)
        assertNotNull(a.supportFragmentManager.findFragmentByTag("HideNumberDialog"))
    }

    /** J17 by raw number (dialer rows): the report reaches the number, whose count then shows one more. */
    @Test
    fun reportARawNumberAsSpam() {
        signIn()
        val a = openDetails(3)
        assertTrue(a.getString(R.string.text_reported_spam, "14") in a.screen())
        // The dialog is shown directly for the bare number, with an empty second argument, instead
        // of through the details screen.
        ActionDialog.newInstance("+201112223334", "").show(a.supportFragmentManager, ActionDialog.TAG)
        a.tapAction(R.string.action_report_spam)
        waitFor { ShadowToast.getTextOfLatestToast() == a.getString(R.string.report_as_spam_success) }
        // Details are opened again so the count is read afresh: 14 before the report, 15 after.
        assertTrue(a.getString(R.string.text_reported_spam, "15") in openDetails(3).screen())
    }
}
