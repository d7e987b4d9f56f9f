/*
 * Runs the app's OneSignal hooks without OneSignal's own delivery. A notification is built by
 * reflection from a payload in OneSignal's format and handed to the registered received handler.
 * OneSignal's private open callback is invoked with payloads of several types. The first test
 * serves a picture from a local HTTP server and waits for the posted notification. The second
 * records each activity started and each sync broadcast. Both tests depend on the private
 * constructors, field and method names reflected here.
 */
package com.hello.callerid.application.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.hello.callerid.AppTest
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.premium.PremiumActivity
import com.hello.callerid.ui.splash.SplashActivity
import com.onesignal.OSNotification
import com.onesignal.OSNotificationController
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO

/** The host's part is done as OneSignal's NotificationWorker and its open processing do it. */
class PushNotificationTest : AppTest() {

    /**
     * The payload takes OneSignal's stored shape: title and alert at the top level, and under
     * "custom" a JSON string whose "a" object carries the given data, for example {"type":2}.
     */
    private fun payload(data: String) =
        JSONObject().put("title", "Hi").put("alert", "Body").put("custom", JSONObject().put("i", "n1").put("a", JSONObject(data)).toString())

    /**
     * Looks up a declared constructor by the parameter classes and calls it with the paired values
     * after making it accessible. Int::class.java and Boolean::class.java are the primitive types,
     * so they match int and boolean parameters.
     */
    private fun <T> new(c: Class<T>, vararg args: Pair<Class<*>, Any?>): T =
        c.getDeclaredConstructor(*args.map { it.first }.toTypedArray()).run { isAccessible = true; newInstance(*args.map { it.second }.toTypedArray()) }

    @Test
    fun receivedNotificationIsShownWithItsPictureOnTheAppChannel() {
        // A 4x4 PNG held in memory is served at /p.png. Port 0 lets the system pick a free port,
        // which the payload reads back from images.address.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val images = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/p.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { o -> o.write(png) } }
            start()
        }
        val json = payload("""{"type":1,"image":"http://127.0.0.1:${images.address.port}/p.png"}""")
        val notification = new(OSNotification::class.java, List::class.java to null, JSONObject::class.java to json, Int::class.java to 7)
        val controller = new(OSNotificationController::class.java, Context::class.java to app, OSNotification::class.java to notification,
            JSONObject::class.java to json, Boolean::class.java to false, Boolean::class.java to true, java.lang.Long::class.java to System.currentTimeMillis() / 1000)
        val event = new(OSNotificationReceivedEvent::class.java, OSNotificationController::class.java to controller, OSNotification::class.java to notification)
        // The handler is read from OneSignal's static field, so app startup must already have set
        // it when the test runs.
        val handler = OneSignal::class.java.getDeclaredField("remoteNotificationReceivedHandler").apply { isAccessible = true }.get(null)
        (handler as OneSignal.OSRemoteNotificationReceivedHandler).remoteNotificationReceived(app, event)
        images.stop(0)

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification can be posted after the handler call returns, so the manager is polled
        // until it holds one.
        waitFor { manager.allNotifications.isNotEmpty() }
        val shown = manager.allNotifications.single()
        assertEquals("Hi", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Body", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(BaseApplication.NOTIFICATION_CHANNEL_ID, shown.channelId)
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE))
    }

    @Test
    fun openedNotificationRoutesByItsType() {
        signIn()
        val synced = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { synced += i.action!! }
        }, IntentFilter(BaseApplication.ACTION_SYNC_USER))
        // The method is static, so invoke gets a null receiver and a JSONArray holding one payload
        // per open.
        val open = OneSignal::class.java.getDeclaredMethod("runNotificationOpenedCallback", JSONArray::class.java).apply { isAccessible = true }
        fun opened(data: String): Intent? {
            open.invoke(null, JSONArray().put(payload(data)))
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(app).nextStartedActivity
        }
        // Types 1 and 7 both lead to the splash screen. Type 2 leads to premium and type 3 to a
        // market: URI. Type 8 with action contact/123 opens contact details with id 123 taken from
        // the action.
        for (type in listOf(1, 7)) assertEquals(SplashActivity::class.java.name, opened("""{"type":$type}""")!!.component!!.className)
        assertEquals(PremiumActivity::class.java.name, opened("""{"type":2}""")!!.component!!.className)
        assertEquals("market", opened("""{"type":3}""")!!.data!!.scheme)
        val details = opened("""{"type":8,"action":"contact/123"}""")!!
        assertEquals(ContactDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(123, details.getIntExtra("bundle_contact_id", 0))
        // A payload with no type, or an action with no contact id, falls back to the splash screen.
        assertEquals(SplashActivity::class.java.name, opened("""{"image":"x"}""")!!.component!!.className)
        assertEquals(SplashActivity::class.java.name, opened("""{"type":4,"action":"contact"}""")!!.component!!.className)
        // With HomeActivity.isActive set, type 6 starts no activity. The flag is static, so it is
        // reset in finally to keep it from reaching later tests.
        HomeActivity.isActive = true
        try {
            assertEquals(null, opened("""{"type":6}"""))
        } finally { HomeActivity.isActive = false }
        // Across all the opens above, exactly one sync broadcast is expected.
        assertEquals(listOf(BaseApplication.ACTION_SYNC_USER), synced)
    }
}
