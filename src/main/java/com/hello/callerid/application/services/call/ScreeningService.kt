/*
 * Screens incoming calls. A number that matches a stored blocked contact is rejected. Any other
 * valid mobile number starts CallerIdService with a lookup query. Each failed precondition (no
 * network, no overlay permission, caller ID turned off, empty token) returns early. The finally
 * block then lets the call through unless a rejection was already sent.
 */
package com.hello.callerid.application.services.call

import android.content.Intent
import android.os.Build
import android.telecom.Call
import android.telecom.CallScreeningService
import android.telecom.CallScreeningService.CallResponse
import android.util.Log
import androidx.annotation.RequiresApi
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.canDrawOverlays
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.isNetworkConnected
import com.hello.callerid.application.extinsions.isValidMobileNumber
import com.hello.callerid.data.BlockedContact
import com.hello.callerid.data.local.prefs.PrefsManager
import org.koin.android.ext.android.get

@RequiresApi(Build.VERSION_CODES.N)
class ScreeningService : CallScreeningService(){

    /**
     * Both fields hold values from the latest screened call. countryCode first gets the device's
     * country and is later replaced by the parsed number's country.
     */
    var query: String = ""
    var countryCode: String = ""

    val pref: PrefsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PrefsManager>()
    }

    companion object {
        private const val TAG = "ScreeningService"
    }

    override fun onScreenCall(details: Call.Details) {
        // This is set only just before endCall, so that finally never responds a second time for
        // the same call.
        var responded = false

        try {

            if (!isNetworkConnected(this)) return

            if (!canDrawOverlays(this)) return

            val isCallerIdEnabled = pref.isCallerIdEnabled()
            if (!isCallerIdEnabled) return

            val apiToken = pref.getUserToken()
            if (apiToken.isEmpty()) return

            var phoneNumber = details.handle.toString()
            // "tel:%2B" must go first, or removing "tel:" leaves "%2B". "tel:%2B441234" becomes
            // "+441234", keeping the plus.
            phoneNumber = phoneNumber
                .replace("tel:%2B", "+")
                .replace("tel:", "")

            countryCode = defaultDeviceCountryCode(this)

            Log.d("CallerIDTag", "onScreenCall: Phone number> $phoneNumber")

            // Spaces are removed on both sides before comparing. The incoming number is parsed
            // again for every stored contact.
            val isBlocked = BaseApplication.instance.boxStore.let {
                it.boxFor(BlockedContact::class.java).all.any {
                    it.phone.replace(" ", "") == phoneNumber.getPhone(
                        countryCode
                    ).internationalNumber.replace(" ", "")
                }
            }

            if (isBlocked) {
                responded = true
                endCall(details)
                return
            }

            val phoneNumberDto = phoneNumber.getPhone(countryCode)
            // This comparison runs before countryCode is overwritten, so it checks against the
            // device's country. A local number is queried in national form and a foreign one in
            // international form.
            query = if (phoneNumberDto.iso == countryCode) {
                phoneNumberDto.number
            } else {
                phoneNumberDto.internationalNumber
            }
            countryCode = phoneNumberDto.iso
            Log.d(
                "CallerIDTag",
                "phoneNumber: $phoneNumber, countryCode: $countryCode"
            )
            if (!phoneNumber.isValidMobileNumber(countryCode)) return

            // Any CallerIdService that is already running is stopped first, so the new one starts
            // for this call.
            if (CallerIdService.IS_RUNNING) {
                stopService(
                    Intent(
                        this,
                        CallerIdService::class.java
                    )
                )
            }
            CallerIdService.startService(
                context = this,
                originalPhone = phoneNumber,
                phoneNumber = query,
                countryCode = countryCode
            )

        } catch (e: NullPointerException) {
            // Only a NullPointerException is caught here. The call still gets the default response
            // in finally.
            Log.d("CallerIDTag", "onScreenCall: Error> ${e.message ?: ""}")
        } finally {
            // An empty CallResponse lets the call ring normally.
            if (!responded) respondToCall(details, CallResponse.Builder().build())
        }
    }

    private fun endCall(details: Call.Details) {
        val response = CallResponse.Builder()
        // The call is rejected and disallowed, but it still appears in the call log.
        response.setRejectCall(true)
        response.setDisallowCall(true)
        response.setSkipCallLog(false)
        respondToCall(details, response.build())
    }
}
