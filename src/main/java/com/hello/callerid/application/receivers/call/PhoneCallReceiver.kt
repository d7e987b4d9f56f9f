package com.hello.callerid.application.receivers.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log
import java.util.Date

/*
 * Class for handling start and end of incoming/outgoing calls. Must be inherited.
 */
abstract class PhoneCallReceiver : BroadcastReceiver() {
    //The receiver will be recreated whenever android feels like it.  We need a static variable to remember data between instantiations

    companion object {
        /**
         * This is shared by every instance and subclass in the process. Starting at IDLE means a
         * first IDLE broadcast is ignored.
         */
        private var lastState = TelephonyManager.CALL_STATE_IDLE
        private var callStartTime: Date? = null
        private var isIncoming = false
        private var savedNumber //because the passed incoming is only valid in ringing
                : String? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        //We listen to two intents.  The new outgoing call only tells us of an outgoing call.  We use it to get the number.
        try {
            // Outgoing-call broadcasts only save the number and never change lastState.
            if (intent.action == "android.intent.action.NEW_OUTGOING_CALL") {
                savedNumber = intent.extras!!.getString("android.intent.extra.PHONE_NUMBER")
            } else {
                val stateStr = intent.extras!!.getString(TelephonyManager.EXTRA_STATE)
                val number = intent.extras!!.getString(TelephonyManager.EXTRA_INCOMING_NUMBER)
                // A missing or unknown EXTRA_STATE leaves 0, which equals CALL_STATE_IDLE, so it
                // is treated as idle.
                var state = 0
                when (stateStr) {
                    TelephonyManager.EXTRA_STATE_IDLE -> {
                        state = TelephonyManager.CALL_STATE_IDLE
                    }
                    TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                        state = TelephonyManager.CALL_STATE_OFFHOOK
                    }
                    TelephonyManager.EXTRA_STATE_RINGING -> {
                        state = TelephonyManager.CALL_STATE_RINGING
                    }
                }
                onCallStateChanged(context, state, number)
            }
        } catch (e: NullPointerException) {
            // A missing extras bundle throws at the !! above. The broadcast is then only logged
            // and dropped.
            Log.e("PhoneCallReceiver", "Error: ${e.message}")
        }
    }

    //Derived classes should override these to respond to specific events of interest
    open fun onIncomingCallStarted(ctx: Context?) {}
    open fun onOutgoingCallStarted(ctx: Context?) {}
    open fun onIncomingCallEnded(ctx: Context?) {}
    open fun onOutgoingCallEnded(ctx: Context?) {}
    open fun onMissedCall(ctx: Context?) {}

    //Deals with actual events
    private fun onCallStateChanged(context: Context, state: Int, number: String?) {
        if (lastState == state) {
            //No change, debounce extras
            return
        }
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                isIncoming = true
                callStartTime = Date()
                // The ringing number replaces any number saved from an earlier outgoing broadcast.
                savedNumber = number
                onIncomingCallStarted(context)
            }
            TelephonyManager.CALL_STATE_OFFHOOK ->                 //Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = false
                    callStartTime = Date()
                    onOutgoingCallStarted(context)
                }
            // For example, RINGING→IDLE gives a missed call, and RINGING→OFFHOOK→IDLE ends an
            // incoming call (isIncoming stays true). IDLE→OFFHOOK→IDLE ends an outgoing call.
            TelephonyManager.CALL_STATE_IDLE ->                 //Went to idle-  this is the end of a call.  What type depends on previous state(s)
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    //Ring but no pickupa-  a miss
                    onMissedCall(context)
                } else if (isIncoming) {
                    Date()
                    onIncomingCallEnded(context)
                } else {
                    Date()
                    onOutgoingCallEnded(context)
                }
        }
        // This is updated last, so the branches above still compare against the previous state.
        lastState = state
    }
}
