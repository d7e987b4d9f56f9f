/*
 * Runs the premium screen against plans from the server. It checks the package rows and pay
 * button, opens the features sheet, pays for a plan with no purchase completing, restores with
 * nothing bought, and waits for the close button. Adapter position 0 holds the features link and
 * positions 1 to 3 hold the plans. The activity is destroyed through its controller at the end.
 */
package com.hello.callerid.ui.premium

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.ui.home.fragments.premium.dilaogs.PremiumFeaturesDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PremiumActivityTest : AppTest() {

    /** Plans from the server, the features sheet, pay ending unpaid, restore with nothing bought, close after 4 s. */
    @Test
    fun plansPayUnpaidRestoreAndClose() {
        signIn()
        val controller = openPremium()
        val activity = controller.get()
        val rv = activity.binding.rvPackages
        // The result is asserted non-null, so a position that is not bound yet fails the test
        // here.
        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals("Monthly", row(1).findViewById<TextView>(R.id.tvName)!!.text)
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.ivRecommended)!!.visibility)
        // Of the first two plans, only the second is marked recommended, and it shows a 50%
        // discount.
        assertEquals(View.VISIBLE, row(2).findViewById<View>(R.id.ivRecommended)!!.visibility)
        assertEquals(activity.getString(R.string.text_off, "50%"), row(2).findViewById<TextView>(R.id.tvDiscount)!!.text)
        assertEquals("Hide my number", row(3).findViewById<TextView>(R.id.tvName)!!.text)
        // Before any plan is tapped, the pay button shows a total of 4.99$.
        assertEquals(activity.getString(R.string.btn_pay_total, "4.99$"), activity.binding.btnPay.text)

        row(0).findViewById<View>(R.id.tvSeeAllPremiumFeatures)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(PremiumFeaturesDialog.TAG))

        row(2).findViewById<View>(R.id.consContainerPlan)!!.performClick()
        activity.binding.btnPay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No alert follows pay, so an unpaid purchase ends without an error dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag(AlertDialog.TAG))

        activity.binding.btnRestore.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null }
        val alert = activity.supportFragmentManager.findFragmentByTag(AlertDialog.TAG) as AlertDialog
        assertEquals(activity.getString(R.string.restore_sub_faild), alert.binding.tvMessage.text)

        assertEquals(View.GONE, activity.binding.btnClose.visibility)
        // Close stays hidden until four seconds of main-looper time have passed. idleFor moves the
        // fake clock forward, so the test does not really wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, activity.binding.btnClose.visibility)
        controller.destroy()
    }
}
