package com.hello.callerid

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.hello.callerid.application.BaseApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.FakeServer
import java.io.File
import java.time.Duration

/**
 * The app's start (not a test; see README "Start"): the server stand-in on port 8080 (also the
 * rewarded-ad stand-in's reward callback), the app from the manifest, its launcher activity started
 * by the launcher intent, the main looper run until the first screen settles; prints the texts shown
 * and writes target/start.png of that screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        FakeServer.start(8080)
        val app = BaseApplication.instance
        app.pref.setBaseApiUrl("http://127.0.0.1:8080/")
        RewardedAd.rewardCallbackUrl = "http://127.0.0.1:8080/webhook/reward"
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) }
            intent = shadowOf(app).nextStartedActivity
        }
        val root = activity!!.window.decorView
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
            else -> emptyList()
        }
        println("${activity.javaClass.simpleName}:\n  " + texts(root).joinToString("\n  "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $png")
    }
}
