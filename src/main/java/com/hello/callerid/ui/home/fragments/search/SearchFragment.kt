/*
 * Shows the home screen's recent search history in a RecyclerView backed by one FastItemAdapter,
 * puts a medium-rectangle AdMob item into the list for non-premium users, and routes the header
 * buttons to search, countries, FAQ, sharing and premium screens. Data comes from the view model
 * through the SearchHomeNavigator callbacks (showHistory, showError, onSuccessDeleteHistory,
 * showBanner) and is written back into the adapter and the empty-state views. The companion flags
 * SYNC_USER and REFRESH_HISTORY are static, so every instance shares them: onStart reads them to
 * decide whether to sync the user or wipe the stored history log, and onDestroy resets them.
 * bindView must run first, because it attaches the navigator, installs the click hooks and
 * registers a local broadcast receiver that re-syncs the user when "action_sync_user" arrives.
 */
package com.hello.callerid.ui.home.fragments.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseFragment
import com.hello.callerid.application.extinsions.AdsManager
import com.hello.callerid.application.extinsions.isEmpty
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setImage
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.shareThaApp
import com.hello.callerid.data.remote.models.response.Banner
import com.hello.callerid.data.remote.models.response.ContactData
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.databinding.FragmentSearchBinding
import com.hello.callerid.ui.banner.BannerDialog
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity
import com.hello.callerid.ui.contactDetailsWithoutData.ContactDetailsWithoutDataActivity
import com.hello.callerid.ui.countries.CountriesActivity
import com.hello.callerid.ui.faq.FaqActivity
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.home.fragments.history.UpdateHistoryListener
import com.hello.callerid.ui.home.fragments.history.items.ItemHistoryLog
import com.hello.callerid.ui.home.fragments.history.items.ItemHistoryLogWithoutData
import com.hello.callerid.ui.home.fragments.premium.PremiumFragment
import com.hello.callerid.ui.search.SearchActivity
import com.hello.callerid.ui.search.dialogs.action.ActionDialog
import com.hello.callerid.ui.search.items.ItemBannerAd
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements SearchHomeNavigator so the view model can call back into it, and the history and
 * purchase listener interfaces so other screens can make it reload the list.
 */
