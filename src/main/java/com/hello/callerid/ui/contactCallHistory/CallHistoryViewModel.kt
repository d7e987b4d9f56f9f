/*
 * Builds the call statistics for one phone number from the device call log and hands them to the
 * navigator in one call. getCallLogData first shows loading. It then reads every log entry through
 * CallLogUtils and keeps those matching the number. In one pass it tallies counts and durations
 * per call type, with a day/night split for incoming, outgoing, missed and rejected calls. Finally
 * it turns each split into a pair of percentages before calling showCallLogHistory. Everything
 * runs synchronously on the calling thread, and navigator must already be attached because it is
 * dereferenced with !!.
 */
package com.hello.callerid.ui.contactCallHistory

import android.provider.CallLog
import android.util.Log
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.getDayNightPercentage
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.isNight
import com.hello.callerid.application.helpers.callLog.CallLogInfo
import com.hello.callerid.application.helpers.callLog.CallLogUtils
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import io.reactivex.disposables.CompositeDisposable

class CallHistoryViewModel<V : CallHistoryNavigator> constructor(
    manager: DataManager,
    api: ServicesApi,
    provider: SchedulerProvider,
    disposable: CompositeDisposable
) : BaseViewModel<V>(manager, api, provider, disposable) {
    /**
     * Holds the number from the latest getCallLogData call.
     */
    var number = ""
    var lastIndex = 20
    /**
     * Replaced on every call by the filtered list, which becomes null if callLogUtils or
     * readCallLogs yields null; the loop is then skipped and all totals stay zero.
     */
    private var numberHistoryLog: List<CallLogInfo>? = ArrayList<CallLogInfo>()
    private var callLogUtils: CallLogUtils? = null

    fun getCallLogData(mNumber: String) {
        number = mNumber
        Log.d("TestTaq","getCallLogData")
        navigator!!.showLoading()
        val iso = defaultDeviceCountryCode(BaseApplication.getInstance())
        // phone is parsed once with the device country. In the filter below, && binds tighter than
        // ||, so an entry matches on its raw number (against mNumber or phone.number) or, only
        // when phone.internationalNumber is non-empty, by parsing the entry and comparing
        // international forms.
        val phone = getPhone(number, iso)
        callLogUtils = CallLogUtils.getInstance(BaseApplication.getInstance())
        // Keep only the log entries that match the number in any of its formats (each entry parsed
        // with the same country, so national and international rows give the same number)
        numberHistoryLog = callLogUtils?.readCallLogs()?.filter { logObject ->
            logObject.number == mNumber || phone.number == logObject.number || phone.internationalNumber.isNotEmpty() && getPhone(logObject.number ?: "", iso).internationalNumber == phone.internationalNumber
        }
        // Each incoming entry goes to exactly one of the day or night counters, so
        // incomingDayCount + incomingNightCount always equals incomingCount; the same holds for
        // outgoing, missed and rejected.
        var outgoingDuration: Long = 0
        var totalDuration: Long = 0
        var incomingDuration: Long = 0
        var incomingCount = 0
        var outgoingCount = 0
        var missedCount = 0
        var voiceMailCount = 0
        var blockedCount = 0
        var rejectedCount = 0
        var incomingDayCount = 0
        var incomingNightCount = 0
        var outgoingDayCount = 0
        var missedNightCount = 0
        var missedDayCount = 0
        var outgoingNightCount = 0
        var rejectedDayCount = 0
        var rejectedNightCount = 0
        numberHistoryLog?.forEach {
            // when stops at the first matching branch. Entries with a null callType or any other
            // type add only to totalDuration, and voicemail and blocked entries get counts with no
            // day/night split.
            when {
                it?.callType != null && it.callType!!.toInt() == CallLog.Calls.INCOMING_TYPE -> {
                    // Precondition: incoming and outgoing entries must carry a non-null duration,
                    // or !! throws.
                    incomingDuration += it.duration!!
                    incomingCount++
                    if (!isNight(it.date)) {
                        incomingDayCount++
                    } else {
                        incomingNightCount++
                    }
                }
                it?.callType != null && it.callType!!.toInt() == CallLog.Calls.OUTGOING_TYPE -> {
                    outgoingDuration += it.duration!!
                    outgoingCount++
                    if (!isNight(it.date)) {
                        outgoingDayCount++
                    } else {
                        outgoingNightCount++
                    }
                }
                it?.callType != null && it.callType!!.toInt() == CallLog.Calls.MISSED_TYPE -> {
                    missedCount++

                    if (!isNight(it.date)) {
                        missedDayCount++
                    } else {
                        missedNightCount++
                    }
                }
                it?.callType != null && it.callType!!.toInt() == CallLog.Calls.VOICEMAIL_TYPE -> {
                    voiceMailCount++
                }
                it?.callType != null && it.callType!!.toInt() == CallLog.Calls.BLOCKED_TYPE -> {
                    blockedCount++
                }
                it?.callType != null && it.callType!!.toInt() == CallLog.Calls.REJECTED_TYPE -> {
                    rejectedCount++
                    if (!isNight(it.date)) {
                        rejectedDayCount++
                    } else {
                        rejectedNightCount++
                    }
                }
            }
            // Runs for every entry whatever its type, so totalDuration also includes missed and
            // other durations. Example: incoming 60 s, outgoing 30 s, missed 5 s gives 95, not 90.
            // Every entry and its duration must be non-null here.
            totalDuration += it!!.duration!!
        }
        // Each pair shares the type's count as its denominator, so the day and night figures of
        // one type describe the same set of calls.
        val incomingDayPercentage =
            getDayNightPercentage(incomingDayCount, incomingCount)
        val incomingNightPercentage =
            getDayNightPercentage(incomingNightCount, incomingCount)
        val outgoingDayPercentage =
            getDayNightPercentage(outgoingDayCount, outgoingCount)
        val outgoingNightPercentage =
            getDayNightPercentage(outgoingNightCount, outgoingCount)
        val missedDayPercentage =
            getDayNightPercentage(missedDayCount, missedCount)
        val missedNightPercentage =
            getDayNightPercentage(missedNightCount, missedCount)
        val rejectedDayPercentage =
            getDayNightPercentage(rejectedDayCount, rejectedCount)
        val rejectedNightPercentage =
            getDayNightPercentage(rejectedNightCount, rejectedCount)
        navigator!!.showCallLogHistory(
            numberHistoryLog,
            rejectedCount,
            incomingCount,
            outgoingCount,
            missedCount,
            voiceMailCount,
            blockedCount,
            totalDuration,
            incomingDuration,
            outgoingDuration,
            incomingDayPercentage,
            incomingNightPercentage,
            outgoingDayPercentage,
            outgoingNightPercentage,
            missedDayPercentage,
            missedNightPercentage,
            rejectedDayPercentage,
            rejectedNightPercentage,
            incomingDayCount,
            incomingNightCount,
            outgoingDayCount,
            outgoingNightCount,
            missedDayCount,
            missedNightCount,
            rejectedDayCount,
            rejectedNightCount,
        )
    }


}
