/*
 * Sets up process-wide services at app start and routes taps on push notifications to screens.
 * onCreate runs a fixed sequence: multidex, Crashlytics, OneSignal, the Koin dependency graph, the
 * notification channel, encrypted preferences, then a VM policy. The injected properties resolve
 * lazily from Koin, so they work only after startKoin has run; the notification handler reads pref
 * only when a tap arrives. A static reference to the running application backs getInstance, and
 * sendEvent lets the handler signal a live HomeActivity through a local broadcast.
 */
package com.hello.callerid.application

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.StrictMode
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex
import com.akexorcist.localizationactivity.ui.LocalizationApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hello.callerid.application.extinsions.addClearFlags
import com.hello.callerid.application.extinsions.updateApp
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.di.modules.ApplicationModule
import com.hello.callerid.di.modules.NetworkModule
import com.hello.callerid.di.modules.ViewModelModule
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.premium.PremiumActivity
import com.hello.callerid.ui.splash.SplashActivity
import com.onesignal.OneSignal
import com.prashantsolanki.secureprefmanager.SecurePrefManagerInit
import io.objectbox.BoxStore
import org.json.JSONException
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.util.Locale

class BaseApplication : LocalizationApplication() {

    /**
     * Resolved from Koin on first access; the notification handler reads userToken and writes
     * lastTimeLaunchPremium through it.
     */
    val pref: PrefsManager by inject()

    val boxStore: BoxStore by inject()

    override fun onCreate() {
        super.onCreate()
        // Stored first so getInstance returns this system-created object instead of constructing
        // one.
        mInstance = this

        // Runs before the library set-up below so classes in secondary dex files can be loaded.
        installMultidex()

        initCrashlytics()

        initOneSignal()

        // Must precede any read of pref or boxStore, since both delegates look up the Koin graph
        // built here.
        startKoin()

        createNotificationChannel()

        initPrefs()

        // An empty builder sets a VM policy with no detections and no penalties, replacing any
        // earlier VM policy.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

    }

    /**
     * Follows the device default locale as it is at call time.
     */
    override fun getDefaultLanguage(context: Context): Locale {
        return Locale.getDefault()
    }

    /**
     * stopKoin drops the whole graph and startKoin rebuilds all three modules; lazy delegates
     * already resolved, such as pref once read, keep the instances they got before.
     */
    fun restartKoinToRefreshNetworkModule() {
        stopKoin()
        startKoin()
    }

    /**
     * The intent carries only the action and reaches only receivers registered with
     * LocalBroadcastManager in this process.
     */
    fun sendEvent(action: String) {
        val bci = Intent()
        bci.action = action
        LocalBroadcastManager.getInstance(this).sendBroadcast(bci)
    }

    private fun createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Calling this on every start with the same id leaves user-changed settings on an
            // existing channel in place.
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, "CallerId Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.enableVibration(false)
            channel.enableLights(false)
            channel.setShowBadge(false)

