package com.hello.callerid.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.ui.home.fragments.history.HistoryFragment
import com.hello.callerid.ui.home.fragments.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class HomeTest : AppTest() {

    /** Signs in, records searches of the seeded contacts with these ids, and opens Home. */
    private fun home(vararg contactIds: Int): HomeActivity {
        signIn()
        val api = GlobalContext.get().get<ServicesApi>()
        contactIds.forEach { api.addToHistory(AES256Cipher.encryptRequest(mutableMapOf("contact_id" to it))).blockingGet() }
        SearchFragment.SYNC_USER = true
        HistoryFragment.SYNC_HISTORY = true
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun HomeActivity.started() = shadowOf(this).nextStartedActivity?.component?.shortClassName

    private fun <T : View> RecyclerView.row(pos: Int, id: Int): T {
        idle()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<T>(id)!!
    }

    private fun RecyclerView.click(pos: Int, id: Int, long: Boolean = false) =
        row<View>(pos, id).let { if (long) it.performLongClick() else it.performClick() }

    /** Selects the History tab and waits for its list to hold this many rows (date titles included). */
    private fun HomeActivity.historyTab(rows: Int): HistoryFragment {
        binding.navView.selectedItemId = R.id.navigation_history
        waitFor { fragment4.binding.rvHistory.adapter!!.itemCount == rows }
        return fragment4
    }

    /** J08: timed premium screen, rating prompt, tabs, back to Search, action_offer, screening-role request once. */
    @Test
    fun tabsBackOfferAndStartUpPrompts() {
        signIn()
        app.pref.setLaunchPremium(1L)
        app.pref.setLastTimeLaunchPremium(1L)
        HomeActivity.JUST_IDENTIFY_CALLER = true
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        assertEquals(".ui.premium.PremiumActivity", home.started())
        (home.supportFragmentManager.findFragmentByTag(AlertDialog.TAG) as AlertDialog).binding.btnSubmit.performClick()
        assertFalse(app.pref.shouldShowRating() || shadowOf(home).nextStartedActivity == null)
        val fm = home.supportFragmentManager
        val tabs = mapOf(R.id.navigation_dial to "2", R.id.navigation_premium to "3", R.id.navigation_history to "4",
            R.id.navigation_settings to "5", R.id.navigation_search to "1")
        for ((item, tag) in tabs) {
            home.binding.navView.selectedItemId = item
            idle()
            assertTrue(tabs.values.all { fm.findFragmentByTag(it)!!.isHidden == (it != tag) })
        }
        home.binding.navView.selectedItemId = R.id.navigation_settings
        home.onBackPressed()
        idle()
        assertFalse(fm.findFragmentByTag("1")!!.isHidden)
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("action_offer"))
        idle()
        assertFalse(fm.findFragmentByTag("3")!!.isHidden)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        val role = shadowOf(home).nextStartedActivityForResult
        assertEquals(90, role.requestCode)
        shadowOf(home).receiveResult(role.intent, Activity.RESULT_CANCELED, null)
        assertTrue(app.pref.isEnablingCallerIdRequest())
    }

    /** J08: a recreated Home holds each tab once; an offer that comes while Home is stopped shows the Premium tab. */
    @Test
    fun tabsOnceAfterRecreationAndOfferWhileStopped() {
        signIn()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().recreate()
        val home = controller.get()
        idle()
        assertEquals(listOf("1", "2", "3", "4", "5"), home.supportFragmentManager.fragments.mapNotNull { it.tag }.filter { it.length == 1 }.sorted())
        controller.pause().stop()
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("action_offer"))
        idle()
        controller.start().resume()
        assertFalse(home.supportFragmentManager.findFragmentByTag("3")!!.isHidden)
        assertEquals(R.id.navigation_premium, home.binding.navView.selectedItemId)
    }

    /** J09: the sync on the Search tab brings the server's banner, which is shown and reported seen. */
    @Test
    fun syncShowsBannerAndReportsItSeen() {
        val home = home()
        waitFor { home.fragment1.childFragmentManager.findFragmentByTag("BannerDialog") != null }
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("action_sync_user"))
        waitFor { app.pref.getUserData()?.banner == null }
        // The loading popup shown while the banner is reported seen goes once the answer comes.
        waitFor { ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tvLoadingMessage) != null } }
    }

    /** J23: recent searches cached and listed (ad at index 2 for a free user), opened, deleted by swipe; show more. */
    @Test
    fun recentSearches() {
        val home = home(1, 2, 3)
        val rv = home.fragment1.binding.rvHistory
        waitFor { rv.adapter!!.itemCount == 4 }
        assertEquals(3, app.pref.getLogHistory()!!.contacts.size)
        rv.click(0, R.id.consResultItem)
        assertEquals(".ui.contactDetails.ContactDetailsActivity", home.started())
        rv.click(0, R.id.lnDelete)
        waitFor { app.pref.getLogHistory()!!.contacts.size == 2 }
        home.fragment1.binding.btnShowMore.performClick()
        idle()
        assertFalse(home.fragment4.isHidden)
    }

    /** J23: deleting one of two recent searches leaves the other and the ad after it. */
    @Test
    fun deletingOneOfTwoRecentSearches() {
        val home = home(1, 2)
        val rv = home.fragment1.binding.rvHistory
        waitFor { rv.adapter!!.itemCount == 3 }
        rv.click(0, R.id.lnDelete)
        waitFor { app.pref.getLogHistory()!!.contacts.size == 1 }
        idle()
        assertEquals(2, rv.adapter!!.itemCount)
    }

    /** J24: history grouped by date, multi-select delete, swipe delete, clear all after confirmation, empty state. */
    @Test
    fun fullHistory() {
        val home = home(1, 2, 3, 4)
        val f = home.historyTab(5)
        val rv = f.binding.rvHistory
        rv.click(1, R.id.consResultItem, true)
        rv.click(2, R.id.consResultItem, true)
        assertEquals(home.getString(R.string.btn_delete, "2"), f.binding.btnDeleteItems.text)
        f.binding.btnDeleteItems.performClick()
        waitFor { rv.adapter!!.itemCount == 3 }
        rv.click(1, R.id.lnDelete)
        waitFor { rv.adapter!!.itemCount == 2 }
        assertEquals(home.getString(R.string.text_result_count, "1"), rv.row<TextView>(0, R.id.tvResultCount).text.toString())
        f.binding.btnClear.performClick()
        idle()
        (f.childFragmentManager.findFragmentByTag(AlertDialog.TAG) as AlertDialog).binding.btnSubmit.performClick()
        waitFor { f.binding.btnClear.visibility == View.GONE && rv.adapter!!.itemCount == 0 }
        f.binding.progressLayout.performClick()
        assertEquals(".ui.search.SearchActivity", home.started())
    }

    /** J24: a row long-pressed twice, then tapped off, is not deleted with the row selected after it. */
    @Test
    fun deselectedRowIsNotDeleted() {
        val f = home(1, 2, 3, 4).historyTab(5)
        val rv = f.binding.rvHistory
        rv.click(1, R.id.consResultItem, true)
        rv.click(1, R.id.consResultItem, true)
        rv.click(1, R.id.consResultItem)
        rv.click(2, R.id.consResultItem, true)
        f.binding.btnDeleteItems.performClick()
        waitFor { rv.adapter!!.itemCount == 4 }
        idle()
        assertEquals(4, rv.adapter!!.itemCount)
    }

    /** J24: Cancel on the clear-all confirmation closes it and keeps the history. */
    @Test
    fun cancelClosesTheClearConfirmation() {
        val f = home(1).historyTab(2)
        f.binding.btnClear.performClick()
        idle()
        (f.childFragmentManager.findFragmentByTag(AlertDialog.TAG) as AlertDialog).binding.btnCancel.performClick()
        idle()
        assertNull(f.childFragmentManager.findFragmentByTag(AlertDialog.TAG))
        assertEquals(2, f.binding.rvHistory.adapter!!.itemCount)
    }
}
