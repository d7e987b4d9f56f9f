/*
 * Queries CallLog.Calls for name, number, type, date and duration, sorted by date descending, and
 * turns each row into a CallLogInfo. The cursor is kept in a field so closeCallLog can release it,
 * and readCallLogs closes any earlier cursor before querying again. getInstance makes a fresh
 * reader on each call, so instances share no cursor. The numeric call type is kept both as text
 * and as a string resource chosen by callTypeString.
 */
package com.hello.callerid.application.helpers.callLog

import android.content.Context
import android.database.Cursor
import android.provider.CallLog
import com.hello.callerid.R

/**
 * Reads the device call log (CallLog.Calls), newest call first. Needs READ_CALL_LOG.
 */
class CallLogUtils private constructor(context: Context) {

    /**
     * Application context, so a reader kept past an activity does not hold on to that activity.
     */
    private val context: Context = context.applicationContext
    private var cursor: Cursor? = null

    fun readCallLogs(): ArrayList<CallLogInfo> {
        val callLogs = ArrayList<CallLogInfo>()
        // Releases a cursor left by an earlier read on this instance before the field is replaced.
        cursor?.close()
        cursor = context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            arrayOf(
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION
            ),
            null,
            null,
            CallLog.Calls.DATE + " DESC"
        )
        // A null cursor skips the loop and yields an empty list.
        cursor?.let {
            while (it.moveToNext()) {
                // The type is read once and used twice: INCOMING_TYPE (1) becomes callType "1" and
                // callTypeStr text_call_incoming.
                val type = it.getInt(it.getColumnIndexOrThrow(CallLog.Calls.TYPE))
                callLogs.add(
                    CallLogInfo(
                        name = it.getString(it.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)),
                        number = it.getString(it.getColumnIndexOrThrow(CallLog.Calls.NUMBER)),
                        callType = type.toString(),
                        callTypeStr = callTypeString(type),
                        date = it.getLong(it.getColumnIndexOrThrow(CallLog.Calls.DATE)),
                        duration = it.getLong(it.getColumnIndexOrThrow(CallLog.Calls.DURATION))
                    )
                )
            }
        }
        // Released after a normal read; if the loop throws, the cursor stays in the field until
        // closeCallLog is called.
        closeCallLog()
        return callLogs
    }

    fun closeCallLog() {
        cursor?.close()
        cursor = null
    }

    /**
     * Any type value not listed here maps to text_unknown.
     */
    private fun callTypeString(type: Int): Int = when (type) {
        CallLog.Calls.INCOMING_TYPE -> R.string.text_call_incoming
        CallLog.Calls.OUTGOING_TYPE -> R.string.text_call_outgoing
        CallLog.Calls.MISSED_TYPE -> R.string.text_call_missed
        CallLog.Calls.REJECTED_TYPE -> R.string.text_call_rejected
        CallLog.Calls.VOICEMAIL_TYPE -> R.string.text_call_voicemail
        CallLog.Calls.BLOCKED_TYPE -> R.string.text_call_blocked
        else -> R.string.text_unknown
    }

    companion object {
        /**
         * Each call gives a new reader; callers close the one they held before taking another.
         */
        @JvmStatic
        fun getInstance(context: Context): CallLogUtils = CallLogUtils(context)
    }
}
