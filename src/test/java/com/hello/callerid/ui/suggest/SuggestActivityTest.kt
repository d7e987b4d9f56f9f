/*
 * Checks name suggestion from a name's actions on the details screen. The suggestion screen, built
 * from the intent the details screen started, shows the current name. Submitting with a reason
 * type and a new name but a blank reason shows no alert. Adding a reason brings the confirmation
 * alert.
 */
package com.hello.callerid.ui.suggest

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.hello.callerid.R
import com.hello.callerid.ui.contactDetails.DetailsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SuggestActivityTest : DetailsTest() {

    /** J16: from a name's actions, a reason type, reason and new name are sent; a blank reason is not. */
    @Test
    fun suggestABetterName() {
        signIn()
        val details = openDetails(2)
        details.act(R.string.action_sugget_name)
        val s = Robolectric.buildActivity(SuggestActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        assertEquals("Cairo Pharmacy", s.requireViewById<TextView>(R.id.etCurrentName).text.toString())
        s.tap(R.id.tvReasonType)
        idle()
        // Picks the first reason type in the types dialog's list.
        s.dialogView("TypesDialog")!!.requireViewById<ViewGroup>(R.id.rvTypes).getChildAt(0).tap(R.id.lnType)
        s.requireViewById<EditText>(R.id.etName).setText("Cairo Pharmacy 24h")
        s.tap(R.id.btnSubmit)
        idle()
        // No alert appears, so the blank reason stopped the request.
        assertNull(s.alertMessage())
        s.requireViewById<EditText>(R.id.etReason).setText("It opens all night")
        s.tap(R.id.btnSubmit)
        waitFor { s.alertMessage() == s.getString(R.string.we_recieved_your_name_suggestion_request) }
    }
}
