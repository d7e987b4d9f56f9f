/*
 * Detects, parses and validates phone numbers with libphonenumber, and finds the region to parse
 * them in from the SIM or the locale. getNumberData and isValidNumber first screen the text with
 * isPhone. They then parse it, using the region argument only when the number has no leading '+',
 * and write parse errors to a debug log instead of throwing. The upper-case code from getCountry
 * is a suitable value for that region argument.
 */
package com.hello.callerid.application.helpers

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale

class PhoneNumberHelper {

    companion object {
        val TAG = "PhoneNumberHelper"

        val instance = PhoneNumberHelper()

        // Country of the ready SIM card, otherwise of the default locale, in upper case
        fun getCountry(context: Context): String {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var country: String

            // Lowercasing and then uppercasing leaves only upper case, so a SIM ISO of "gb" comes
            // back as "GB".
            country = if (tm.simState == TelephonyManager.SIM_STATE_READY) tm.simCountryIso.lowercase(
                Locale.getDefault()
            ) else Locale.getDefault().country.lowercase(
                Locale.getDefault()
            )

            return country.uppercase(Locale.getDefault())
        }
    }

    fun getNumberData(phone: String?, countryCode: String?): Phonenumber.PhoneNumber? {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        var pn: Phonenumber.PhoneNumber? = null

        // Returns null when the text is null or empty, when it does not match Patterns.PHONE as a
        // whole, or when it does not parse.
        if (isPhone(phone)) {
            try {
                pn = phoneNumberUtil.parse(phone, countryCode)
            } catch (e: NumberParseException) {
                Log.d(TAG, "getNumber: $e")
            }
        }

        return pn
    }

    fun isPhone(mText: String?): Boolean {
        return !TextUtils.isEmpty(mText) && Patterns.PHONE.matcher(mText).matches()
    }

    fun isValidNumber(phone: String?, countryCode: String?): Boolean {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        var pn: Phonenumber.PhoneNumber? = null

        if (isPhone(phone)) {
            try {
                pn = phoneNumberUtil.parse(phone, countryCode)
            } catch (e: NumberParseException) {
                Log.d(TAG, "getNumber: $e")
            }
        }
        var b = false
        // A number that parses can still be invalid for its region, so a second libphonenumber
        // check decides the result, and text that does not parse gives false.
        if (pn != null)
            b = phoneNumberUtil.isValidNumber(pn)


        return b
    }

}
