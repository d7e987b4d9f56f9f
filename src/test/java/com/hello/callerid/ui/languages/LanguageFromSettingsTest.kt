/*
 * Checks that picking a language in the languages screen, opened directly and not from the splash,
 * stores that language code in preferences. It also checks that the screen starts a new copy of
 * itself and finishes the current one.
 */
package com.hello.callerid.ui.languages

import android.view.View
import com.hello.callerid.AppTest
import com.hello.callerid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LanguageFromSettingsTest : AppTest() {

    /** Opened from Settings (no splash): the pick is saved and the screen relaunches itself. */
    @Test
    fun pickedLanguageIsSavedAndScreenRelaunches() {
        val a = Robolectric.buildActivity(LanguagesActivity::class.java).setup().get()
        a.binding.etSearch.setText("French")
        val rv = a.binding.rvLanguages
        // The search text filters the list before layout, and the fixed 1080 by 3000 box turns the
        // filtered rows into child views. That gives getChildAt(0), which must be the French row,
        // a view to click.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 3000)
        rv.getChildAt(0).findViewById<View>(R.id.consLanguageItem)!!.performClick()
        assertEquals("fr", app.pref.getCurrentLanguage("en"))
        assertEquals(LanguagesActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }
}
