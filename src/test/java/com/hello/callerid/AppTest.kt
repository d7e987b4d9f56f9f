package com.hello.callerid

import android.os.Looper
import com.google.android.gms.ads.rewarded.RewardedAd
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.ui.home.fragments.premium.PremiumNavigator
import com.hello.callerid.ui.home.fragments.premium.PremiumViewModel
import com.hello.callerid.ui.login.LoginNavigator
import com.hello.callerid.ui.premium.PremiumActivity
import com.hello.callerid.ui.login.LoginViewModel
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Proxy
import server.FakeServer

/**
 * Base of the tests that run the app. Robolectric creates the manifest's BaseApplication for each
 * test, which starts Koin; Koin's context is global, so it is stopped after each test, as the end
 * of the process would. Each test gets a fresh server stand-in, and the app's base URL setting
 * (pref_base_api_url) and the rewarded-ad stand-in's reward callback point at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected val app: BaseApplication get() = BaseApplication.instance

    protected var port = 0

    @Before
    fun startServer() {
        port = FakeServer.start(0)
        app.pref.setBaseApiUrl("http://127.0.0.1:$port/")
        RewardedAd.rewardCallbackUrl = "http://127.0.0.1:$port/webhook/reward"
    }

    @After
    fun stopApp() {
        stopKoin()
        FakeServer.stop(port)
    }

    /** Signs in through the app's LoginViewModel with a phone sign-in token ("" signs in a guest). */
    protected fun signIn(idToken: String = "phone:+201001234567") {
        val viewModel = GlobalContext.get().get<LoginViewModel<LoginNavigator>>()
        viewModel.attachNavigator(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginNavigator::class.java)) { _, _, _ -> null } as LoginNavigator)
        viewModel.login(idToken)
        waitFor { app.pref.getUserToken().isNotEmpty() }
    }

    /** Makes the signed-in user premium: the monthly plan bought through the app's PremiumViewModel, then signed in again. */
    protected fun becomePremium() {
        var done = false
        val vm = GlobalContext.get().get<PremiumViewModel<PremiumNavigator>>()
        vm.attachNavigator(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PremiumNavigator::class.java)) { _, m, _ ->
            if (m.name == "showMessagePurchaseSuccess") done = true; null } as PremiumNavigator)
        vm.purchase("o", "com.hello.callerid", "premium_monthly", "0", "0", "", "t")
        waitFor { done }
        app.pref.setUserToken("")
        signIn()
    }

    /** Opens the premium screen and waits for its four rows (header and plans), laid out as on a tall screen. */
    protected fun openPremium(): ActivityController<PremiumActivity> {
        val controller = Robolectric.buildActivity(PremiumActivity::class.java).setup()
        val rv = controller.get().binding.rvPackages
        waitFor { rv.adapter!!.itemCount == 4 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        return controller
    }

    /** Runs the main looper until the condition holds: server answers come from other threads. */
    protected fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
