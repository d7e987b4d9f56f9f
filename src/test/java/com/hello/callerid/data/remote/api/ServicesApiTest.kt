/*
 * Exercises the app's API from the Koin graph that BaseApplication starts, pointed at an
 * HttpServer on a free local port. Each request is recorded with its path, headers and body. Each
 * request is answered with the status and JSON held in reply, which a test may replace before
 * calling. One test checks the login headers and decrypts the form payload. The other sends an
 * error status through WhatsAppLoginViewModel to its navigator.
 */
package com.hello.callerid.data.remote.api

import android.os.Looper
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.ui.whatsappLogin.WhatsAppLoginNavigator
import com.hello.callerid.ui.whatsappLogin.WhatsAppLoginViewModel
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's Koin graph, started by BaseApplication, talking to a local server. */
@RunWith(RobolectricTestRunner::class)
class ServicesApiTest {

    /**
     * One recorded request, copied out of the exchange so the test thread can check it after the
     * response is sent.
     */
    private class Seen(val path: String, val headers: Headers, val body: String)

    /**
     * Filled on the server's thread and read on the test thread, so poll can wait for an entry.
     */
    private val seen = LinkedBlockingQueue<Seen>()
    /**
     * The default answer is a successful login carrying user id 7 and token t7; a test replaces it
     * before making its request.
     */
    private var reply = 200 to """{"status":true,"msg":"ok","data":{"user":{"id":7,"token":"t7"}}}"""
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen.add(Seen(exchange.requestURI.path, exchange.requestHeaders,
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
            val bytes = reply.second.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.first, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val pref = GlobalContext.get().get<PrefsManager>()
        // The base URL and token are stored in the shared PrefsManager; the login test then
        // expects this token in the Authorization header.
        pref.baseApiUrl = "http://127.0.0.1:${server.address.port}/"
        pref.userToken = "user-token"
    }

    @After
    fun stop() {
        server.stop(0)
        // BaseApplication starts Koin for each test, so Koin is stopped here before the next
        // test's application starts it again.
        stopKoin()
    }

    /** Every job rests on this: the headers the server reads and the payload it can decrypt. */
    @Test
    fun loginSendsHeadersAndEncryptedPayload() {
        val api = GlobalContext.get().get<ServicesApi>()
        val response = api.login(AES256Cipher.encryptRequest(mapOf("id_token" to "firebase-id")))
            .blockingGet()
        assertTrue(response.isSuccess)
        assertEquals("t7", response.userData.user.token)

        // Waits up to five seconds for the server to see the request; if none arrives, the !!
        // throws instead of an assertion failing.
        val request = seen.poll(5, TimeUnit.SECONDS)!!
        assertEquals("/login", request.path)
        assertEquals("Bearer  user-token", request.headers.getFirst("Authorization"))
        assertEquals("1", request.headers.getFirst("x-request-encrypted"))
        assertEquals("android", request.headers.getFirst("device-type"))
        // The body is the form field payload=..., URL-decoded. Its first 24 characters go to
        // decrypt as the first argument and the rest as the second.
        val payload = URLDecoder.decode(request.body.removePrefix("payload="), "UTF-8")
        assertEquals("""{"id_token":"firebase-id"}""",
            AES256Cipher.decrypt(payload.take(24), payload.drop(24)))
    }

    /** The code of an error body picks the screen's answer: 401 = WhatsApp message not received. */
    @Test
    fun errorBodyCodeReachesTheViewModel() {
        // Both the HTTP status and the body's code are 401, and this must end in showTokenNotSent.
        reply = 401 to """{"status":false,"code":401,"msg":"not yet"}"""
        var tokenNotSent = false
        val navigator = object : WhatsAppLoginNavigator {
            override fun showTokenNotSent() { tokenNotSent = true }
            override fun showLoading() {}
            override fun showMessage(message: String) {}
            override fun showMessage(message: Int) {}
            override fun showError(message: String) {}
            override fun showError(message: Int) {}
            override fun successResponse() {}
        }
        val viewModel = GlobalContext.get().get<WhatsAppLoginViewModel<WhatsAppLoginNavigator>>()
        viewModel.attachNavigator(navigator)
        viewModel.whatsappLogin("otp")

        // The login answers off the test thread. The main looper is therefore idled every 10 ms
        // for up to five seconds until the navigator sets the flag.
        val deadline = System.currentTimeMillis() + 5000
        while (!tokenNotSent && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(tokenNotSent)
    }
}
