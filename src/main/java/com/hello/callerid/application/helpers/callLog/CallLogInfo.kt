package com.hello.callerid.application.helpers.callLog

import androidx.annotation.StringRes

/**
 * One row of the device call log. callType holds the CallLog.Calls type as text and callTypeStr
 * the string resource that names it.
 */
data class CallLogInfo(
    var name: String?,
    var number: String?,
    var callType: String?,
    @StringRes var callTypeStr: Int,
    var date: Long,
    var duration: Long?
)