            // getSystemService can return null, hence the safe call.
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun initCrashlytics() {
        // Firebase's init provider does this before onCreate where the host runs manifest
        // providers; where it already ran, the running app is returned.
        FirebaseApp.initializeApp(this)
        // This persists an explicit choice that takes precedence over any manifest default.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initOneSignal() {
        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(
            OneSignal.LOG_LEVEL.DEBUG,
            OneSignal.LOG_LEVEL.NONE
        )

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)
        // Runs when the user taps a notification; additionalData is the custom JSON payload, and
        // its integer "type" picks the screen.
        OneSignal.setNotificationOpenedHandler { result ->
            val data = result.notification.additionalData

            Log.d(ONE_SIGNAL_TAG, "setNotificationOpenedHandler...")

            if (data != null) {
                // The 0 never reaches the when, because a failed read returns early.
                var type = 0
                try {
                    // getInt throws JSONException when the key is missing or not a number; a
                    // numeric string such as "2" is converted.
                    type = data.getInt(TYPE)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Opening the splash only when HomeActivity is not active leaves a visible
                    // home screen untouched; the same guard recurs below.
                    if (!HomeActivity.isActive)
                        startActivity(Intent(this@BaseApplication, SplashActivity::class.java).addClearFlags())
                    return@setNotificationOpenedHandler
                }

                when (type) {
                    1 // Main
                    -> if (!HomeActivity.isActive)
                        startActivity(
                            Intent(
                                this@BaseApplication,
                                SplashActivity::class.java
                            ).addClearFlags()
                        )

                    2 // Premium
                    -> {
                        // Premium opens only for a user with a non-empty token; the timestamp is
                        // written even when PremiumActivity is already showing and no new launch
                        // happens.
                        if (pref.userToken.isNotEmpty()) {
                            pref.lastTimeLaunchPremium = System.currentTimeMillis()
                            if (!PremiumActivity.isActive)
                                startActivity(
                                    Intent(
                                        this@BaseApplication,
                                        PremiumActivity::class.java
                                    ).addClearFlags()
                                )
                        } else {
                            if (!HomeActivity.isActive)
                                startActivity(
                                    Intent(
                                        this@BaseApplication,
                                        SplashActivity::class.java
                                    ).addClearFlags()
                                )
                        }
                    }
                    3 // Update app
                    -> {
                        updateApp(this@BaseApplication)
                    }
                    // Types 4, 5 and 8 all open a contact's details.
                    4, 5, 8 -> {
                        // The "action" value has the form "<prefix>/<contact id>"
                        try {
                            if (pref.userToken.isNotEmpty()) {
                                val a = data.getString(ACTION)
                                // For "x/42" the split gives ["x", "42"] and id 42; no slash
                                // throws IndexOutOfBoundsException, a non-numeric part
                                // NumberFormatException, a missing key JSONException, and the
                                // catch below handles all of them by falling back to the splash.
                                val id = a.split("/")[1].toInt()
                                // Only the extras of this intent are used; they are copied onto an
                                // explicit intent for the activity.
                                val intent1 = ContactDetailsActivity.newIntent(id)
                                // Unlike the other branches, this opens even while HomeActivity is
                                // active.
                                startActivity(
                                    Intent(
                                        this@BaseApplication,
                                        ContactDetailsActivity::class.java
                                    ).putExtras(intent1).addClearFlags()
                                )
                            } else {
                                if (!HomeActivity.isActive)
                                    startActivity(
                                        Intent(
                                            this@BaseApplication,
                                            SplashActivity::class.java
                                        ).addClearFlags()
                                    )
                            }
                        } catch (e: Exception) {
                            Log.d(ONE_SIGNAL_TAG, "Error: ${e.message}")
                            if (!HomeActivity.isActive)
                                startActivity(
                                    Intent(
                                        this@BaseApplication,
                                        SplashActivity::class.java
                                    ).addClearFlags()
                                )
                        }
                    }
                    6 -> {
                        // A live home screen is told to sync through a local broadcast instead of
                        // being relaunched.
                        if (HomeActivity.isActive)
                            sendEvent(ACTION_SYNC_USER)
                        else
                            startActivity(
                                Intent(
                                    this@BaseApplication,
                                    SplashActivity::class.java
                                ).addClearFlags()
                            )
                    }

                    else // Launch app
                    -> if (!HomeActivity.isActive)
                        // Type 1 and any unlisted type behave the same.
                        startActivity(
                            Intent(
                                this@BaseApplication,
                                SplashActivity::class.java
                            ).addClearFlags()
                        )
                }
            } else {
                // A notification without additional data just opens the app unless home is already
                // active.
                if (!HomeActivity.isActive)
                    startActivity(
                        Intent(
                            this@BaseApplication,
                            SplashActivity::class.java
                        ).addClearFlags()
                    )
            }
        }
    }

    private fun initPrefs() {
        // Runs on every start, before anything reads secure preferences, with encryption on.
        SecurePrefManagerInit.Initializer(applicationContext)
            .useEncryption(true)
            .initialize()
    }

    private fun installMultidex() {
        MultiDex.install(this)
    }

    private fun startKoin() {
        // Koin throws if started twice without stopKoin, which is why the restart method stops it
        // first.
        startKoin {
            androidContext(this@BaseApplication)
            modules(
                NetworkModule.getNetworkModule(),
                ApplicationModule.getApplicationModule(),
                ViewModelModule.getViewmodelModule()
            )
        }
    }

    companion object {

        const val NOTIFICATION_CHANNEL_ID = "hello_caller_id_notification"

        /**
         * Synchronized so concurrent callers see one instance; a new object is constructed only
         * when onCreate has not yet stored one.
         */
        @Synchronized
        fun getInstance(): BaseApplication {
            if (mInstance == null) {
                mInstance = BaseApplication()
            }
            return mInstance!!
        }

        val instance: BaseApplication
            @JvmName("instance") get() = getInstance()

        private var mInstance: BaseApplication? = null

        const val ONE_SIGNAL_TAG = "OneSignalTag"

        const val ACTION_OFFER = "action_offer"

        const val ACTION_SYNC_USER = "action_sync_user"

        private const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

        /**
         * Key of the integer that selects the branch in the notification handler.
         */
        private const val TYPE = "type"

        /**
         * Key of the "<prefix>/<contact id>" string read for types 4, 5 and 8.
         */
        private const val ACTION = "action"
    }
}
