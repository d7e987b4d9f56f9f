/*
 * Tests how the call history view model splits one number's call log into day and night shares per
 * call type and totals its durations. It also tests matching of national and international forms
 * of the number, and how the activity sizes its day bar. Rows go into a fake call log provider. A
 * view model built from no-op interface proxies then runs, and the navigator proxy records the
 * argument array of its showCallLogHistory call. The assertions read that array by position.
 */
package com.hello.callerid.ui.contactCallHistory

import com.hello.callerid.AppTest
import com.hello.callerid.egyptianPhone
import android.Manifest
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.ContentValues
import android.provider.CallLog
import android.provider.CallLog.Calls.INCOMING_TYPE
import android.provider.CallLog.Calls.MISSED_TYPE
import android.provider.CallLog.Calls.OUTGOING_TYPE
import com.hello.callerid.application.extinsions.formatSeconds
import com.hello.callerid.application.helpers.callLog.CallLogUtilsTest
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Proxy
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CallHistorySplitTest : AppTest() {

    /**
     * Implements interface T with a dynamic proxy: every method call reports its name and
     * arguments to onCall and returns null, so it only fits methods whose result can be taken as
     * null.
     */
    private inline fun <reified T> stub(crossinline onCall: (String, Array<Any?>?) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> onCall(m.name, args); null } as T

    private fun call(number: String, type: Int, hour: Int, duration: Long) = ContentValues().apply {
        put(CallLog.Calls.NUMBER, number)
        put(CallLog.Calls.TYPE, type)
        // All rows share one date and differ only in the hour, which decides whether a call falls
        // in the day or the night share.
        put(CallLog.Calls.DATE, Calendar.getInstance().apply { set(2024, 0, 10, hour, 0) }.timeInMillis)
        put(CallLog.Calls.DURATION, duration)
    }

    /** Hours 6 to 18 count as day; each type is split against its own count; durations read as on the screen. */
    @Test
    fun splitsEachCallTypeIntoDayAndNightAndFormatsTheDurations() {
        // Registers the test provider under the real call log authority, so both these inserts and
        // the view model's queries use it.
        Robolectric.setupContentProvider(CallLogUtilsTest.CallLogProvider::class.java, CallLog.AUTHORITY)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val number = "+201001234567"
        listOf(
            call(number, INCOMING_TYPE, 6, 65), call(number, INCOMING_TYPE, 18, 30), call(number, INCOMING_TYPE, 19, 3600),
            call(number, OUTGOING_TYPE, 5, 5), call(number, MISSED_TYPE, 12, 0), call("+442079460958", INCOMING_TYPE, 22, 9)
        ).forEach { resolver.insert(CallLog.Calls.CONTENT_URI, it) }

        var shown: Array<Any?> = emptyArray()
        val viewModel = CallHistoryViewModel<CallHistoryNavigator>(stub(), stub(), stub(), CompositeDisposable())
        // Only showCallLogHistory is captured; every other navigator call is ignored.
        viewModel.attachNavigator(stub { name, args -> if (name == "showCallLogHistory") shown = args!! })
        viewModel.getCallLogData(number)

        // Percentages are whole numbers and truncated. Incoming rows at hours 6 and 18 are day and
        // the one at 19 is night, giving 2 of 3 as 66 and 1 of 3 as 33. The outgoing call at 5
        // gives 0 and 100, and the missed call at 12 gives 100 and 0. The +44 row is not counted.
        assertEquals(listOf(66, 33, 0, 100, 100, 0, 0, 0), shown.slice(10..17))
        // Index 7 is the total of 65+30+3600+5+0 = 3700 s, shown as 01:01:40. Index 8 is incoming,
        // 3695 s or 01:01:35. Index 9 is outgoing, 5 s. The other number's 9 s is left out.
        assertEquals(
            listOf("01:01:40 h", "01:01:35 h", "5 sec"),
            shown.slice(7..9).map { (it as Long).formatSeconds() }
        )
    }

    /** Rows stored in national (01...) and international (+20...) form all count, whichever form the screen opens with. */
    @Test
    fun countsRowsOfTheNumberInBothForms() {
        egyptianPhone()
        Robolectric.setupContentProvider(CallLogUtilsTest.CallLogProvider::class.java, CallLog.AUTHORITY)
        // The same number is stored in three forms, one of them with spaces.
        listOf("01223300441", "+201223300441", "+20 122 330 0441").forEach { app.contentResolver.insert(CallLog.Calls.CONTENT_URI, call(it, INCOMING_TYPE, 12, 60)) }
        listOf("01223300441", "+201223300441").forEach { opened ->
            var shown: Array<Any?> = emptyArray()
            val viewModel = CallHistoryViewModel<CallHistoryNavigator>(stub(), stub(), stub(), CompositeDisposable())
            viewModel.attachNavigator(stub { name, args -> if (name == "showCallLogHistory") shown = args!! })
            viewModel.getCallLogData(opened)
            // Whichever form the screen opens with, all three rows must be counted at index 2 of
            // the navigator arguments.
            assertEquals(opened, 3, shown[2])
        }
    }

    /** All incoming calls by day: the day bar takes the whole row (guideline at 1.0). */
    @Test
    fun aFullDayShareFillsTheDayBar() {
        Robolectric.setupContentProvider(CallLogUtilsTest.CallLogProvider::class.java, CallLog.AUTHORITY)
        // Granted before the screen is built, so the call log can be read while the activity is
        // set up.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, call("+201001234567", INCOMING_TYPE, 12, 60))
        val screen = Robolectric.buildActivity(ContactCallHistoryActivity::class.java,
            ContactCallHistoryActivity.newIntent("+201001234567", "Sara Ali").setClass(app, ContactCallHistoryActivity::class.java)).setup().get()
        // A guidePercent of 1f puts the guideline at the far edge, so the day bar spans the whole
        // width.
        assertEquals(1f, (screen.binding.guideline1.layoutParams as ConstraintLayout.LayoutParams).guidePercent)
    }
}
