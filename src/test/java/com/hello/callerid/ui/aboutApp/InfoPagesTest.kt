/*
 * Robolectric test that opens each of three text screens, waits for its content view to fill, and
 * checks that the text is longer than twenty characters and has no raw paragraph tag, so HTML must
 * be rendered rather than shown as markup.
 */
package com.hello.callerid.ui.aboutApp

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.ui.privacyPolicy.PrivacyPolicyActivity
import com.hello.callerid.ui.termsAndConditions.TermsAndConditionsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class InfoPagesTest : AppTest() {

    /** About (plain text), Terms and Privacy (HTML) each show the server's text. */
    @Test
    fun aboutTermsAndPrivacyShowTheServersText() {
        listOf(AboutActivity::class.java, TermsAndConditionsActivity::class.java, PrivacyPolicyActivity::class.java).forEach {
            val a: AppCompatActivity = Robolectric.buildActivity(it).setup().get()
            val content = a.findViewById<TextView>(R.id.tvContent)!!
            // The text is loaded asynchronously, so the check must wait until the view is no
            // longer empty.
            waitFor { content.text.isNotEmpty() }
            assertTrue(it.simpleName, content.text.length > 20 && !content.text.contains("<p>"))
        }
    }
}