class SearchFragment : BaseFragment<FragmentSearchBinding>(FragmentSearchBinding::inflate), View.OnClickListener,
    SearchHomeNavigator, UpdateHistoryListener, PremiumFragment.PurchaseSuccessListener {
    /**
     * Provided by Koin. It has no navigator until initViewModel attaches this fragment.
     */
    private val viewModel by viewModel<SearchHomeViewModel<SearchHomeNavigator>>()
    /**
     * A single adapter holds mixed row types: ItemHistoryLog, ItemHistoryLogWithoutData and
     * ItemBannerAd.
     */
    private val fastItemAdapter = FastItemAdapter<IItem<*>>()
    /**
     * Adapter index where the banner ad item was placed. onAdLoaded uses it to find and refresh
     * that row. It is 0 for an empty list, 2 when there are more than two contacts, and
     * contacts.size when there are two or fewer.
     */
    private var adItemPosition: Int = 0
    /**
     * Becomes true once the AdView has finished loading, so that later addAdItem calls reuse the
     * loaded view instead of sending a new ad request. It goes back to false on a failed load.
     */
    private var bannerAdViewIsLoaded = false
    private var adView: AdView? = null

    /**
     * Registered in bindView and unregistered in onDestroy. It reacts only to the sync action and
     * ignores any other intent.
     */
    private val onActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "action_sync_user") {
                viewModel.syncUserInfo()
            }
        }
    }

    interface HomeActionListener {
        fun onShowMoreClick()
        fun onShowPremium()
    }

    companion object {
        /**
         * Starts true so the first onStart syncs the user info. onStart then clears it, and
         * onDestroy sets it back to true.
         */
        var SYNC_USER = true
        /**
         * When it is true at onStart, the stored history log and the list are wiped. showHistory
         * resets it to false.
         */
        var REFRESH_HISTORY = false
    }

    /**
     * The row's more button opens the action dialog for that row's contact.
     */
    private val onMoreClick = object : ClickEventHook<ItemHistoryLog>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnMore)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemHistoryLog>,
            item: ItemHistoryLog
        ) {
            showActionsDialog(item.historyContact)
        }
    }
    /**
     * Tapping a named row opens contact details and, under the time rule below, an interstitial.
     */
    private val onItemClick = object : ClickEventHook<ItemHistoryLog>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consResultItem)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemHistoryLog>,
            item: ItemHistoryLog
        ) {
            requireActivity().let {
                val bundle = ContactDetailsActivity.newIntent(item.historyContact)
                it.startActivity(Intent(requireActivity(), ContactDetailsActivity::class.java).putExtras(bundle))
                // If no user is stored, no interstitial is shown.
                pref.getUserData()?.let { user ->
                    // interstitial ads are shown at most once every 3 minutes
                    if (!user.isUserPremium && System.currentTimeMillis() >= (HomeActivity.LAST_TIME_AD_SHOWN + 180000)) {
                        adsManager.showInterstitialAdmob(true)
                    }
                }
            }

        }
    }

    /**
     * Rows for contacts with no names open a different details screen and never trigger an
     * interstitial.
     */
    private val onEmptyItemClick = object : ClickEventHook<ItemHistoryLogWithoutData>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consResultEmptyItem)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemHistoryLogWithoutData>,
            item: ItemHistoryLogWithoutData
        ) {
            requireActivity().let {
                val bundle = ContactDetailsWithoutDataActivity.newIntent(item.historyContact)
                it.startActivity(
                    Intent(requireActivity(), ContactDetailsWithoutDataActivity::class.java).putExtras(
                        bundle
                    )
                )
            }

        }
    }

    /**
     * Sends single-element lists of id, adapter position and group date. The position counts the
     * ad row too, so onSuccessDeleteHistory can remove that exact adapter index.
     */
    private val onDeleteClick = object : ClickEventHook<ItemHistoryLog>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.lnDelete)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemHistoryLog>,
            item: ItemHistoryLog
        ) {
            viewModel.deleteHistory(mutableListOf(item.historyId), mutableListOf(position), mutableListOf(item.groupDate))
        }
    }

    private val onDeleteEmptyClick = object : ClickEventHook<ItemHistoryLogWithoutData>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.lnDeleteEmpty)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemHistoryLogWithoutData>,
            item: ItemHistoryLogWithoutData
        ) {
            viewModel.deleteHistory(mutableListOf(item.historyId), mutableListOf(position), mutableListOf(item.groupDate))
        }
    }

    /**
     * Builds the flag image path from the base API URL, then "public/images/flags/", then the
     * lowercased country code and ".png". For "EG" that ends in "public/images/flags/eg.png".
     * Premium users see the share button, and everyone else sees the premium button.
     */
    private fun updateUi() {
        setImage(
            binding.btnCountry,
            String.format(
                "%s%s%s",
                pref.getBaseApiUrl() + "public/images/flags/",
                pref.getCurrentCountry().lowercase(),
                ".png"
            ),
            R.drawable.ovel_place_holder
        )
        if (pref.getUserData()?.isUserPremium == true) {
            setVisible(binding.btnShare)
            setGone(binding.btnPremium)
        } else {
            setGone(binding.btnShare)
            setVisible(binding.btnPremium)
        }

    }

    /**
     * Always appends the ad row to the end of the adapter, so callers must call it at the index
     * they want. If no ad has loaded yet, it appends an empty ad row and starts a new request, and
     * onAdLoaded fills that row in later.
     */
    private fun addAdItem(isNeedToAddAdvertise: Boolean) {
        if (bannerAdViewIsLoaded) {
            fastItemAdapter.add(ItemBannerAd(isNeedToAddAdvertise).withAdView(adView))
        } else {
            fastItemAdapter.add(ItemBannerAd(isNeedToAddAdvertise))
            setAdmobAdView()
        }
    }

    /**
     * For non-premium users, an ad row is added at index 0 before any history arrives. showHistory
     * clears the adapter and rebuilds it.
     */
    private fun initAdapter() {
        binding.rvHistory.adapter = fastItemAdapter
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.layoutManager = layoutManager
        binding.rvHistory.itemAnimator = null
        fastItemAdapter.addEventHooks(
            listOf(
                onMoreClick,
                onItemClick,
                onEmptyItemClick,
                onDeleteClick,
                onDeleteEmptyClick
            )
        )

        adItemPosition = 0
        pref.getUserData()?.let {
            if (!it.isUserPremium) {
                addAdItem(false)
            }
        }
    }

    /**
     * Must run before any view model call that reports back through the navigator.
     */
    private fun initViewModel() {
        viewModel.attachNavigator(this)
    }

    /**
     * Creates a fresh AdView on each call and replaces the previous reference.
     */
    private fun setAdmobAdView() {
        adView = AdView(requireContext())
        adView?.setAdSize(AdSize.MEDIUM_RECTANGLE)
        adView?.adUnitId = getString(R.string.medium_rectangle_ad_unit_id)
        val adRequest = AdRequest.Builder().build()
        adView?.loadAd(adRequest)
        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                Log.d(AdsManager.TAG, "onAdFailedToLoad: ${adError.code}")
                bannerAdViewIsLoaded = false
            }

            override fun onAdImpression() {
                Log.d(AdsManager.TAG, "onAdImpression")
            }

            override fun onAdClosed() {
                Log.d(AdsManager.TAG, "onAdClosed")
            }

            override fun onAdClicked() {
                Log.d(AdsManager.TAG, "onAdClicked")
            }

            // Looks up the row at adItemPosition and attaches the view only if that row is still
            // an ItemBannerAd. If the list has changed so that another row sits there, nothing is
            // refreshed, but the loaded flag still lets the next addAdItem reuse the view.
            override fun onAdLoaded() {
                Log.d(AdsManager.TAG, "onAdLoaded")
                bannerAdViewIsLoaded = true

                fastItemAdapter.getItem(adItemPosition).let {
                    if (it is ItemBannerAd) {
                        it.withAdView(adView)
                        fastItemAdapter.notifyItemChanged(adItemPosition)
                    }
                }
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d(AdsManager.TAG, "onAdOpened")
            }
        }
    }

    //set click listeners
    private fun setListeners() {
        binding.cardSearch.setOnClickListener(this)
        binding.ivPlaceHolder.setOnClickListener(this)
        binding.tvPlaceHolderTitle.setOnClickListener(this)
        binding.tvPlaceHolderDesc.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnPremium.setOnClickListener(this)
        binding.btnFaq.setOnClickListener(this)
        binding.btnCountry.setOnClickListener(this)
        binding.btnShowMore.setOnClickListener(this)
        binding.lnEmptyHistory.setOnClickListener(this)
        // Pull-to-refresh asks for history again. hideRefreshProgress or showError stops the
        // spinner.
        binding.sRefresh.setOnRefreshListener { viewModel.getHistory() }
    }

    /**
     * Returns early when a dialog with the same tag already exists, so a double tap does not stack
     * two dialogs. The id is the contact's getNameIndex(0), or 0 when the contact is null. An
     * IllegalStateException from the transaction, such as one raised after the state has been
     * saved, is swallowed and no dialog appears.
     */
    private fun showActionsDialog(contactSearch: ContactSearch?) {
        try {
            if (childFragmentManager.findFragmentByTag(ActionDialog.TAG) != null) return
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            val id = if (contactSearch != null) contactSearch.getNameIndex(0) else 0
            val dialog = ActionDialog.newInstance(contactSearch, id)
            dialog.show(ft, ActionDialog.TAG)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * updateUi runs first so the header is correct at once. The navigator is attached before the
     * listeners and the adapter, so pull-to-refresh and deletions have a callback target.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        updateUi()
        initViewModel()
        setListeners()
        initAdapter()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onActionReceiver,
            IntentFilter("action_sync_user")
        )
    }

    override fun hideRefreshProgress() {
        binding.sRefresh.isRefreshing = false
    }

    /**
     * Ignored when the fragment is not added. An empty list hides the header, shows the empty view
     * and puts the ad at index 0. A non-empty list rebuilds the adapter from scratch.
     */
    override fun showHistory(contacts: List<ContactData>) {
        if (isAdded.not()) return
        REFRESH_HISTORY = false

        binding.progressbarLoading?.let { setGone(it) }

        if (contacts.isEmpty()) {
            fastItemAdapter.clear()
            fastItemAdapter.clear()
            setGone(binding.tvRecentlySearch)
            setGone(binding.btnShowMore)
            binding.lnEmptyHistory?.let { setVisible(it) }

            adItemPosition = 0
            pref.getUserData()?.let {
                if (!it.isUserPremium) {
                    addAdItem(false)
                }
            }
        } else {
            binding.lnEmptyHistory?.let { setGone(it) }

            fastItemAdapter.clear()
            setVisible(binding.tvRecentlySearch, binding.btnShowMore, binding.rvHistory)

            // The ad is inserted just before the contact at index 2. With 5 contacts the order
            // becomes c0, c1, ad, c2, c3, c4, with adItemPosition 2 and the ad flag true because 5
            // > 2.
            contacts.mapIndexed { index, data ->
                pref.getUserData()?.let {
                    if (!it.isUserPremium && index == 2) {
                        adItemPosition = index
                        addAdItem(contacts.size > 2)
                    }
                }
                return@mapIndexed if (data.contact.isNoNames) {
                    fastItemAdapter.add(ItemHistoryLogWithoutData().withData(data.contact, data.id, "", false))
                } else {
                    fastItemAdapter.add(ItemHistoryLog().withData(data.contact, data.id, "", false))
                }
            }

            // With two or fewer contacts the loop never reaches index 2, so the ad goes at the
            // end. For 2 contacts the order is c0, c1, ad with adItemPosition 2, and for 1 contact
            // it is c0, ad with adItemPosition 1.
            pref.getUserData()?.let {
                if (!it.isUserPremium && contacts.size <= 2) {
                    adItemPosition = contacts.size
                    addAdItem(false)
                }
            }
        }

    }

    /**
     * Glide only fetches the image here, because submit() has no view target. The dialog opens
     * after the image is ready, only while HomeActivity.isShown is true and no "BannerDialog" is
     * already showing. Returning false from both callbacks leaves Glide's default handling in
     * place, so a failed load just shows nothing.
     */
    override fun showBanner(banner: Banner) {
        Glide.with(requireContext())
            .load(banner.image)
            .listener(object :RequestListener<Drawable>{
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (HomeActivity.isShown) {
                        val fragmentManager = childFragmentManager
                        if (fragmentManager.findFragmentByTag("BannerDialog") == null) {
                            val bannerDialog = BannerDialog.newInstance(banner.id, banner.image, banner.type)
                            bannerDialog.show(fragmentManager, "BannerDialog")
                        }
                    }
                    return false
                }

            })
            .submit()
    }

    /**
     * History loads show no progress indicator, but deletions show a blocking progress message.
     */
    override fun showLoading() {}
    override fun showLoadingDelete() {
        showProgress(R.string.text_please_wait)
    }

    /**
     * Skipped while the fragment is hidden. Otherwise it stops every progress indicator and shows
     * the empty view only when the list has nothing in it.
     */
    override fun showError(message: String) {
        if (isHidden) return
        hideProgress()
        binding.sRefresh.isRefreshing = false
        binding.progressbarLoading?.let { setGone(it) }
        if (isEmpty(fastItemAdapter)) {
            binding.lnEmptyHistory?.let { setVisible(it) }
        }
    }

    /**
     * Dispatches on the clicked view's id. The share, show-more and premium branches cast the host
     * to HomeActivity, so they require that activity as the host.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnShare.id -> shareThaApp(
                requireActivity() as HomeActivity,
                pref.getBaseApiUrl() + "app"
            )
            binding.btnCountry.id ->
                requireActivity().apply {
                    val bundle = CountriesActivity.newIntent(true)
                    startActivity(Intent(this, CountriesActivity::class.java).putExtras(bundle))
                }
            binding.btnFaq.id -> requireActivity().startActivity(Intent(requireActivity(), FaqActivity::class.java))
            binding.cardSearch.id,
            binding.ivPlaceHolder.id,
            binding.tvPlaceHolderTitle.id,
            binding.tvPlaceHolderDesc.id -> requireActivity().startActivity(Intent(requireActivity(), SearchActivity::class.java))
            binding.btnShowMore.id -> (requireActivity() as HomeActivity).onShowMoreClick()
            binding.btnPremium.id -> (requireActivity() as HomeActivity).onShowPremium()
            binding.lnEmptyHistory.id -> requireActivity().startActivity(Intent(requireActivity(), SearchActivity::class.java))
            else -> {}
        }
    }

    /**
     * Resets the static flags so the next instance syncs again and does not wipe history. The view
     * model's onCleared is called directly only when the host activity is finishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onActionReceiver)
        adView = null
        SYNC_USER = true
        REFRESH_HISTORY = false
        if (requireActivity().isFinishing) viewModel.onCleared()
    }

    override fun onHistoryUpdated() {
        viewModel.getHistory()
    }

    /**
     * Drops the AdView and reloads history, so showHistory checks the stored premium status again
     * when it places or skips the ad row.
     */
    override fun onPurchaseSuccess() {
        adView = null
        viewModel.getHistory()
    }

    /**
     * Runs each time the fragment becomes visible. It refreshes the header, syncs the user at most
     * once per SYNC_USER cycle, optionally wipes the history, and always ends by fetching history.
     */
    override fun onStart() {
        super.onStart()
        updateUi()
        if (SYNC_USER) {
            viewModel.syncUserInfo()
            SYNC_USER = false
        }

        if (REFRESH_HISTORY) {
            pref.clearHistoryLog()
            fastItemAdapter.clear()
            binding.lnEmptyHistory?.let { setVisible(it) }
        }

        viewModel.getHistory()
    }

    /**
     * Removes the positions in list order from the live adapter, then moves the ad row back to
     * index 2 if a deletion displaced it.
     */
    override fun onSuccessDeleteHistory(positions: List<Int>, groupDate: List<String>) {
        hideProgress()
        positions.map {
            fastItemAdapter.remove(it)
        }

        if (isEmpty(fastItemAdapter)) {
            fastItemAdapter.clear()
            binding.lnEmptyHistory?.let { setVisible(it) }
        } else {
            // Ad logic
            pref.getUserData()?.let {
                if (!it.isUserPremium) {
                    try {
                        // Example: c0, c1, ad, c2 minus c0 gives c1, ad, c2. There are 3 items and
                        // index 2 holds c2, so the ad moves from 1 to 2, giving c1, c2, ad. If no
                        // ad row exists, first throws NoSuchElementException, which is caught and
                        // ignored.
                        if (fastItemAdapter.itemCount > 2 && fastItemAdapter.getItem(2) !is ItemBannerAd) {
                            fastItemAdapter.adapterItems.first { item -> item is ItemBannerAd }.let { newAd ->
                                fastItemAdapter.move(fastItemAdapter.getPosition(newAd), 2)
                            }
                        }
                    } catch (e: NoSuchElementException) {
                    }
                }
            }
        }
        // After a local delete, history is fetched again from the remote side, and the
        // HomeActivity's fragment4 is told to reload its own history.
        viewModel.getHistoryFromRemote()
        (requireActivity() as HomeActivity).fragment4.onHistoryUpdated()
    }

}
