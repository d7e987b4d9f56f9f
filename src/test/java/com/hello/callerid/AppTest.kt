package com.hello.callerid

import com.hello.callerid.application.BaseApplication
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.FakeServer

/**
 * Base of the tests that run the app. Robolectric creates the manifest's BaseApplication for each
 * test, which starts Koin; Koin's context is global, so it is stopped after each test, as the end
 * of the process would. Each test gets a fresh server stand-in, and the app's base URL setting
 * (pref_base_api_url) points at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected val app: BaseApplication get() = BaseApplication.instance

    protected var port = 0

    @Before
    fun startServer() {
        port = FakeServer.start(0)
        app.pref.setBaseApiUrl("http://127.0.0.1:$port/")
    }

    @After
    fun stopApp() {
        stopKoin()
        FakeServer.stop(port)
    }
}
