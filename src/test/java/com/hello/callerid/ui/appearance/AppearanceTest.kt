/*
 * Checks that tapping the dark option does three things: it stores the mode in preferences,
 * applies it as the global night mode, and leaves the dark check mark visible after the activity
 * is recreated from the stored value.
 */
package com.hello.callerid.ui.appearance

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.hello.callerid.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class AppearanceTest : AppTest() {

    @Test
    fun darkIsSavedAppliedAndCheckedAfterRecreate() {
        val controller = Robolectric.buildActivity(AppearanceActivity::class.java).setup()
        controller.get().binding.consDark.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, app.pref.styleMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val b = controller.recreate().get().binding
        assertEquals(View.VISIBLE, b.ivCheckDark.visibility)
    }
}
