/*
 * Drives the hide-number dialog opened from the Premium screen through each answer in turn: a
 * refused number, a number not found, an unpaid attempt, a paid one and a repeat. The nested
 * submit and alert helpers share the one dialog. alert dismisses each message at once so the next
 * wait cannot see the old one. The static BillingClient.paidForTest flag is reset in finally so a
 * failure leaves it off.
 */
package com.hello.callerid.ui.hideNumber

import android.view.View
import com.android.billingclient.api.BillingClient
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class HideNumberDialogTest : AppTest() {

    /** From the Premium card: invalid number, not found, no credit (unpaid), then paid: bought, consumed and hidden; then already hidden. */
    @Test
    fun hideNumberAnswersAndPurchase() {
        signIn()
        val controller = openPremium()
        val activity = controller.get()
        val rv = activity.binding.rvPackages
        rv.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.cardHideNumber)!!.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("HideNumberDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("HideNumberDialog") as HideNumberDialog
        dialog.binding.ccp.setCountryForNameCode("EG")
        fun submit(number: String) {
            dialog.binding.etPhone.setText(number)
            dialog.binding.btnSubmit.performClick()
        }
        fun alert(): String {
            waitFor { dialog.childFragmentManager.findFragmentByTag(AlertDialog.TAG) != null }
            val alert = dialog.childFragmentManager.findFragmentByTag(AlertDialog.TAG) as AlertDialog
            val text = alert.binding.tvMessage.text.toString()
            alert.dismissNow()
            return text
        }

        // A too-short number only sets the field's error; no alert is involved, so alert() is not
        // called here.
        submit("12")
        assertEquals(activity.getString(R.string.error_invalid_phone_number), dialog.binding.etPhone.error)
        submit("01099998888")
        assertEquals(activity.getString(R.string.number_not_found), alert())

        // Without payment no alert appears: the test waits for the latest shown dialog to stop
        // showing, then finds no AlertDialog in the child fragment manager.
        submit("01001234567")
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertNull(dialog.childFragmentManager.findFragmentByTag(AlertDialog.TAG))

        BillingClient.paidForTest = true
        try {
            submit("01001234567")
            assertEquals(activity.getString(R.string.success_hide_number, "01001234567"), alert())
        } finally {
            BillingClient.paidForTest = false
        }
        submit("01001234567")
        assertEquals(activity.getString(R.string.number_already_hidden), alert())
        controller.destroy()
    }
}
