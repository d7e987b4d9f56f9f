/*
 * Opens the FAQ screen under Robolectric, waits for the question list to fill, and checks the
 * first question's text, that its expand button shows the answer, and that the last row's contact
 * button starts ContactUsActivity.
 */
package com.hello.callerid.ui.faq

import android.view.View
import android.widget.TextView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.ui.contactUs.ContactUsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FaqTest : AppTest() {

    @Test
    fun questionsFromServerOpenTheirAnswerAndEndWithContactUs() {
        val a = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val rv = a.binding.rvFaqs
        // Lays the list out again on every call so newly bound rows become children; only rows
        // within the 5000-pixel height are returned.
        val rows = {
            rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
            (0 until rv.childCount).map { rv.getChildAt(it) }
        }
        waitFor { rows().isNotEmpty() }
        assertEquals("How do I search for a number?", rows()[0].findViewById<TextView>(R.id.tvQuestion)!!.text.toString())
        rows()[0].findViewById<View>(R.id.btnShowQuestion)!!.performClick()
        assertEquals(View.VISIBLE, rows()[0].findViewById<View>(R.id.tvAnswer)!!.visibility)

        rows().last().findViewById<View>(R.id.btnContactUs)!!.performClick()
        assertEquals(ContactUsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
