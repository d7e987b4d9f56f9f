/*
 * Checks the saved search keywords screen, built from the comma-separated previous-search
 * preference. Rows appear newest first, and a row's clear button removes only that keyword.
 * Clear-all empties the preference and closes the screen.
 */
package com.hello.callerid.ui.searchKeywords

import android.widget.TextView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SearchKeywordsTest : AppTest() {

    /**
     * Saved in the order ahmed, sara, omar, they are listed as omar, sara, ahmed. Clearing the
     * middle row, sara, leaves "ahmed,omar" in stored order.
     */
    @Test
    fun newestFirstDeleteOneThenClearAll() {
        listOf("ahmed", "sara", "omar").forEach { app.pref.setPreviousSearch(it) }
        val a = Robolectric.buildActivity(SearchKeywordsActivity::class.java).setup().get()
        val rv = a.binding.rvSearchKeywords
        // The tall layout box lets all three rows exist as child views.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        assertEquals(listOf("omar", "sara", "ahmed"), rows.map { it.findViewById<TextView>(R.id.tvKeyword)!!.text.toString() })

        rows[1].findViewById<android.view.View>(R.id.ivClear)!!.performClick()
        assertEquals("ahmed,omar", app.pref.previousSearch)

        a.binding.btnClear.performClick()
        assertEquals("", app.pref.previousSearch)
        assertTrue(a.isFinishing)
    }

    /** With nothing saved there is no keyword row. */
    @Test
    fun nothingSavedNoRow() {
        val a = Robolectric.buildActivity(SearchKeywordsActivity::class.java).setup().get()
        // An empty preference gives an adapter with no items.
        assertEquals(0, a.binding.rvSearchKeywords.adapter!!.itemCount)
    }
}
