package com.hello.callerid.ui.contactDetails

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.hello.callerid.AppTest
import com.hello.callerid.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Base of the tests that drive a number's details and the screens they lead to (tall screen: whole lists laid out). */
@Config(qualifiers = "w480dp-h4000dp")
abstract class DetailsTest : AppTest() {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Texts shown under a view, in layout order. */
    fun shown(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()

    fun FragmentActivity.screen() = shown(window.decorView)
    fun View.tap(id: Int) = requireViewById<View>(id).performClick()
    fun FragmentActivity.tap(id: Int) = window.decorView.tap(id)

    fun FragmentActivity.dialogView(tag: String): View? =
        (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView

    fun FragmentActivity.alertMessage(): String? =
        supportFragmentManager.findFragmentByTag("AlertDialog")?.arguments?.getString("bundle_alert_message")

    /** Confirms the alert shown and waits for it to go. */
    fun FragmentActivity.okAlert() { dialogView("AlertDialog")!!.tap(R.id.btnSubmit); waitFor { alertMessage() == null } }

    fun openDetails(id: Int, fromSearch: Boolean = false): ContactDetailsActivity {
        val a = Robolectric.buildActivity(ContactDetailsActivity::class.java, Intent(app, ContactDetailsActivity::class.java)
            .putExtras(ContactDetailsActivity.newIntent(id, fromSearch))).setup().get()
        waitFor { a.requireViewById<ViewGroup>(R.id.rvContactDetails).childCount > 3 }
        return a
    }

    /** Taps the action with this label in the action sheet shown. */
    fun FragmentActivity.tapAction(label: Int) {
        idle()
        val rv = dialogView("ActionDialog")!!.requireViewById<ViewGroup>(R.id.rvActions)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { getString(label) in shown(it) }.performClick()
        idle()
    }

    /** Translates the names through the translate button and its language sheet's first row (English). */
    fun ContactDetailsActivity.translateToEnglish() {
        tap(R.id.btnTranslate)
        idle()
        dialogView("TranslateDialog")!!.requireViewById<ViewGroup>(R.id.rvLanguages).getChildAt(0).tap(R.id.consLanguageItem)
    }

    /** Taps the first name of the details, then an action of its sheet. */
    fun ContactDetailsActivity.act(label: Int) { tap(R.id.consName); tapAction(label) }
}
