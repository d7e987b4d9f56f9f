/*
 * Shows a splash screen, then routes the user after a two-second delay, based on stored
 * preferences, login state and granted permissions. On the first launch it stays on screen and
 * offers two suggested languages instead. bindView starts three things: a public IP lookup, a
 * Firebase Remote Config fetch and the delayed routing runnable. The lookup and the fetch write
 * their results into pref. The routing runnable reads pref when it fires, so remote values only
 * count if they arrive before it runs. The runnable is removed in onDestroy.
 */
package com.hello.callerid.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.canDrawOverlays
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.getLanguages
import com.hello.callerid.application.extinsions.readJSON
import com.hello.callerid.application.extinsions.requiredPermissionsGranted
import com.hello.callerid.application.extinsions.setShortCuts
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.remote.models.response.PreferredLanguages
import com.hello.callerid.databinding.ActivitySplashBinding
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.intro.IntroActivity
import com.hello.callerid.ui.languages.LanguagesActivity
import com.hello.callerid.ui.permissions.PermissionsActivity
import com.hello.callerid.ui.privacyPolicy.PrivacyPolicyActivity
import com.hello.callerid.ui.signup.SignUpActivity
import com.hello.callerid.ui.termsAndConditions.TermsAndConditionsActivity
import com.hello.callerid.ui.verify.VerifyActivity
import java.util.Locale

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate),
    View.OnClickListener, AlertDialog.AlertDialogListener {

    /**
     * Holds the rooted-device warning dialog, so a second request can check whether it is already
     * added.
     */
    private var dialogRooted: com.hello.callerid.application.base.ui.alert.alert.AlertDialog? =
        null

    /**
     * The handler and runnable are kept as fields so onDestroy can cancel the pending routing.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    private fun showAlertDialogAndExitApp() {
        // A null dialog counts as not shown, so the first call always creates one; later calls do
        // nothing while it is attached.
        if (dialogRooted?.isAdded != true) {
            supportFragmentManager.also {
                dialogRooted = com.hello.callerid.application.base.ui.alert.alert.AlertDialog.newInstance(
                    4,
                    "Warning",
                    "This device is rooted. You can't use this app, please make sure you download the app from Google store, Huawei store or Samsung and don't use the app on rooted device to keep your data secure.",
                    getString(R.string.btn_okay),
                    null
                ).setAlertDialogSubmitListener(this)
                dialogRooted?.show(it, "it1")
            }
        }
    }

    override fun bindView(savedInstanceState: Bundle?) {
        // Set here and cleared in onDestroy, so the shared flag is true only while this screen
        // exists.
        isActive = true
        // call api for check public ip
        getPublicIP()
        // fetch remote config
        fetchRemoteConfig()
        // init waiting splash handler
        initWaitingSplashHandler()

        setListeners()
    }

    companion object {

        /**
         * Process-wide flag that other code can read to know whether the splash screen is alive.
         */
        var isActive = false
    }

    private fun setListeners() {
        binding.btnFirstLanguage.setOnClickListener(this)
        binding.btnSecondLanguage.setOnClickListener(this)
        binding.btnShowMoreLanguage.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)
        binding.tvTerms.setOnClickListener(this)
    }

    /**
     * Sends the user to the launcher with a HOME intent and finishes, which leaves the app in the
     * background rather than killing the process.
     */
    override fun onAlertSubmitClick() {
        dialogRooted?.dismiss()
        startActivity(Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
        finish()
    }


    /**
     * Picks the two language buttons from the device country. The first button is the current
     * language; the second is the country's first preferred language, or its second if the first
     * equals the current one.
     */
    private fun updateDefaultLanguages() {
        val deviceCountryCode = defaultDeviceCountryCode(this)
        val deviceLanguage = setDefaultPreferredLanguages().find { item ->
            item.countryIso2.equals(other = deviceCountryCode, ignoreCase = true)
        }

        // With no matching country, the buttons keep their layout text and the fields stay "en"
        // and "ar".
        if (deviceLanguage != null) {

            firstLanguage = currentLang
            // Example: currentLang "ar" and preferred [ar, en] give en; currentLang "fr" gives ar.
            // The entry needs at least two preferred languages.
            secondLanguage = if (firstLanguage.equals(
                    deviceLanguage.preferredLanguages[0].langIso,
                    true
                )
            ) {
                deviceLanguage.preferredLanguages[1].langIso
            } else {
                deviceLanguage.preferredLanguages[0].langIso
            }

            // If the JSON cannot be read, the labels are left unchanged. An ISO with no entry in
            // the list sets that label to null.
            readJSON(this, R.raw.languages)?.let { jsonLanguages ->
                val languages = getLanguages(jsonLanguages).languageEntities

                binding.btnFirstLanguage.text = languages.find { itemLanguage ->
                    itemLanguage.langIso?.equals(firstLanguage, ignoreCase = true) == true
                }?.nativeName

                binding.btnSecondLanguage.text = languages.find { itemLanguage ->
                    itemLanguage.langIso?.equals(secondLanguage, ignoreCase = true) == true
                }?.nativeName

            }
        }
    }

    /**
     * Defaults used by the buttons when updateDefaultLanguages finds no country match or is never
     * called.
     */
    private var firstLanguage = "en"
    private var secondLanguage = "ar"

    private fun initWaitingSplashHandler() {
        // update shortcuts
        setShortCuts(activity = this, isLogged = pref.getUserToken().isNotEmpty())
        // bindView runs on the main thread, so its looper exists and the runnable later runs
        // there.
        handler = Handler(Looper.myLooper()!!)
        // route to the next screen, or show the language choice on first launch
        runnable = Runnable {
            // The branches are checked in order and the first match wins. For example, a first
            // launch shows the language picker even if a token exists.
            when {
                pref.isFirstTimeOpenApp() -> {
                    updateDefaultLanguages()
                    binding.lnLanguage.setVisible()
                }
                pref.isCompleteProfile() -> {
                    startActivity(
                        Intent(
                            this,
                            SignUpActivity::class.java
                        )
                    )
                    finish()
                }
                pref.getUserToken().isEmpty() -> {
                    // The start_login value comes from remote config, so it only counts if that
                    // callback ran before this delay ended.
                    if (pref.isStartLogin()) {
                        startActivity(
                            Intent(this, VerifyActivity::class.java)
                                .apply {
                                    this.putExtras(
                                        VerifyActivity.newIntent(false)
                                    )
                                }
                        )
                    } else {
                        startActivity(Intent(this, IntroActivity::class.java))
                    }
                    finish()
                }
                // Home is reached only when both the runtime permissions and the overlay
                // permission are in place; otherwise the user goes to the permissions screen.
                requiredPermissionsGranted() && canDrawOverlays() -> {
                    startActivity(
                        Intent(
                            this,
                            HomeActivity::class.java
                        )
                    )
                    finish()
                }
                else -> {
                    startActivity(Intent(this, PermissionsActivity::class.java))
                    finish()
                }
            }
        }
        // The 2000 ms delay keeps the splash visible and gives the network and config requests
        // time to fill pref.
        handler?.postDelayed(runnable!!, 2000)
    }

    /**
     * Clears the first-launch flag so the next start skips the picker, then saves and applies the
     * locale. finishAffinity closes this task's activities so the intro starts fresh under the new
     * language.
     */
    private fun changeLanguage(language: String) {
        pref.setFirstTimeOpenApp(false)
        pref.setCurrentLanguage(language)
        LanguageSetting.setLanguage(this, Locale(language))
        startActivity(Intent(this, IntroActivity::class.java))
        finishAffinity()
    }

    /**
     * The more-languages, privacy and terms buttons open screens without finishing the splash, so
     * Back returns here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnFirstLanguage.id -> changeLanguage(firstLanguage)
            binding.btnSecondLanguage.id -> changeLanguage(secondLanguage)
            binding.btnShowMoreLanguage.id -> {
                startActivity(Intent(this, LanguagesActivity::class.java))
            }
            binding.tvPrivacy.id -> {
                startActivity(Intent(this, PrivacyPolicyActivity::class.java))
            }
            binding.tvTerms.id -> {
                startActivity(Intent(this, TermsAndConditionsActivity::class.java))
            }
        }
    }

    private fun fetchRemoteConfig() {
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // Caps how often a fetch may reach the server to once per hour.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // This fetch passes its own interval of 720 seconds (12 * 60), so values cached within the
        // last 12 minutes are reused.
        remoteConfig.fetch(12 * 60).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                remoteConfig.activate()
                // activate() returns a task that is not awaited, so the values are read one second
                // later from the shared instance.
                Handler(Looper.myLooper()!!).postDelayed(
                    {
                        Log.d(
                            "RemoteConfig",
                            "active_domain: ${FirebaseRemoteConfig.getInstance().getString("active_domain")}"
                        )
                        pref.setBaseApiUrl(
                            FirebaseRemoteConfig.getInstance().getString("active_domain")
                        )
                        pref.setUploadStatistics(
                            FirebaseRemoteConfig.getInstance().getBoolean("app_upload_statistics")
                        )
                        pref.setStartLogin(FirebaseRemoteConfig.getInstance().getBoolean("start_login"))
                        // Converts days to milliseconds: 7 becomes 7 * 86,400,000 = 604,800,000. A
                        // value of -1 is kept as -1.
                        pref.setLaunchPremium(
                            if (FirebaseRemoteConfig.getInstance().getLong("launch_premium") != -1.toLong()) {
                                FirebaseRemoteConfig.getInstance().getLong("launch_premium") * 24 * 60 * 60 * 1000
                            } else {
                                -1
                            }
                        )
                    },
                    1000
                )
            }
        }
            .addOnFailureListener { exception ->
                Log.d("RemoteConfig", "FirebaseRemoteConfig-addOnFailureListener: ${exception.message}")
            }
    }

    /**
     * Stores the response body from the configured public IP URL as-is; a null body or an error
     * only logs and leaves the stored IP unchanged.
     */
    private fun getPublicIP() {
        AndroidNetworking.get(getString(R.string.public_ip_url))
            .setTag(this)
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String?) {
                    Log.d("MyIP", response.toString())
                    if (response != null) {
                        pref.setPublicIP(response)
                    }
                }

                override fun onError(error: ANError?) {
                    Log.d("MyIP", "Error: $error")
                }

            })
    }

    /**
     * Parses the bundled preferred-language JSON into country entries, each with its ordered
     * preferred languages.
     */
    private fun setDefaultPreferredLanguages(): PreferredLanguages {
        val json: String? = readJSON(this, R.raw.preferred_supported)
        return Gson().fromJson(json, PreferredLanguages::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        // Removing the pending runnable stops the routing from starting activities after this
        // screen is destroyed.
        if (runnable != null && handler != null) {
            handler?.removeCallbacks(runnable!!)
        }
    }

}
