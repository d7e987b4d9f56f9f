package com.hello.callerid.ui.aboutApp

import android.os.Looper
import android.view.View
import com.hello.callerid.R
import com.hello.callerid.data.local.prefs.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutErrorStateTest {

    /** BaseApplication starts Koin once per test; the next test's application starts it again. */
    @After
    fun stopDi() = stopKoin()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A server that cannot be reached gives the error state; its retry asks again, loading first. */
    @Test
    fun unreachableServerShowsErrorWhoseRetryReloads() {
        // A closed local port: every request fails with a connection error.
        GlobalContext.get().get<PrefsManager>().setBaseApiUrl("http://127.0.0.1:1/")
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val root = activity.binding.progressLayout
        val button = { root.findViewById<View>(R.id.errorStateButton) }

        waitFor { button()?.isShown == true }
        assertEquals(activity.getString(R.string.btn_try_again), (button() as android.widget.TextView).text.toString())

        button()!!.performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.progressbarLoading)!!.visibility)
        assertEquals(false, button()!!.isShown)

        waitFor { button()!!.isShown }
        assertEquals(true, button()!!.isShown)
    }
}
