/*
 * Shows the signed-in or guest user, the app version and a rebuilt list of settings rows, and
 * sends taps to other screens or to the view model. bindView attaches the fragment as the view
 * model's navigator, wires the header buttons and the one row hook, then fills the screen. onStart
 * and onHiddenChanged fill it again and run at most one user sync while the shared SYNC_USER flag
 * is set. Results come back through the SettingsNavigator callbacks, which refresh the header,
 * show an error dialog, or restart the app at the home or splash screen.
 */
package com.hello.callerid.ui.home.fragments.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseFragment
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.USER_PLACE_HOLDER
import com.hello.callerid.application.extinsions.openStore
import com.hello.callerid.application.extinsions.setCircleImage
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.shareThaApp
import com.hello.callerid.databinding.FragmentSettingsBinding
import com.hello.callerid.ui.aboutApp.AboutActivity
import com.hello.callerid.ui.appearance.AppearanceActivity
import com.hello.callerid.ui.businessAccount.BusinessAccountActivity
import com.hello.callerid.ui.contactUs.ContactUsActivity
import com.hello.callerid.ui.dialSettings.DialSettingsActivity
import com.hello.callerid.ui.editProfile.EditProfileActivity
import com.hello.callerid.ui.faq.FaqActivity
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.home.fragments.history.HistoryFragment
import com.hello.callerid.ui.home.fragments.premium.PremiumFragment
import com.hello.callerid.ui.home.fragments.search.SearchFragment
import com.hello.callerid.ui.home.fragments.settings.items.ItemCallerIdSwitch
import com.hello.callerid.ui.home.fragments.settings.items.ItemClipboardSwitch
import com.hello.callerid.ui.home.fragments.settings.items.ItemLanguageInSettings
import com.hello.callerid.ui.home.fragments.settings.items.ItemSettings
import com.hello.callerid.ui.home.fragments.settings.items.ItemSettings.ItemPosition
import com.hello.callerid.ui.home.fragments.settings.items.ItemSettingsSwitch
import com.hello.callerid.ui.languages.LanguagesActivity
import com.hello.callerid.ui.mytags.MyTagsActivity
import com.hello.callerid.ui.privacyPolicy.PrivacyPolicyActivity
import com.hello.callerid.ui.searchKeywords.SearchKeywordsActivity
import com.hello.callerid.ui.splash.SplashActivity
import com.hello.callerid.ui.termsAndConditions.TermsAndConditionsActivity
import com.hello.callerid.ui.verify.VerifyActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Settings tab of HomeActivity: the user header (photo, name, number, plan, edit, login or
 * logout), rate and share, the app version and the list of settings rows, each leading where its
 * SettingsAction names.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate),
    View.OnClickListener, SettingsNavigator, PremiumFragment.PurchaseSuccessListener,
    ItemSettingsSwitch.ThemeModeChangedListener {

    /**
     * Koin supplies the view model; it can only report back once bindView has attached this
     * fragment as its navigator.
     */
    private val viewModel by viewModel<SettingsViewModel<SettingsNavigator>>()
    /**
     * Holds rows of several item types, so it is typed on IItem and each click is sorted by type
     * in onRowClick.
     */
    private val fastItemAdapter = FastItemAdapter<IItem<*>>()

    /**
     * SYNC_USER is read and cleared in onStart and onHiddenChanged, and set back to true in
     * onDestroy.
     */
    companion object {
        /**
         * Shared by every instance: when true, the next start or show of the tab syncs the user
         * from the server once.
         */
        var SYNC_USER = true
    }

    /**
     * One hook for all rows, so no row's click listener is replaced by another type's hook. The
     * caller-ID switch is toggled where its prerequisites are requested, in the dial settings.
     */
    private val onRowClick = object : ClickEventHook<IItem<*>>() {
        // The view returned is where the click listener goes: the caller-ID switch view if the row
        // has one, otherwise the row's container. A row with neither id yields null and gets no
        // listener from this hook.
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.viewSwitchCallerId)
                ?: viewHolder.itemView.findViewById(R.id.consContainer)
        }

        // Items of other types, such as the clipboard and theme switches, match no branch and do
        // nothing here.
        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*>>, item: IItem<*>) {
            when (item) {
                is ItemSettings -> onSettingsAction(item.settingsAction)
                is ItemLanguageInSettings ->
                    startActivity(Intent(requireActivity(), LanguagesActivity::class.java))
                is ItemCallerIdSwitch ->
                    startActivity(Intent(requireActivity(), DialSettingsActivity::class.java))
            }
        }
    }

    /**
     * The navigator is attached first, so no view model result can arrive before there is a screen
     * to receive it. The adapter is in place before updateUi fills it.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        viewModel.attachNavigator(this)
        setListeners()
        initAdapter()
        updateUi()
    }

    private fun setListeners() {
        binding.btnEdit.setOnClickListener(this)
        binding.btnLoginRegister.setOnClickListener(this)
        binding.btnLogout.setOnClickListener(this)
        binding.btnRate.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
    }

    private fun initAdapter() {
        binding.rvSettings.apply {
            adapter = fastItemAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no animator, the full replacement that setSettingsItems makes on every refresh
            // redraws the rows without animating them.
            itemAnimator = null
            isNestedScrollingEnabled = false
        }
        // Added once, so all row types share this single hook.
        fastItemAdapter.addEventHook(onRowClick)
    }

    /**
     * True when no user is stored or the stored user is a guest; only an explicit false counts as
     * signed in.
     */
    private fun isGuest(): Boolean = pref.getUserData()?.isGuest != false

    /**
     * Fills the header from the stored user and rebuilds the rows. A guest gets the login button
     * instead of edit and logout, and no rows that need an account (my tags).
     */
    private fun updateUi() {
        // Reached from onStart and from view model callbacks. Once the fragment is detached, the
        // requireContext and getString calls below would throw, so it returns first.
        if (!isAdded) return
        val user = pref.getUserData()
        if (user == null || user.isGuest) {
            binding.tvName.text = getString(R.string.settings_guest)
            binding.tvPhoneNumber.text = ""
            binding.ivUserImage.setImageResource(USER_PLACE_HOLDER(requireContext()))
            setVisible(binding.btnLoginRegister)
            setGone(binding.btnEdit, binding.btnLogout, binding.lnUserPlan)
        } else {
            // Names that start with "user_" show as blank; for example, "user_123" leaves the name
            // empty.
            binding.tvName.text = if (user.name.startsWith("user_")) "" else user.name
            binding.tvPhoneNumber.text = user.contact?.international ?: ""
            // A null or empty URL shows the placeholder directly. Otherwise the image loads as a
            // circle, with the same placeholder.
            if (user.imageUrl.isNullOrEmpty()) binding.ivUserImage.setImageResource(USER_PLACE_HOLDER(requireContext()))
            else binding.ivUserImage.setCircleImage(user.imageUrl, USER_PLACE_HOLDER(requireContext()))
            setGone(binding.btnLoginRegister)
            setVisible(binding.btnEdit, binding.btnLogout)
            // Only a premium user sees the plan block. The title comes from the subscription, or
            // is empty if there is none, and the expiry line is always hidden.
            if (user.isUserPremium()) {
                setVisible(binding.lnUserPlan)
                binding.tvPlan.text = user.subscriptionTo?.getTitleForSettings() ?: ""
                setGone(binding.tvPlanExpires)
            } else {
                setGone(binding.lnUserPlan)
            }
        }
        // Reads the version name of the app's own package each time the header refreshes.
        binding.tvAppVersion.text = getString(
            R.string.settings_app_version,
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        )
        // The rows are rebuilt last, so they match the guest and business state just read.
        setSettingsItems()
    }

    /**
     * ItemPosition FIRST, BETWEEN and LAST mark where each row sits in its group, and the last row
     * of a group hides its divider. A signed-in user without an accepted business gets 16 rows: 7
     * in the first group, my tags as FIRST, request business as BETWEEN, then 7 more ending at
     * privacy policy. A guest gets 15, and request business opens the second group.
     */
    private fun setSettingsItems() {
        val items = arrayListOf<IItem<*>>()
        items.add(ItemLanguageInSettings().withData(ItemPosition.FIRST))
        // The switch shows the stored flag as it is at rebuild time. It changes in dial settings,
        // and onStart rebuilds the rows on return.
        items.add(ItemCallerIdSwitch().withData(pref.isCallerIdEnabled(), ItemPosition.BETWEEN))
        items.add(ItemClipboardSwitch().withData(ItemPosition.BETWEEN))
        // This row reports changes back through onThemeModeChanged.
        items.add(ItemSettingsSwitch().setThemeModeChangedListener(this))
        items.add(row(SettingsAction.DIAL_SETTINGS, R.string.settings_dial_settings))
        items.add(row(SettingsAction.APPEARANCE, R.string.settings_appearance))
        items.add(row(SettingsAction.CLEAR_KEYWORDS, R.string.settings_clear_keywords, ItemPosition.LAST, true))

        if (!isGuest()) {
            items.add(row(SettingsAction.MY_TAGS, R.string.settings_my_tags, ItemPosition.FIRST))
        }
        // Any status other than "accepted", including no stored user, keeps the request-business
        // row.
        if (pref.getUserData()?.businessStatus != "accepted") {
            items.add(
                row(
                    SettingsAction.REQUEST_BUSINESS, R.string.settings_request_business,
                    if (isGuest()) ItemPosition.FIRST else ItemPosition.BETWEEN
                )
            )
        }
        items.add(row(SettingsAction.FAQ, R.string.settings_faq))
        items.add(row(SettingsAction.CONTACT_US, R.string.settings_contact_us))
        items.add(row(SettingsAction.SHARE_APP, R.string.settings_share_app))
        items.add(row(SettingsAction.RATE_APP, R.string.settings_rate_app))
        items.add(row(SettingsAction.ABOUT_APP, R.string.settings_about_app))
        items.add(row(SettingsAction.TERMS_AND_CONDITIONS, R.string.settings_terms_and_conditions))
        items.add(row(SettingsAction.PRIVACY_POLICY, R.string.settings_privacy_policy, ItemPosition.LAST, true))
        // Replaces every row, not just the ones that changed.
        fastItemAdapter.set(items)
    }

    /**
     * Every row uses the same icon. Unless told otherwise, a row is BETWEEN and keeps its divider.
     */
    private fun row(
        action: SettingsAction,
        name: Int,
        position: ItemPosition = ItemPosition.BETWEEN,
        hideDivider: Boolean = false
    ): ItemSettings =
        ItemSettings().withData(action, getString(name), R.drawable.ic_settings_row, position, hideDivider)

    private fun onSettingsAction(action: SettingsAction) {
        val activity = requireActivity()
        when (action) {
            SettingsAction.CONTACT_US -> startActivity(Intent(activity, ContactUsActivity::class.java))
            // This cast needs HomeActivity as the host, or it throws. The shared text is the
            // stored base API URL with "app" appended.
            SettingsAction.SHARE_APP -> shareThaApp(activity as HomeActivity, pref.getBaseApiUrl() + "app")
            SettingsAction.RATE_APP -> openStore(activity)
            SettingsAction.REQUEST_BUSINESS -> {
                // A guest logs in first; the flag keeps the login screens in request-business mode.
                if (isGuest()) {
                    startActivity(Intent(activity, VerifyActivity::class.java).putExtras(VerifyActivity.newIntent(true)))
                } else {
                    startActivity(Intent(activity, BusinessAccountActivity::class.java))
                }
            }
            SettingsAction.ABOUT_APP -> startActivity(Intent(activity, AboutActivity::class.java))
            SettingsAction.TERMS_AND_CONDITIONS -> startActivity(Intent(activity, TermsAndConditionsActivity::class.java))
            SettingsAction.PRIVACY_POLICY -> startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
            SettingsAction.APPEARANCE -> startActivity(Intent(activity, AppearanceActivity::class.java))
            SettingsAction.CLEAR_KEYWORDS -> startActivity(Intent(activity, SearchKeywordsActivity::class.java))
            SettingsAction.FAQ -> startActivity(Intent(activity, FaqActivity::class.java))
            SettingsAction.DIAL_SETTINGS -> startActivity(Intent(activity, DialSettingsActivity::class.java))
            SettingsAction.MY_TAGS -> startActivity(Intent(activity, MyTagsActivity::class.java))
        }
    }

    /**
     * Matches the tapped view's id against the header buttons. Rate and share go through
     * onSettingsAction, so the header buttons and the rows behave the same.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnEdit.id -> startActivity(Intent(requireActivity(), EditProfileActivity::class.java))
            // False opens login in normal mode, unlike the request-business path.
            binding.btnLoginRegister.id -> startActivity(
                Intent(requireActivity(), VerifyActivity::class.java).putExtras(VerifyActivity.newIntent(false))
            )
            // The logout result arrives through refreshScreens, showMessage or showError below.
            binding.btnLogout.id -> viewModel.logout()
            binding.btnRate.id -> onSettingsAction(SettingsAction.RATE_APP)
            binding.btnShare.id -> onSettingsAction(SettingsAction.SHARE_APP)
        }
    }

    /**
     * The stored mode goes straight to AppCompat, which applies it app-wide and recreates the
     * running activities.
     */
    override fun onThemeModeChanged() {
        AppCompatDelegate.setDefaultNightMode(pref.getStyleMode())
    }

    /**
     * Refreshes the header on every start, for example after returning from profile editing.
     * Clearing SYNC_USER right after the sync stops later starts from syncing again.
     */
    override fun onStart() {
        super.onStart()
        updateUi()
        if (SYNC_USER) {
            viewModel.syncUserInfo()
            SYNC_USER = false
        }
    }

    /**
     * A fragment shown after being hidden gets no onStart, so the same refresh and single sync run
     * here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Nothing to refresh while the tab is hidden.
        if (hidden) return
        updateUi()
        if (SYNC_USER) {
            viewModel.syncUserInfo()
            SYNC_USER = false
        }
    }

    /**
     * The purchase can finish while the fragment is detached. In that case no sync runs, and the
     * next start or show refreshes the header instead.
     */
    override fun onPurchaseSuccess() {
        if (isAdded) viewModel.syncUserInfo()
    }

    /**
     * The user is stored again by the time this runs, so updateUi reads the new data.
     */
    override fun syncUserInfoSuccess() {
        updateUi()
    }

    /**
     * After logout the guest account logged in again: every home screen reloads for it.
     */
    override fun refreshScreens() {
        // Each of these calls closes the progress dialog that showLoading opened.
        hideProgress()
        // The flags are static, so they outlive the task restart below and are found set by the
        // new tab fragments.
        SearchFragment.SYNC_USER = true
        SearchFragment.REFRESH_HISTORY = true
        HistoryFragment.REFRESH_HISTORY = true
        PremiumFragment.REFRESH_PREMIUM = true
        // Clearing the task removes this HomeActivity as well, so back cannot lead to the screens
        // of the account that logged out.
        startActivity(
            Intent(requireActivity(), HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /**
     * A progress dialog stays up until refreshScreens, showMessage or showError hides it.
     */
    override fun showLoading() {
        showProgress(R.string.text_please_wait)
    }

    /**
     * Logged out with login required at start: the app starts again from the splash screen.
     */
    override fun showMessage(message: String) {
        // The text passed in is not displayed. The cleared task leaves the splash screen as the
        // only screen.
        hideProgress()
        startActivity(
            Intent(requireActivity(), SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    override fun showError(message: String) {
        hideProgress()
        // If an alert is already showing, the new error is dropped rather than stacked on top.
        if (childFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) return
        // The fixed English no-internet text, matched ignoring case, becomes the localised string;
        // any other message is shown as given.
        AlertDialog.newInstance(
            2,
            getString(R.string.title_oops),
            if (message.equals(
                    "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                    true
                )
            ) getString(R.string.text_no_network_found) else message,
            getString(R.string.btn_okay),
            getString(R.string.btn_cancel)
        ).show(childFragmentManager, AlertDialog.TAG)
    }

    /**
     * Resetting SYNC_USER makes a newly created Settings fragment sync once again.
     */
    override fun onDestroy() {
        super.onDestroy()
        SYNC_USER = true
        // The view model is cleared only when the host is finishing, not when it is recreated.
        if (requireActivity().isFinishing) viewModel.onCleared()
    }
}
