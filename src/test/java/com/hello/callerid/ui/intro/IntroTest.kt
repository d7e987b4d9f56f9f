package com.hello.callerid.ui.intro

import com.hello.callerid.AppTest
import com.hello.callerid.R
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
}
