/*
 * Runs the search screen against the test server. It covers number search with country picking and
 * suggestions, the free-user search limit with the rewarded ad, a number its owner hid, and
 * premium name and e-mail search with paging. Helpers open the screen, type and submit a query,
 * wait for the next started screen, read the empty-state text and fetch the alert dialog. Screen
 * names are short class names relative to the app package, hence the leading dot.
 */
package com.hello.callerid.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.data.remote.api.ServicesApi
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SearchTest : AppTest() {

    private val details = ".ui.contactDetails.ContactDetailsActivity"
    private val premium = ".ui.premium.PremiumActivity"

    private fun open(): SearchActivity {
        // Stored before the screen is built, so the screen finds it already set when it starts.
        app.pref.setTapedSearchByName(true)
        return Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    private fun SearchActivity.search(text: String) {
        binding.etSearch.setText(text)
        binding.btnSearch.performClick()
    }

    /** Waits for the next screen this one starts and gives its class name relative to the app package. */
    private fun SearchActivity.opened(): String? {
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns, so each call waits for a new start.
        return shadowOf(this).nextStartedActivity.component?.shortClassName
    }

    /**
     * Null when the empty-state view is missing or not shown, so hidden leftover text never
     * matches.
     */
    private fun SearchActivity.emptyText(): CharSequence? =
        findViewById<TextView>(R.id.emptyStateContentTextView)?.takeIf { it.isShown }?.text

    /**
     * Idles the main looper first so a pending dialog transaction is committed before the lookup.
     * The cast allows null when no dialog is showing.
     */
    private fun SearchActivity.dialog() =
        shadowOf(Looper.getMainLooper()).idle().let { supportFragmentManager.findFragmentByTag(AlertDialog.TAG) as AlertDialog? }

    /** J10: invalid text, country picker, parsed country kept, one hit opens details, no result, suggestions. */
    @Test
    fun searchANumber() {
        signIn()
        val a = open()
        // Letters are not a phone number, so the field shows the error.
        a.search("abc")
        assertEquals(a.getString(R.string.error_invalid_phone_number), a.binding.etSearch.error)
        a.binding.viewCcp.performClick()
        // The intent is peeked before opened() takes it, so it can still be answered with
        // receiveResult.
        val pick = shadowOf(a).peekNextStartedActivity()
        assertEquals(".ui.countries.CountriesPickerActivity", a.opened())
        // The picker's result carries the ISO code under bundle_iso_code, and SA must then be the
        // selected country.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("bundle_iso_code", "SA"))
        assertEquals("SA", a.binding.ccp.selectedCountryNameCode)
        // A local Saudi number, searched with SA chosen, finds one contact and opens its details.
        a.search("0501234567")
        assertEquals(details, a.opened())
        a.search("+201001234567")
        assertEquals(details, a.opened())
        // A number with its own +20 prefix switches the picker to Egypt and stores EG as the
        // current country.
        assertEquals(listOf("EG", "EG"), listOf(a.binding.ccp.selectedCountryNameCode, app.pref.getCurrentCountry()))
        a.search("01009999999")
        waitFor { a.emptyText() == a.getString(R.string.text_no_result_found_desc) }
        // After these searches, the field's suggestion adapter must hold four entries.
        assertEquals(4, a.binding.etSearch.adapter.count)
    }

    /** J10/J12: a free user out of searches gets the premium dialog; the rewarded ad's credit runs the same search again, which finds the number, once. */
    @Test
    fun outOfSearchesThenRewardedAd() {
        signIn()
        val a = open()
        // The first five searches each open details, and each start is taken so the next wait sees
        // a fresh one. The sixth search is refused with the dialog.
        repeat(5) { a.search("+201001234567"); a.opened() }
        a.search("+201001234567")
        waitFor { a.dialog() != null }
        val first = a.dialog()!!
        // The ad's credit runs the same search again, which opens the details screen.
        first.binding.btnShowAd.performClick()
        assertEquals(details, a.opened())
        a.search("+201001234567")
        // The test needs a new dialog instance, not the first one, to show that the credit was
        // used only once.
        waitFor { a.dialog().let { it != null && it !== first } }
        a.dialog()!!.binding.btnSubmit.performClick()
        assertEquals(premium, a.opened())
    }

    /** J10: a number its owner hid is shown as no result. */
    @Test
    fun hiddenNumberIsNoResult() {
        signIn("phone:+201112223334")
        val api = GlobalContext.get().get<ServicesApi>()
        api.purchase(AES256Cipher.encryptRequest(mutableMapOf("orderId" to "o", "productId" to "hide_number_service", "purchaseToken" to "t"))).blockingGet()
        api.hideContact(AES256Cipher.encryptRequest(mutableMapOf("contact" to "+201112223334", "iso_code" to "EG"))).blockingGet()
        // The stored token is cleared so the next signIn() signs in again as the default user, and
        // the search then runs as someone other than the owner.
        app.pref.setUserToken("")
        signIn()
        open().apply {
            search("+201112223334")
            // A hidden number shows its own no-result text, which differs from the plain not-found
            // text.
            waitFor { emptyText() == getString(R.string.text_no_result_found_desc_2) }
        }
    }

    /** J11 (and J10's pages): name and e-mail search need premium; a premium user gets pages of 20; phone-like text is searched as a number. */
    @Test
    fun searchByNameAndEmail() {
        signIn()
        var a = open()
        a.binding.btnName.performClick()
        // Without premium, choosing name search shows the dialog, and its submit leads to the
        // premium screen.
        a.dialog()!!.binding.btnSubmit.performClick()
        assertEquals(premium, a.opened())
        becomePremium()
        // Builds 25 people numbered 10 to 34. Each name contains "Paged Person" and each phone
        // ends in that two-digit number.
        val people = (10..34).map { JSONObject(mapOf("name" to "Paged Person $it", "isoCode" to "EG", "phones" to JSONArray(listOf("+2010020000$it")))) }
        // Uploading them as contact statistics gives the server names to search for.
        GlobalContext.get().get<ServicesApi>().uploadStatistics(AES256Cipher.encryptRequest(mapOf("contacts" to JSONArray(people)))).blockingGet()
        a = open()
        a.binding.btnName.performClick()
        // The user is premium now, so name search opens no dialog.
        assertNull(a.dialog())
        a.binding.ccp.setCountryForNameCode("EG")
        a.search("paged person")
        val rv = a.binding.rvSearchResult
        // The first page holds 20 results.
        waitFor { rv.adapter!!.itemCount == 20 }
        rv.scrollToPosition(19)
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1000)
        // Scrolling to row 19 and laying the list out in a 1080 by 1000 box brings its end into
        // view. That loads the remaining 5 people, 25 in all.
        waitFor { rv.adapter!!.itemCount == 25 }
        // Even with name search selected, phone-like text is searched as a number and opens
        // details.
        a.search("+201001234567")
        assertEquals(details, a.opened())
        a.binding.btnEmail.performClick()
        a.search("john.smith@example.com")
        assertEquals(details, a.opened())
    }
}
