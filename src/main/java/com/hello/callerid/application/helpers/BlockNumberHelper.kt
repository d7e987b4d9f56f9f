package com.hello.callerid.application.helpers

import android.content.Context
import android.widget.Toast
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.data.BlockedContact

/**
 * Blocks a number from outside the screens (the caller-ID window): it goes into the app's own
 * block list, the BlockedContact box that the screening service checks on every incoming call.
 */
class BlockNumberHelper(private val context: Context) {

    /**
     * Stores the number in its international form, as the screening service compares it, unless
     * the list already holds it (spaces ignored), and tells the Blocked tab to reload.
     */
    fun putNumber(phone: String) {
        val number = phone.getPhone(context.defaultDeviceCountryCode()).internationalNumber
        val box = BaseApplication.getInstance().boxStore.boxFor(BlockedContact::class.java)
        val isBlocked = box.all.any { it.phone.replace(" ", "") == number.replace(" ", "") }
        if (!isBlocked) box.put(BlockedContact(name = number, phone = number))
        Toast.makeText(context, context.getString(R.string.number_blocked, number), Toast.LENGTH_LONG).show()
        BaseApplication.getInstance().sendEvent("action_sync_block_number")
    }
}
