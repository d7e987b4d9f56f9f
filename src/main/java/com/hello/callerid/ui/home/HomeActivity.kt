/*
 * Hosts the home screen: five tab fragments share one container and are switched by the bottom
 * navigation bar, by the search fragment's callbacks, by a local "action_offer" broadcast or by
 * the back key. bindView runs the startup steps in order: it copies remote config values into
 * preferences, prepares ads, may open the quick-tagging dialog, adds the fragments, asks for the
 * call screening role after a delay, picks the first tab from intent extras or preferences, and
 * may open the premium screen. Every tab switch hides the fragment in `active`, shows the target
 * and then updates `active`. Companion flags record whether an instance exists, whether it is
 * visible, and timing values used for ads and the rating dialog.
 */
package com.hello.callerid.ui.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.changeTabTitleColor
import com.hello.callerid.application.extinsions.isPermissionsGranted
import com.hello.callerid.application.extinsions.openStore
import com.hello.callerid.application.extinsions.requestScreeningRole
import com.hello.callerid.databinding.ActivityHomeBinding
import com.hello.callerid.ui.home.fragments.dialer.HomeDialerFragment
import com.hello.callerid.ui.home.fragments.history.HistoryFragment
import com.hello.callerid.ui.home.fragments.premium.PremiumFragment
import com.hello.callerid.ui.home.fragments.search.SearchFragment
import com.hello.callerid.ui.home.fragments.settings.SettingsFragment
import com.hello.callerid.ui.premium.PremiumActivity
import com.hello.callerid.ui.tagging.QuickTaggingDialog
import com.tomash.androidcontacts.contactgetter.main.contactsGetter.ContactsGetterBuilder

