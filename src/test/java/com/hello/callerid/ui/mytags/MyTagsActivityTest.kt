/*
 * Checks the screen listing the names others saved for the signed-in user's number, using the
 * server data and helpers from DetailsTest. The three names are compared as a set, so their order
 * does not matter. One name is copied by a long press on its row. A new tag is sent through the
 * add dialog, and the test waits for the confirmation alert.
 */
package com.hello.callerid.ui.mytags

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.hello.callerid.R
import com.hello.callerid.ui.contactDetails.DetailsTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class MyTagsActivityTest : DetailsTest() {

    /** J31: the names others gave my number; a long press copies one; a tag is added. */
    @Test
    fun myTagsListedCopiedAndAdded() {
        signIn()
        val a = Robolectric.buildActivity(MyTagsActivity::class.java).setup().get()
        val rv = a.requireViewById<ViewGroup>(R.id.rvMyTags)
        // The rows are filled after the server answers, so the test polls until three are bound.
        waitFor { rv.childCount == 3 }
        val names = (0 until 3).map { rv.getChildAt(it).requireViewById<TextView>(R.id.tvName).text.toString() }
        assertEquals(setOf("Ahmed Hassan", "أحمد حسن", "Ahmed Taxi"), names.toSet())
        rv.getChildAt(0).requireViewById<View>(R.id.lnDelete).performLongClick()
        // A long press on the row's delete area copies that row's name to the clipboard; it does
        // not delete it.
        assertEquals(names[0], a.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        a.tap(R.id.btnAddTag)
        idle()
        val d = a.dialogView("AddNameOrEmailDialog")!!
        d.requireViewById<EditText>(R.id.etNameOrEmail).setText("Ahmed from work")
        d.tap(R.id.btnSubmit)
        waitFor { a.alertMessage() == a.getString(R.string.we_recieved_your_adding_request) }
    }
}
