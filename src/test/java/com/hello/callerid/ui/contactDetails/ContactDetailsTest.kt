package com.hello.callerid.ui.contactDetails

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.hello.callerid.R
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.ui.home.fragments.history.HistoryFragment
import com.hello.callerid.ui.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ContactDetailsTest : DetailsTest() {

    /** J13: a free user opens a number from a search: names, e-mails and links locked, share. */
    @Test
    fun namesWithTheExtrasLockedAndHistoryKept() {
        signIn()
        HistoryFragment.SYNC_HISTORY = false
        val a = openDetails(1, true)
        val t = a.screen()
        assertTrue(t.containsAll(listOf("Ahmed Hassan", "أحمد حسن", "Ahmed Taxi", a.getString(R.string.text_more_tags, "2"), "FACEBOOK")))
        assertFalse(t.any { "ahmed.hassan@example.com" in it })
        waitFor { HistoryFragment.SYNC_HISTORY }
        a.tap(R.id.consEmailFound)
        idle()
        assertEquals(a.getString(R.string.text_all_emails_premium), a.alertMessage())
        a.okAlert()
        assertEquals(PremiumActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        a.tap(R.id.lnShareContact)
        assertEquals(Intent.ACTION_SEND, shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)
    }

    /** J13: "show all" on a free user's twelve names lists the last two after the first ten. */
    @Test
    fun showAllNamesListsTheRestInOrder() {
        signIn()
        val names = (1..12).joinToString(",") { """{"id":$it,"name":"Name $it","count":1}""" }
        val contact = Gson().fromJson("""{"id":9,"country_id":1,"iso_code":"EG","e164":"+201009998887","international":"+20 100 999 8887",
            "national":"0100 999 8887","created_at":"","updated_at":"","names":[$names],"names_count":12}""", ContactSearch::class.java)
        val a = Robolectric.buildActivity(ContactDetailsActivity::class.java, Intent(app, ContactDetailsActivity::class.java)
            .putExtras(ContactDetailsActivity.newIntent(contact))).setup().get()
        idle()
        a.tap(R.id.consShowAllNames)
        idle()
        assertEquals(contact.names.map { it.name }, shown(a.requireViewById<ViewGroup>(R.id.rvNames)).filter { it.startsWith("Name ") })
    }

    /** J13: a verified business shows its type and the map of the maps package. */
    @Test
    fun businessBlockWithMap() {
        signIn()
        val a = openDetails(4)
        assertTrue("Cafe" in a.screen())
        assertNotNull(a.supportFragmentManager.findFragmentById(R.id.map))
    }

    /** J14: the names a free user sees translated to the chosen language; once the free points are spent, premium is offered. */
    @Test
    fun translateThenOutOfPoints() {
        signIn()
        val a = openDetails(5)
        a.translateToEnglish()
        waitFor { a.screen().none { "محمد" in it } }
        assertFalse("Mohammed Alotaibi" in a.screen())
        repeat(5) { a.onSelectLanguage("en"); waitFor { a.alertMessage() != null || !ShadowDialog.getLatestDialog().isShowing } }
        assertEquals(a.getString(R.string.text_translate_names_premium), a.alertMessage())
    }

    /** J14 for a premium user: the translated names are listed by text; a row's actions are those of that row's name. */
    @Test
    fun translatedNameRowOpensItsOwnActions() {
        signIn()
        becomePremium()
        val a = openDetails(1)
        a.translateToEnglish()
        waitFor { a.screen().none { "أحمد" in it } }
        val rows = a.requireViewById<ViewGroup>(R.id.rvNames).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        val second = rows[1].requireViewById<TextView>(R.id.tvName).text.toString()
        rows[1].tap(R.id.consName)
        idle()
        assertTrue(second in shown(a.dialogView("ActionDialog")!!))
    }

    /** J15: an invalid e-mail stays in the dialog; adds pass until the server's limit. */
    @Test
    fun addEmailAndNamesUpToTheLimit() {
        signIn()
        val a = openDetails(2)
        a.tap(R.id.btnAddNewEmail)
        idle()
        val d = a.dialogView("AddNameOrEmailDialog")!!
        val field = d.requireViewById<EditText>(R.id.etNameOrEmail)
        field.setText("not-an-email")
        d.tap(R.id.btnSubmit)
        assertEquals(a.getString(R.string.error_invalid_email), field.error)
        field.setText("shop@example.com")
        d.tap(R.id.btnSubmit)
        waitFor { a.alertMessage() == a.getString(R.string.we_recieved_your_adding_request) }
        a.okAlert()
        listOf("Pharmacy One", "Pharmacy Two").forEach { a.onAddName(it); waitFor { a.alertMessage() != null }; a.okAlert() }
        a.onAddName("Pharmacy Three")
        waitFor { a.alertMessage() == a.getString(R.string.text_reach_maximum_adding_name) }
    }

    /** J17: spam by contact from a name's actions, then not spam; the count follows. */
    @Test
    fun reportSpamThenNotSpam() {
        signIn()
        val a = openDetails(2)
        a.act(R.string.action_report_spam)
        waitFor { a.getString(R.string.text_reported_spam, "1") in a.screen() }
        assertEquals(a.getString(R.string.report_as_spam_success), ShadowToast.getTextOfLatestToast())
        a.tap(R.id.tvReportNotASpam)
        waitFor { a.getString(R.string.text_reported_spam, "1") !in a.screen() }
        assertEquals(a.getString(R.string.report_as_not_spam_success), ShadowToast.getTextOfLatestToast())
    }
}
