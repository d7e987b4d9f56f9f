/*
 * Opens a chat with a phone number in the WhatsApp app or, failing that, in the WhatsApp Business
 * app. openWhatsApp is the entry point: it strips spaces and '+' from the number and launches the
 * Conversation activity of the installed app with a "jid" extra. If launching throws, it falls
 * back to the matching url method, which only sends an api.whatsapp.com link after a package check
 * passes. Failures end in a printed stack trace or an error log, so the caller gets no result
 * back.
 */
package com.hello.callerid.application.helpers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.util.Log

/**
 * Helper to open a WhatsApp or WhatsApp Business chat for a phone number, directly or by url.
 */

object WhatsAppUtils {
    private const val TAG = "WhatsAppUtils"

    /**
     * Opens the url only when WhatsApp Business is installed. Otherwise getPackageInfo throws, and
     * the method just prints the stack trace. The message is url-encoded into the url.
     */
    private fun openWhatsAppBByUrl(context: Context, number: String, message: String) {
        // With a message "hi there" and number 15550100, the url ends in
        // "phone=15550100&text=hi%20there".
        val url =
            if (message.isEmpty()) "https://api.whatsapp.com/send?phone=${number}" else "https://api.whatsapp.com/send?phone=%s&text=%s".format(
                number,
                Uri.encode(message)
            )
        try {
            val pm = context.packageManager
            // Used only as an install check: it throws NameNotFoundException when the package is
            // absent, and that skips startActivity.
            pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
            // The intent names no package, so the system chooses which app handles the link; the
            // package check above only decides whether the intent is sent.
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            context.startActivity(i)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Public, and it uses the number as given, so any '+' or spaces the caller passes end up in
     * the url.
     */
    fun openWhatsAppByUrl(context: Context, number: String, message: String = "") {
        val url =
            if (message.isEmpty()) "https://api.whatsapp.com/send?phone=${number}" else "https://api.whatsapp.com/send?phone=%s&text=%s".format(
                number,
                Uri.encode(message)
            )
        try {
            val pm = context.packageManager
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val i = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is needed to start an activity from a context that is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.data = Uri.parse(url)
            context.startActivity(i)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun openWhatsApp4B(context: Context, number: String, message: String) {
            var u = number
            // The jid must be digits only. For example, "+1 555-0100" becomes "1555-0100" here,
            // and stripSeparators below turns it into "15550100".
            u = u.replace(" ", "").replace("+", "")
            try {
                val sendIntent = Intent(Intent.ACTION_MAIN)
                sendIntent.component =
                    ComponentName("com.whatsapp.w4b", "com.whatsapp.Conversation")
                sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(u) + "@s.whatsapp.net")
                // The type and the text extra are set only for a non-empty message, so an empty
                // message just opens the chat.
                if (message.isNotEmpty()) {
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, message)
                }
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(sendIntent)
            } catch (ex: Exception) {
                openWhatsAppBByUrl(context, u, message)
                Log.e(TAG, "ERROR_OPEN_MESSANGER$ex")
            }
    }

    fun openWhatsApp(context: Context, number: String, message: String = "") {
        var u = number
        u = u.replace(" ", "").replace("+", "")
        // Prefers the consumer app. The Business path is tried only when the consumer app is
        // absent, and it runs without its own install check.
        if (whatsAppInstalledOrNot(context)) {
            try {
                val sendIntent = Intent(Intent.ACTION_MAIN)
                sendIntent.component =
                    ComponentName("com.whatsapp", "com.whatsapp.Conversation")
                sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(u) + "@s.whatsapp.net")
                if (message.isNotEmpty()) {
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, message)
                }
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(sendIntent)
            } catch (ex: Exception) {
                // The fallback receives the stripped number, so the url never carries '+' or
                // spaces on this path.
                openWhatsAppByUrl(context, u, message)
                Log.e(TAG, "ERROR_OPEN_MESSANGER$ex")
            }
        } else openWhatsApp4B(context, u, message)
    }

    /**
     * The result depends only on whether the package is installed; the GET_ACTIVITIES flag does
     * not change it.
     */
    fun whatsApp4bInstalledOrNot(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun whatsAppInstalledOrNot(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
