/*
 * Checks the contact form in three steps. The type picker dialog fills the type field with the
 * first entry of the string array. An invalid e-mail sets a field error and sends nothing. A valid
 * e-mail produces the alert, whose appearance marks the request as finished.
 */
package com.hello.callerid.ui.contactUs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.base.ui.alert.types.TypesDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

class ContactUsTest : AppTest() {

    @Test
    fun invalidEmailIsFlaggedThenTheMessageReachesTheServer() {
        signIn()
        val a = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val b = a.binding
        b.tvType.performClick()
        waitFor { a.supportFragmentManager.findFragmentByTag(TypesDialog.TAG) != null }
        val types = (a.supportFragmentManager.findFragmentByTag(TypesDialog.TAG) as TypesDialog)
            .dialog!!.findViewById<RecyclerView>(R.id.rvTypes)!!
        // The dialog's list has no laid-out rows until it is measured and laid out by hand;
        // without this, getChildAt(0) returns null.
        types.measure(0, 0); types.layout(0, 0, 1080, 3000)
        types.getChildAt(0).findViewById<View>(R.id.lnType)!!.performClick()
        // The field must show exactly the first entry of the array the picker lists.
        assertEquals(a.resources.getStringArray(R.array.arr_contact_us_types)[0], b.tvType.text.toString())

        b.etName.setText("Sara"); b.etEmail.setText("sara@"); b.etMessage.setText("Hello")
        b.btnSubmit.performClick()
        assertEquals(a.getString(R.string.error_invalid_email), b.etEmail.error.toString())
        // No alert means validation stopped the submit before any request was made.
        assertNull(a.supportFragmentManager.findFragmentByTag(AlertDialog.TAG))

        b.etEmail.setText("sara@example.com")
        b.btnSubmit.performClick()
        waitFor { a.supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null }
        assertNotNull(a.supportFragmentManager.findFragmentByTag(AlertDialog.TAG))
    }
}
