/*
 * Checks that CallLogUtils reads the device call log newest first and maps each call type to its
 * string resource. A ContentProvider backed by an in-memory SQLite table is registered under the
 * call log authority. Three calls are inserted out of date order, and the read result is compared
 * with them.
 */
package com.hello.callerid.application.helpers.callLog

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CallLog
import com.hello.callerid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallLogUtilsTest {

    /** The device call log: one SQLite table answering the queries the app sends. */
    class CallLogProvider : ContentProvider() {
        /**
         * create(null) gives an in-memory database, so each provider starts with an empty table;
         * the column names are the values of the CallLog.Calls constants that call() fills.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, name TEXT, number TEXT, type INTEGER, date INTEGER, duration INTEGER)")
        }
        override fun onCreate() = true
        /**
         * Projection, selection, arguments and sort order go straight to SQLite, so the reader's
         * own query is answered by the table as it is.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, order: String?) =
            db.query("calls", p, s, a, null, null, order)
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            Uri.withAppendedPath(uri, db.insert("calls", null, values).toString())
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun call(name: String?, number: String, type: Int, date: Long, duration: Long) = ContentValues().apply {
        put(CallLog.Calls.CACHED_NAME, name)
        put(CallLog.Calls.NUMBER, number)
        put(CallLog.Calls.TYPE, type)
        put(CallLog.Calls.DATE, date)
        put(CallLog.Calls.DURATION, duration)
    }

    @Test
    fun readsTheInsertedCallsNewestFirstWithTheirTypes() {
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        context.contentResolver.insert(CallLog.Calls.CONTENT_URI, call("Sara", "+201001234567", CallLog.Calls.INCOMING_TYPE, 1000L, 65L))
        context.contentResolver.insert(CallLog.Calls.CONTENT_URI, call(null, "0123", CallLog.Calls.MISSED_TYPE, 3000L, 0L))
        context.contentResolver.insert(CallLog.Calls.CONTENT_URI, call("Omar", "+442071234567", CallLog.Calls.OUTGOING_TYPE, 2000L, 30L))

        val logs = CallLogUtils.getInstance(context).readCallLogs()

        // Dates 1000, 3000 and 2000 come back as 3000, 2000, 1000, so the missed call inserted
        // second is first and Sara's call is last.
        assertEquals(listOf("0123", "+442071234567", "+201001234567"), logs.map { it.number })
        assertEquals(
            CallLogInfo("Sara", "+201001234567", CallLog.Calls.INCOMING_TYPE.toString(), R.string.text_call_incoming, 1000L, 65L),
            logs[2]
        )
        assertEquals(R.string.text_call_missed, logs[0].callTypeStr)
        assertEquals(null, logs[0].name)
    }
}
