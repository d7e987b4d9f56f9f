/*
 * Robolectric tests of the verification screen: each builds VerifyActivity with newIntent(false)
 * and waits until the WhatsApp row is visible, taken as the sign-in methods having loaded. One
 * test taps SMS and expects LoginActivity. The other follows WhatsApp sign-in, where order
 * matters: the send link is read, and a first return to the activity must report the message
 * unsent. Only then is the message posted to the local webhook, so a second return signs in.
 */
package com.hello.callerid.ui.verify

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.ui.login.LoginActivity
import com.hello.callerid.ui.signup.SignUpActivity
import com.hello.callerid.ui.whatsappLogin.WhatsAppLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

class VerifyTest : AppTest() {

    private fun verify() = Robolectric.buildActivity(VerifyActivity::class.java, Intent().putExtras(VerifyActivity.newIntent(false)))
        .setup().get().also { screen -> waitFor { screen.binding.lnWhatsApp.visibility == View.VISIBLE } }

    /** J04: the server's methods: WhatsApp shows its row; SMS opens the phone login. */
    @Test
    fun listsTheServersMethods() {
        val screen = verify()
        screen.binding.lnSMS.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** J05: WhatsApp opens the send link with the server's message; back before the server has it: "message not sent"; after: signed in, on to the profile. */
    @Test
    fun whatsAppTokenConfirmedByTheServersWebhook() {
        val screen = verify()
        screen.binding.lnWhatsApp.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val whatsApp = Robolectric.buildActivity(WhatsAppLoginActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        // Installed before the two-second idle, so code the activity runs in that window finds the
        // package present.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val link = shadowOf(whatsApp.get()).nextStartedActivity.data!!
        assertTrue(link.toString().startsWith("https://api.whatsapp.com/send?phone=+201000000001&text="))
        // getQueryParameter decodes the text, so the webhook gets the plain message that the link
        // carried.
        val message = link.getQueryParameter("text")!!
        assertTrue(message.startsWith("My Caller ID code: "))
        // Leaves and returns to the activity, as after a trip to WhatsApp; the resume is what
        // makes it check whether the message arrived.
        whatsApp.pause().stop().restart().start().resume()
        waitFor { whatsApp.get().binding.tvAuthenticating.text == app.getString(R.string.message_not_sent) }

        (URL("http://127.0.0.1:$port/webhook/whatsapp").openConnection() as HttpURLConnection).run {
            // With doOutput set and a body written, HttpURLConnection sends a POST; reading
            // responseCode completes the request.
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"phone":"+201001234567","message":"$message"}""".toByteArray())
            assertEquals(200, responseCode)
        }
        whatsApp.pause().stop().restart().start().resume()
        waitFor { shadowOf(whatsApp.get()).peekNextStartedActivity() != null }
        assertEquals(SignUpActivity::class.java.name, shadowOf(whatsApp.get()).nextStartedActivity.component?.className)
        assertTrue(app.pref.userToken.isNotEmpty() && app.pref.isCompleteProfile)
    }
}