/**
 * Implements SearchFragment.HomeActionListener so the search fragment can switch this activity to
 * the history or premium tab through onShowMoreClick and onShowPremium.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate),
    SearchFragment.HomeActionListener {

    /**
     * Each fragment instance is created once per activity instance, and tab switching compares
     * `active` against these same instances.
     */
    val fragment1 = SearchFragment()
    private val fragment2: Fragment = HomeDialerFragment()
    private val fragment3: Fragment = PremiumFragment()
    val fragment4 = HistoryFragment()
    val fragment5 = SettingsFragment()
    private val fm: FragmentManager = supportFragmentManager
    /**
     * Starts as fragment1 because initNavigation leaves only fragment1 visible. It must always
     * name the shown fragment, since the next switch hides whatever it holds; if it were stale,
     * two tabs would stay visible.
     */
    private var active: Fragment = fragment1

    /**
     * initNavigation must run before setSelectTab, because setSelectTab hides and shows fragments
     * that must already be added to the container.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        isActive = true
        fetchRemoteConfig()
        initAds()
        showQuickTagging()
        initNavigation()
        chooseScreeningRole()
        setSelectTab()
        launchPremium()

        LocalBroadcastManager.getInstance(this).registerReceiver(
            onActionReceiver,
            IntentFilter("action_offer")
        )
    }

    /**
     * The result goes to the dialer fragment first, and any exception from it is swallowed so the
     * screening-role handling below still runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            fragment2.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
        }

        // Test the result and log a message.
        if (requestCode == 90) {
            // Request code 90 is the screening-role request; the preference is set whether the
            // user accepted or declined.
            pref.setRequestEnableCallerId(true)

            Log.d(
                "TestDefaultCallerId",
                if (resultCode == Activity.RESULT_OK) "The user set you as the default screening app!"
                else "the user didn't set you as the default screening app..."
            )
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back from any tab other than search returns to search; only on the search tab does the
     * activity's default back handling run.
     */
    override fun onBackPressed() {
        if (active != fragment1) {
            fm.beginTransaction().hide(active).show(fragment1).commit()
            active = fragment1
            // Setting selectedItemId also triggers the navigation listener, which hides and shows
            // fragment1 again with no visible change, because `active` is already fragment1.
            binding.navView.selectedItemId = R.id.navigation_search
            changeTabTitleColor(binding.navView, R.id.navigation_premium)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Unregisters the receiver and clears the listener so that neither can switch fragments on a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onActionReceiver)
        binding.navView.setOnNavigationItemSelectedListener(null)
        isActive = false
    }

    override fun onShowMoreClick() {
        fm.beginTransaction().hide(active).show(fragment4).commit()
        active = fragment4
        binding.navView.selectedItemId = R.id.navigation_history
        changeTabTitleColor(binding.navView, R.id.navigation_premium)
    }

    override fun onShowPremium() {
        fm.beginTransaction().hide(active).show(fragment3).commit()
        active = fragment3
        binding.navView.selectedItemId = R.id.navigation_premium
        changeTabTitleColor(binding.navView, R.id.navigation_premium)
    }

    /**
     * isShown stays true from here until onStop. The rating dialog check runs on every start, not
     * only the first.
     */
    override fun onStart() {
        super.onStart()
        isShown = true
        if (active == fragment1) {
            binding.navView.selectedItemId = R.id.navigation_search
        }
        handleShowRatingDialog()
    }

    override fun onStop() {
        super.onStop()
        isShown = false
    }

    /**
     * Skipped once the preference flag is set. The 1500 ms delay means the activity may finish in
     * the meantime, hence the isFinishing and isDestroyed checks; the request is only made on API
     * 29 and above.
     */
    private fun chooseScreeningRole() {
        if (pref.isEnablingCallerIdRequest) return
        // Throws if the calling thread has no Looper; the delayed block runs on this thread's
        // looper.
        val looper = Looper.myLooper()!!
        Handler(looper).postDelayed({
            if (!isFinishing && !isDestroyed && Build.VERSION.SDK_INT >= 29) {
                requestScreeningRole(this)
            }
        }, 1500L)
    }

    /**
     * The 3600 s interval in the settings is the default, but fetch(720L) passes its own minimum
     * of 720 s, which applies to this fetch.
     */
    private fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetch(720L).addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            // activate() is asynchronous; the values are read 1000 ms after it is called rather
            // than when its task completes.
            remoteConfig.activate()
            Handler(Looper.myLooper()!!).postDelayed({
                Log.d(
                    "RemoteConfig",
                    "active_domain: " + FirebaseRemoteConfig.getInstance().getString("active_domain")
                )
                // Three keys are copied into preferences: active_domain to baseApiUrl,
                // app_upload_statistics to isUploadStatistics, and start_login to isStartLogin.
                pref.baseApiUrl = FirebaseRemoteConfig.getInstance().getString("active_domain")
                pref.isUploadStatistics =
                    FirebaseRemoteConfig.getInstance().getBoolean("app_upload_statistics")
                pref.isStartLogin = FirebaseRemoteConfig.getInstance().getBoolean("start_login")
            }, 1000L)
        }.addOnFailureListener {
            Log.e("RemoteConfig", "FirebaseRemoteConfig-addOnFailureListener: " + it.message)
        }
    }

    /**
     * Three conditions must all hold: a caller was just identified, the preference still allows
     * rating, and more than 86,400,000 ms (24 h) have passed since the last showing. For example,
     * if the dialog was last shown at time T, a start at T+23h skips it and a start at T+25h shows
     * it.
     */
    private fun handleShowRatingDialog() {
        if (JUST_IDENTIFY_CALLER && pref.shouldShowRating() &&
            System.currentTimeMillis() - pref.lastTimeShowRatingDialog > 24 * 60 * 60 * 1000L
        ) {
            val alertDialog = AlertDialog.newInstance(
                9,
                "",
                getString(R.string.rating_desc),
                getString(R.string.btn_yes),
                getString(R.string.btn_cancel)
            ).setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener {
                // Accepting turns off future rating prompts for good before opening the store;
                // cancelling only leaves the 24 h wait.
                override fun onAlertSubmitClick() {
                    pref.setShouldShowRating(false)
                    openStore(this@HomeActivity)
                }
            })
            alertDialog.show(supportFragmentManager, AlertDialog.TAG)
            // Stamping the time and clearing the flag means the next showing needs both a newly
            // identified caller and another 24 h.
            pref.lastTimeShowRatingDialog = System.currentTimeMillis()
            JUST_IDENTIFY_CALLER = false
        }
    }

    private fun initAds() {
        adsManager.initAdmobAds()
        // The `== false` check means that when there is no user data (null), no interstitial is
        // preloaded.
        if (pref.getUserData()?.isUserPremium == false) {
            adsManager.loadInterstitialAdAdmob()
        }
    }

    private fun initNavigation() {
        val navView: BottomNavigationView = binding.navView
        // A null tint list makes the items show their icons' own colours.
        navView.setItemIconTintList(null)

        // Fragments are added in the order 5, 4, 3, 2, 1, and all but fragment1 are hidden. Tab
        // switches then only hide and show them and never add or replace, so each fragment keeps
        // its state.
        // Tab fragments restored with a recreated activity are removed first, so that only the
        // new ones below are in the container.
        fm.fragments.filter { it.tag in listOf("1", "2", "3", "4", "5") }
            .forEach { fm.beginTransaction().remove(it).commit() }
        fm.beginTransaction().add(R.id.main_container, fragment5, "5").hide(fragment5).commit()
        fm.beginTransaction().add(R.id.main_container, fragment4, "4").hide(fragment4).commit()
        fm.beginTransaction().add(R.id.main_container, fragment3, "3").hide(fragment3).commit()
        fm.beginTransaction().add(R.id.main_container, fragment2, "2").hide(fragment2).commit()
        fm.beginTransaction().add(R.id.main_container, fragment1, "1").commit()

        binding.navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
    }

    /**
     * getLaunchPremium() is an interval in milliseconds, and -1 disables the check. The first call
     * only records a start time. With an interval of 86,400,000 and a start time of T, a launch at
     * T+1h does nothing, while a launch at T+25h opens PremiumActivity and restarts the timer.
     * Missing user data counts as not premium here.
     */
    private fun launchPremium() {
        val isPremium = pref.getUserData()?.isUserPremium ?: false
        if (!isPremium && pref.getLaunchPremium() != -1L) {
            if (pref.lastTimeLaunchPremium == 0L) {
                pref.lastTimeLaunchPremium = System.currentTimeMillis()
            } else if (System.currentTimeMillis() >= pref.lastTimeLaunchPremium + pref.getLaunchPremium()) {
                pref.lastTimeLaunchPremium = System.currentTimeMillis()
                startActivity(Intent(this, PremiumActivity::class.java))
            }
        }
    }

    /**
     * The offer extra wins over the dialer options. In the last branch `active` is already
     * fragment1, so only the selected item is set.
     */
    private fun setSelectTab() {
        if (intent.getBooleanExtra(BUNDLE_OPEN_FOR_OFFER, false)) {
            showPremiumTab()
        } else {
            if (intent.getBooleanExtra(BUNDLE_AUTO_SELECT_DIAL, false) ||
                pref.isOpenAppInDialerMode
            ) {
                fm.beginTransaction().hide(active).show(fragment2).commit()
                active = fragment2
                binding.navView.selectedItemId = R.id.navigation_dial
                changeTabTitleColor(binding.navView, R.id.navigation_premium)
            } else {
                active = fragment1
                binding.navView.selectedItemId = R.id.navigation_search
                changeTabTitleColor(binding.navView, R.id.navigation_premium)
            }
        }
    }

    /**
     * Runs only when switching to history. Missing user data is not treated as premium. The
     * interstitial is shown only once 300,000 ms (5 min) have passed since LAST_TIME_AD_SHOWN,
     * which starts at 0, so the first check passes.
     */
    private fun showFullBannerAd() {
        if (pref.getUserData()?.isUserPremium == true) return

        val currentTime = System.currentTimeMillis()
        if (currentTime >= LAST_TIME_AD_SHOWN + 5 * 60 * 1000) {
            adsManager.showInterstitialAdmob(true)
        }
    }

    private fun showPremiumTab() {
        fm.beginTransaction().hide(active).show(fragment3).commit()
        active = fragment3
        binding.navView.selectedItemId = R.id.navigation_premium
        changeTabTitleColor(binding.navView, R.id.navigation_premium)
    }

    /**
     * Needs READ_CONTACTS and runs at most once per 1,209,600,000 ms (14 days) after
     * lastTimeUploaded. It looks for contacts changed since the stored modification date that have
     * a name and at least one phone number. When none match, the time is stamped so the next check
     * waits another 14 days. Any exception is swallowed so that startup goes on.
     */
    private fun showQuickTagging() {
        try {
            if (!isPermissionsGranted(this, arrayOf("android.permission.READ_CONTACTS"))) return
            val nextTimeToUpload = 14 * 24 * 60 * 60 * 1000L
            if (System.currentTimeMillis() - pref.lastTimeUploaded <= nextTimeToUpload) return
            val contacts = ContactsGetterBuilder(this).allFields()
                .buildList()
                .filter {
                    // `phoneList?.isNullOrEmpty() == false` is true only when the list is non-null
                    // and has at least one entry.
                    it.lastModificationDate > pref.lastModificationDate &&
                            (it.phoneList?.isNullOrEmpty() == false) &&
                            !it.compositeName.isNullOrEmpty()
                }
                .sortedBy { it.compositeName }
            if (contacts.isEmpty()) {
                pref.lastTimeUploaded = System.currentTimeMillis()
                return
            }
            try {
                // Prevents a second dialog when one with this tag is already attached, for example
                // after the activity is recreated.
                if (supportFragmentManager.findFragmentByTag(QuickTaggingDialog.TAG) != null) return
                val ft: androidx.fragment.app.FragmentTransaction =
                    supportFragmentManager.beginTransaction()
                QuickTaggingDialog.newInstance().show(ft, QuickTaggingDialog.TAG)
            } catch (ignore: IllegalStateException) {
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Each known item hides `active`, shows its fragment and returns true so the bar selects the
     * item. An unknown id, or an IllegalStateException from commit() after the state has been
     * saved, falls through to false and leaves the selection unchanged. Only the premium branch
     * uses commitAllowingStateLoss.
     */
    private val mOnNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            try {
                when (item.itemId) {
                    R.id.navigation_search -> {
                        changeTabTitleColor(binding.navView, R.id.navigation_premium)
                        fm.beginTransaction().hide(active).show(fragment1).commit()
                        active = fragment1
                        return@OnNavigationItemSelectedListener true
                    }

                    R.id.navigation_history -> {
                        changeTabTitleColor(binding.navView, R.id.navigation_premium)
                        fm.beginTransaction().hide(active).show(fragment4).commit()
                        active = fragment4
                        showFullBannerAd()
                        return@OnNavigationItemSelectedListener true
                    }

                    R.id.navigation_premium -> {
                        changeTabTitleColor(binding.navView, R.id.navigation_premium)
                        fm.beginTransaction().hide(active).show(fragment3).commitAllowingStateLoss()
                        active = fragment3
                        return@OnNavigationItemSelectedListener true
                    }

                    R.id.navigation_dial -> {
                        changeTabTitleColor(binding.navView, R.id.navigation_premium)
                        fm.beginTransaction().hide(active).show(fragment2).commit()
                        active = fragment2
                        return@OnNavigationItemSelectedListener true
                    }

                    R.id.navigation_settings -> {
                        changeTabTitleColor(binding.navView, R.id.navigation_premium)
                        fm.beginTransaction().hide(active).show(fragment5).commit()
                        active = fragment5
                        return@OnNavigationItemSelectedListener true
                    }
                }
            } catch (ignore: IllegalStateException) {
            }
            false
        }

    /**
     * Receives only the local "action_offer" broadcast registered in bindView and switches to the
     * premium tab on the UI thread, allowing state loss because the broadcast can arrive after the
     * state has been saved.
     */
    private val onActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "action_offer") {
                runOnUiThread {
                    fm.beginTransaction().hide(active).show(fragment3).commitAllowingStateLoss()
                    active = fragment3
                    binding.navView.selectedItemId = R.id.navigation_premium
                    changeTabTitleColor(binding.navView, R.id.navigation_premium)
                }
            }
        }
    }

    companion object {
        const val BUNDLE_AUTO_SELECT_DIAL = "bundle_auto_select_dial"

        private const val BUNDLE_OPEN_FOR_OFFER = "bundle_open_for_offer"

        /**
         * Both are process-wide and set only by lifecycle callbacks: isActive between bindView and
         * onDestroy, isShown between onStart and onStop.
         */
        var isActive = false
        var isShown = false

        /**
         * A time in epoch milliseconds that showFullBannerAd compares against the current time.
         */
        var LAST_TIME_AD_SHOWN = 0L

        /**
         * Whether a caller was just identified; checked before showing the rating dialog
         */
        var JUST_IDENTIFY_CALLER = false

        /**
         * Builds an Intent that carries only the offer extra; it has no target component, so the
         * caller must set the class before starting it.
         */
        fun newIntent(openForOffer: Boolean): Intent {
            val intent = Intent()
            intent.putExtra(BUNDLE_OPEN_FOR_OFFER, openForOffer)
            return intent
        }
    }
}
