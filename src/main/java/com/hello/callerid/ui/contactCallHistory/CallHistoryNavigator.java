/*
 * Callbacks that a call-history screen implements so that its view model can hand it call-log
 * results. One call carries the first list along with every count, duration and day/night split.
 * The other call carries only the rows of a further page.
 */
package com.hello.callerid.ui.contactCallHistory;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;
import com.hello.callerid.application.helpers.callLog.CallLogInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * It extends MvvmNavigator, so a view model with this screen attached as its navigator calls these
 * methods on it.
 */
public interface CallHistoryNavigator extends MvvmNavigator {

    /**
     * The list is null when the call log could not be read. Percentages split each call type's
     * own count into day and night.
     */
    void showCallLogHistory(@Nullable List<CallLogInfo> list,
                            int rejectedNumber, int incomingNumber, int outGoingNumber,
                            int missedNumber, int voicemailNumber, int blockedNumber,
                            long totalDuration, long totalDurationInComing,
                            long totalDurationOutGoing,
                            int incomingDayPercent, int incomingNightPercent,
                            int outGoingDayPercent, int outGoingNightPercent,
                            int missedDayPercent, int missedNightPercent,
                            int rejectedDayPercent, int rejectedNightPercent,
                            int incomingDayCount, int incomingNightCount,
                            int outGingDayCount, int outGoingNightCount,
                            int missedDayCount, int missedNightCount,
                            int rejectedDayCount, int rejectedNightCount);

    /**
     * Unlike showCallLogHistory, this passes only rows, with no counts, durations or percentages.
     */
    void showCallLogHistoryNextPage(@Nullable List<CallLogInfo> list);
}
