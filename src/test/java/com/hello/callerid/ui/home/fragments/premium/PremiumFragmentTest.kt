/*
 * Runs a paid purchase from the Premium tab of HomeActivity end to end: the package list must show
 * 4 items, the pay button is clicked while BillingClient.paidForTest is on, and the
 * congratulations alert's button must start SearchActivity. It then waits for the stored user data
 * to turn premium and checks the search-by buttons in the started SearchActivity.
 */
package com.hello.callerid.ui.home.fragments.premium

import com.android.billingclient.api.BillingClient
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PremiumFragmentTest : AppTest() {

    /** Paid by the test: the tab's purchase reaches the server, leads to search, and the next sync makes the user premium. */
    @Test
    fun paidPurchaseLeadsToSearchAndPremiumUser() {
        signIn()
        PremiumFragment.REFRESH_PREMIUM = true // as at process start
        assertTrue(!app.pref.getUserData()!!.isUserPremium)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = home.supportFragmentManager.findFragmentByTag("3") as PremiumFragment
        waitFor { tab.binding.rvPackages.adapter!!.itemCount == 4 }
        BillingClient.paidForTest = true
        try {
            tab.binding.btnPay.performClick()
            waitFor { tab.childFragmentManager.findFragmentByTag(AlertDialog.TAG) != null }
        } finally {
            BillingClient.paidForTest = false
        }
        val alert = tab.childFragmentManager.findFragmentByTag(AlertDialog.TAG) as AlertDialog
        assertEquals(home.getString(R.string.title_congratulations), alert.binding.tvTitle.text)
        // nextStartedActivity removes the intent it returns, so this loop drains every intent
        // queued so far; the read after the click then sees only what the button started.
        while (shadowOf(home).nextStartedActivity != null) {}
        alert.binding.btnSubmit.performClick()
        val search = shadowOf(home).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component?.className)
        // Per the test's description the premium flag comes from the next sync, so it is awaited
        // rather than read at once.
        waitFor { app.pref.getUserData()!!.isUserPremium }

        val searchActivity = Robolectric.buildActivity(SearchActivity::class.java, search).setup().get()
        searchActivity.binding.btnName.performClick()
        assertEquals(home.getString(R.string.hint_search_by_name), searchActivity.binding.etSearch.hint)
        searchActivity.binding.btnEmail.performClick()
        assertEquals(home.getString(R.string.hint_search_by_email), searchActivity.binding.etSearch.hint)
    }
}
