/*
 * Seeds the call log through CallLogUtilsTest.CallLogProvider, registered under CallLog.AUTHORITY,
 * with READ_CALL_LOG granted, then reads the dial tab's rvCallLog list. One test opens a row and
 * builds ContactCallHistoryActivity from the intent it started to read its counters. The other
 * checks that paging through 30 calls yields every one.
 */
package com.hello.callerid.ui.home.fragments.dialer

import android.Manifest
import android.content.ContentValues
import android.provider.CallLog
import android.provider.CallLog.Calls.INCOMING_TYPE
import android.provider.CallLog.Calls.MISSED_TYPE
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.helpers.callLog.CallLogUtilsTest
import com.hello.callerid.dialTab
import com.hello.callerid.egyptianPhone
import com.hello.callerid.row
import com.hello.callerid.ui.contactCallHistory.ContactCallHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DialerFragmentTest : AppTest() {

    /** The call log under the enable-caller-ID banner; a row opens that number's call insights. */
    @Test
    fun callLogRowOpensTheNumbersInsights() {
        signIn()
        egyptianPhone()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        Robolectric.setupContentProvider(CallLogUtilsTest.CallLogProvider::class.java, CallLog.AUTHORITY)
        // Number 01001234567 gets one incoming and one missed call and the other number one missed
        // call; each insertion has a distinct date.
        listOf(Triple("01001234567", INCOMING_TYPE, 3000L), Triple("01112223334", MISSED_TYPE, 2000L), Triple("01001234567", MISSED_TYPE, 1000L))
            .forEach { (number, type, date) ->
                app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
                    put(CallLog.Calls.NUMBER, number); put(CallLog.Calls.TYPE, type); put(CallLog.Calls.DATE, date); put(CallLog.Calls.DURATION, 60L)
                })
            }
        val list = dialTab(0).requireViewById<RecyclerView>(R.id.rvCallLog)
        // Three calls plus the banner row above them.
        assertEquals(4, list.adapter!!.itemCount)
        list.row(1).requireViewById<View>(R.id.consCallLogItemContainer).performClick()

        val insights = Robolectric.buildActivity(ContactCallHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Both counters read 1 only for 01001234567 (one incoming at 3000, one missed at 1000);
        // for 01112223334 the incoming count would be 0, so this also pins which number row 1
        // belongs to.
        assertEquals("1", insights.requireViewById<TextView>(R.id.tvIncomingNumber).text)
        assertEquals("1", insights.requireViewById<TextView>(R.id.tvMissedNumber).text)
    }

    /** 30 calls: scrolling to the end of the first page brings the other calls, none skipped. */
    @Test
    fun secondPageOfCallsSkipsNone() {
        signIn()
        egyptianPhone()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        Robolectric.setupContentProvider(CallLogUtilsTest.CallLogProvider::class.java, CallLog.AUTHORITY)
        for (i in 1..30) app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            // %02d gives 30 distinct numbers ending 01 to 30, and dates 9999 down to 9970 keep
            // every call at a different time.
            put(CallLog.Calls.NUMBER, "010012345%02d".format(i)); put(CallLog.Calls.TYPE, INCOMING_TYPE); put(CallLog.Calls.DATE, 10000L - i)
        })
        val list = dialTab(0).requireViewById<RecyclerView>(R.id.rvCallLog)
        list.row(0)
        list.scrollBy(0, 100000)
        // 31 is the 30 calls plus the banner row; a skipped or repeated call on the second page
        // would change the count.
        assertEquals(31, list.adapter!!.itemCount)
    }
}
