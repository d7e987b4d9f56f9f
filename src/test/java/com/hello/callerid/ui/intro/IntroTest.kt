package com.hello.callerid.ui.intro

import android.view.View
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.ui.intro.fragment.IntroFragment
import com.hello.callerid.ui.verify.VerifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class IntroTest : AppTest() {

    private val intro by lazy { Robolectric.buildActivity(IntroActivity::class.java).setup().get() }

    /** J02: Next through the three pages; the last one says Continue and goes on to verification. */
    @Test
    fun pagesThenVerify() {
        repeat(2) { intro.binding.btnNext.performClick() }
        assertEquals(intro.getString(R.string.btn_continue), intro.binding.btnNext.text)
        intro.binding.btnNext.performClick()
        assertFalse(app.pref.isFirstTimeOpenApp)
        assertEquals(VerifyActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
    }

    /** J02: a page recreated by the system still shows its title. */
    @Test
    fun recreatedPageShowsItsTitle() {
        val page = Robolectric.buildActivity(IntroActivity::class.java).setup().recreate().get()
            .supportFragmentManager.fragments.first() as IntroFragment
        assertEquals(View.VISIBLE, page.binding.textTitle.visibility)
    }
}
