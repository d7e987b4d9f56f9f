/*
 * Shows caller ID for the call that just ended. The inherited PhoneCallReceiver turns call-state
 * broadcasts into the start, end and missed callbacks here; each stores its context, and the end
 * and missed ones call checkShowCallerId. That method exits on the first failed condition,
 * otherwise schedules runCallerIdLookup, which reads the last call's number, resolves its region,
 * validates it and restarts CallerIdService with it.
 */
package com.hello.callerid.application.receivers.call

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.canDrawOverlays
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.getLastCallPhoneNumber
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.isAlreadyTheDefaultScreeningApp
import com.hello.callerid.application.extinsions.isNetworkConnected
import com.hello.callerid.application.extinsions.isValidMobileNumber
import com.hello.callerid.application.services.call.CallerIdService
import com.hello.callerid.data.local.prefs.PrefsManager
import org.koin.android.ext.android.inject

class CallDetectorReceiver : PhoneCallReceiver() {
    /**
     * Lazily resolved from the application's Koin container; supplies the caller-ID switch and the
     * user token.
     */
    val pref : PrefsManager by BaseApplication.instance.inject()
    /**
     * Replaced on every callback, so the delayed lookup uses the context of the most recent call
     * event.
     */
    var context : Context? = null

    companion object {
        private const val TAG = "CallDetectorReceiver"

       private fun runCallerIdLookup(callDetectorReceiver: CallDetectorReceiver) {
            // Falls back to an empty string when context is null or no number is found, which
            // keeps the non-null assertion below from failing.
            var phoneNumber: String? = callDetectorReceiver.context?.let { getLastCallPhoneNumber(it) } ?: ""
            Log.d("phoneNumber", "phoneNumber: $phoneNumber")
            if (callDetectorReceiver.context != null && phoneNumber!!.isNotEmpty()) {
                val countryCode = callDetectorReceiver.context?.let { defaultDeviceCountryCode(it) } ?: ""
                val phone = getPhone(phoneNumber, countryCode)
                val number = phone.number
                val iso = phone.iso

                Log.d("CallerIDTag", "phoneNumber: $phoneNumber, countryCode: $iso")

                if (isValidMobileNumber(phoneNumber, iso)) {
                    // A running instance is stopped before the new start for this number.
                    if (CallerIdService.IS_RUNNING) {
                        callDetectorReceiver.context!!.stopService(
                            Intent(
                                callDetectorReceiver.context!!,
                                CallerIdService::class.java
                            )
                        )
                    }
                    CallerIdService.startService(callDetectorReceiver.context!!, phoneNumber, number, iso)
                }
            }
        }

    }

    /**
     * Checks run in order: network, overlay permission, caller ID enabled with a non-empty token,
     * then on Android 10 and later that the app is not already the default screening app.
     */
    private fun checkShowCallerId() {
        if (!isNetworkConnected(BaseApplication.instance)) {
            return
        } else if (!canDrawOverlays(BaseApplication.instance)) {
            return
        }  else if (!pref.isCallerIdEnabled || pref.getUserToken().isEmpty()) {
            return
        }  else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            context?.let { isAlreadyTheDefaultScreeningApp(it) } == true
        ) {
            return
        }
        // Runs the lookup 200 ms later on the calling thread's Looper, which must exist for the
        // assertion.
        Handler(Looper.myLooper()!!).postDelayed({
            runCallerIdLookup(this)
        }, 200)
    }

    /**
     * Starts only record the context; caller ID is shown only after a call ends or is missed.
     */
    override fun onIncomingCallStarted(context: Context?) {
        this.context = context
        Log.d(TAG, "onIncomingCallStarted")
    }

    override fun onOutgoingCallStarted(context: Context?) {
        this.context = context
    }

    override fun onIncomingCallEnded(context: Context?) {
        this.context = context
        Log.d(TAG, "onIncomingCallEnded")
        checkShowCallerId()
    }

    override fun onOutgoingCallEnded(context: Context?) {
        this.context = context
        Log.d(TAG, "onOutgoingCallEnded")
        checkShowCallerId()
    }

    override fun onMissedCall(context: Context?) {
        this.context = context
        Log.d(TAG, "onMissedCall")
        checkShowCallerId()
    }

}
