/*
 * Shows the subscription plans screen and runs Google Play Billing purchases and restores for it.
 * The view model loads plans and calls back through PremiumNavigator. showPackages fills a
 * FastAdapter list with a header, plan rows and an optional hide-number row, records the product
 * ids and opens a billing connection. Tapping pay calls subscribe, which reconnects and re-enters
 * itself once SKU details arrive if they are not ready, then launches the billing flow. Play
 * reports results to onPurchasesUpdated, which acknowledges the latest purchase and forwards it to
 * the view model, and the shared REFRESH_PREMIUM flag decides whether onStart reloads the plans.
 */
package com.hello.callerid.ui.home.fragments.premium

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseFragment
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.isEmpty
import com.hello.callerid.application.extinsions.isNetworkConnected
import com.hello.callerid.application.extinsions.reverseScale
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.remote.models.response.PurchaseOriginalJson
import com.hello.callerid.data.remote.models.response.SubscriptionRes
import com.hello.callerid.databinding.FragmentPremiumBinding
import com.hello.callerid.ui.hideNumber.HideNumberDialog
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.home.fragments.premium.dilaogs.PremiumFeaturesDialog
import com.hello.callerid.ui.home.fragments.premium.items.ItemBlockNumber
import com.hello.callerid.ui.home.fragments.premium.items.ItemPlan
import com.hello.callerid.ui.home.fragments.premium.items.ItemPremiumHeader
import com.hello.callerid.ui.search.SearchActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.onesignal.OneSignal
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the billing purchase listener, the click listener for the pay and restore buttons, the
 * navigator the view model reports to and the alert listener for success dialogs, so all these
 * callbacks land on this one instance.
 */
class PremiumFragment :
    BaseFragment<FragmentPremiumBinding>(FragmentPremiumBinding::inflate),
    PurchasesUpdatedListener,
    View.OnClickListener,
    PremiumNavigator, AlertDialog.AlertDialogListener {

    companion object {
        private const val TAG = "PremiumFragment"
        /**
         * Shared by every instance through the companion object. It starts true, showPackages
         * clears it and onDestroy sets it back, and onStart only requests packages while it is
         * true, so returning to a living fragment does not reload the list. showLoading also reads
         * it to choose full-screen loading.
         */
        var REFRESH_PREMIUM = true
    }

    /**
     * Built anew by setupBillingClient and nulled in onDestroy; getSkuList and subscribe check
     * isReady before using it.
     */
    private var billingClient: BillingClient? = null
    /**
     * Product ids to query, filled by showPackages with each plan's productId and, when present,
     * its freeTrialProductId.
     */
    private var skuListSubs = ArrayList<String>()
    /**
     * SKU details returned by Play and appended by getSkuList; subscribe looks up the chosen
     * product here and reconnects while this list is empty.
     */
    private var skuDetailsList = ArrayList<SkuDetails>()
    private val fastItemAdapter = FastItemAdapter<GenericItem>()
    private val viewModel by viewModel<PremiumViewModel<PremiumNavigator>>()
    /**
     * Product the pay button buys. It is set from the first plan in showPackages, by plan clicks
     * and by subscribe, and onPurchasesUpdated sends it as the product id to the view model.
     */
    private var selectedProductId = ""
    /**
     * Product id of the first package with isHideService set, recorded by showPackages.
     */
    private var hideNumberServiceId = ""
    /**
     * Adapter position of the selected plan. Position 0 holds ItemPremiumHeader, so 1 is the first
     * plan row, which showPackages preselects.
     */
    private var selectedPosition = 1


    //------------------------------------------------------------------------------------------------------------------------------
    // ADAPTER EVENT HOOKS
    //------------------------------------------------------------------------------------------------------------------------------

    private val onHideNumberClick = object : ClickEventHook<ItemBlockNumber>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.cardHideNumber)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemBlockNumber>,
            item: ItemBlockNumber
        ) {
            // Opens the hide-number dialog with two empty arguments; while
            // HideNumberDialog.isActive, onPurchasesUpdated ignores purchase results.
            HideNumberDialog.newInstance("", "")
                .show(childFragmentManager, "HideNumberDialog")
        }
    }

    private val onSeeAllPremiumFeatures = object : ClickEventHook<ItemPremiumHeader>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.tvSeeAllPremiumFeatures)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemPremiumHeader>,
            item: ItemPremiumHeader
        ) {
            showPremiumFeatures()
        }
    }


    private val onConsContainerPlan = object : ClickEventHook<ItemPlan>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consContainerPlan)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemPlan>,
            item: ItemPlan
        ) {

            // Tapping the plan that is already selected acts as a confirmation and triggers the
            // pay button, which runs subscribe.
            if (item.isSelected) {

                binding.btnPay.performClick()

            } else {

                // Moves the selection by clearing the old row and marking the new one, then
                // redraws both positions so their checked state updates.
                fastItemAdapter.getItem(selectedPosition)?.isSelected = false
                fastItemAdapter.getItem(position)?.isSelected = true

                fastItemAdapter.notifyItemChanged(position)
                fastItemAdapter.notifyItemChanged(selectedPosition)

                // Example: with plans at positions 1 and 2, tapping 2 unselects 1, selects 2 and
                // stores 2, so the next switch clears the right row.
                selectedPosition = position

                // A row without a subscription leaves an empty product id.
                selectedProductId = item.subscription?.productId ?: ""

                // The price gets a trailing dollar sign, so a price of 4.99 becomes 4.99$ inside
                // the btn_pay_total text.
                binding.btnPay.text = getString(
                    R.string.btn_pay_total,
                    "${String.format("%s$", (item.subscription?.price).toString())}"
                )
            }

        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    interface PurchaseSuccessListener {
        /**
         * Contract for screens that refresh after a purchase; onAlertSubmitClick calls
         * onPurchaseSuccess on HomeActivity's fragment1, fragment4 and fragment5.
         */
        fun onPurchaseSuccess()
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    private fun setupBillingClient(sku: String) {

        // Replaces any earlier client with a new one that sends purchase results to this
        // fragment's onPurchasesUpdated, with pending purchases enabled.
        billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases()
            .setListener(this)
            .build()

        // The connection is asynchronous. The sku is carried into the setup callback, so a pay
        // request made before the client was ready resumes once it connects.
        billingClient?.startConnection(object : BillingClientStateListener {

            @SuppressLint("LongLogTag")
            override fun onBillingServiceDisconnected() {
                // Nothing reconnects here; the next subscribe call sees a client that is not ready
                // and builds a new one.
                Log.d(TAG, "Connection DISCONNECTED")
            }

            @SuppressLint("LongLogTag")
            override fun onBillingSetupFinished(billingResponseCode: BillingResult) {

                Log.d(TAG, "responseCode: $billingResponseCode")

                // Only an OK setup goes on to query SKU details; any other code is just logged and
                // skuDetailsList stays as it was.
                if (billingResponseCode.responseCode == BillingResponseCode.OK) {
                    Log.d(TAG, "Connection OK")
                    getSkuList(sku)
                } else Log.d(TAG, "Connection $billingResponseCode")
            }
        })
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressLint("LongLogTag")
    fun getSkuList(sku: String = "") {

        // Without a ready client the query is dropped.
        if (billingClient == null || !billingClient!!.isReady) {
            System.out.println("Billing Client not ready")
            return
        }

        // Queries every id collected in skuListSubs as a subscription product.
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuListSubs)
            .setType(BillingClient.SkuType.SUBS)
            .build()

        // The callback parameter shadows the field, so this.skuDetailsList below is the field
        // being appended to.
        billingClient?.querySkuDetailsAsync(params) { responseCode, skuDetailsList ->

            if (responseCode.responseCode == BillingResponseCode.OK) {

                Log.d(TAG, "SUBS responseCode: $responseCode")
                Log.d(TAG, "SUBS skuDetailsList: $skuDetailsList")

                skuDetailsList?.let {
                    this.skuDetailsList.addAll(skuDetailsList.toList())
                }

                // An empty sku only loads details, as when showPackages connects; a real sku goes
                // on into subscribe to launch the purchase.
                if (sku.isNotEmpty()) subscribe(sku)

            } else Log.d(TAG, "SUBS > Can't querySkuDetailsAsync: $responseCode")
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressLint("LongLogTag")
    private fun subscribe(selectedProductId: String) {

        Log.d(
            TAG,
            "subscribe sku >> $selectedProductId, skuDetailsList size >> ${skuDetailsList.size}"
        )

        // Stored so onPurchasesUpdated can report which product was bought.
        this.selectedProductId = selectedProductId

        Log.d(
            TAG,
            "billingClient != null >> ${billingClient != null},  billingClient?.isReady >> ${billingClient?.isReady}"
        )

        // With a missing or disconnected client it reconnects, and getSkuList calls back into
        // subscribe with the same id. The chain is subscribe, setupBillingClient,
        // onBillingSetupFinished, getSkuList, then subscribe again.
        if (billingClient == null || !billingClient!!.isReady) {
            setupBillingClient(selectedProductId)
            return
        }

        // When details are not loaded yet it takes the same reconnect path, which rebuilds the
        // client.
        if (skuDetailsList.isEmpty()) {
            setupBillingClient(selectedProductId)
            return
        } else {

            Log.d(TAG, "From skuDetailsLis: ${skuDetailsList.find { it.sku == selectedProductId }?.sku}")
        }

        // Null when the chosen id is not among the loaded details, for example an empty
        // selectedProductId. Then no flow is launched and the log reports failure with a null
        // code.
        val billingFlowParams =
            skuDetailsList.find { it.sku == selectedProductId }
                ?.let { skuDetails ->
                    BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                }

        val responseCode = billingFlowParams?.let { billingClient?.launchBillingFlow(requireActivity(), it) }
        // OK here only means the purchase sheet was shown; the purchase outcome arrives later in
        // onPurchasesUpdated.
        val success = responseCode != null && responseCode.responseCode == BillingResponseCode.OK

        Log.d(TAG, if (success) "Success: $responseCode" else "Failed: $responseCode")
    }

    //------------------------------------------------------------------------------------------------------------------------------
    // PremiumNavigator METHODS IMPLEMENTATION
    //------------------------------------------------------------------------------------------------------------------------------

    override fun showPackages(subscriptions: List<SubscriptionRes>) {

        // Cleared so onStart does not fetch again until onDestroy resets it.
        REFRESH_PREMIUM = false

        // Rebuilt from scratch each time, with the header at position 0, then the plans, then the
        // hide-number row.
        fastItemAdapter.clear()
        fastItemAdapter.add(ItemPremiumHeader())

        // Only packages with isHideService equal to 0 become plan rows; index is the position in
        // the full subscriptions list.
        subscriptions.mapIndexed { index, subscription ->

            if (subscription.isHideService == 0) {

                fastItemAdapter.add(
                    ItemPlan().withData(subscription, index).apply {
                        // The package at index 0 is preselected, which matches selectedPosition 1
                        // when that package is a plan.
                        isSelected = index == 0
                    }
                )

                // initial configuration
                if (index == 0) {

                    // Default product for the pay button before any row is tapped.
                    selectedProductId = subscription.productId

                    binding.btnPay.text = getString(
                        R.string.btn_pay_total,
                        "${String.format("%s$", (subscription.price).toString())}"
                    )

                    binding.btnPay.setVisible()
                    binding.btnPay.reverseScale()
                }

                // Both the plan id and its trial id are queried, so subscribe can find details for
                // either.
                skuListSubs.add(subscription.productId)

                if (!subscription.freeTrialProductId.isNullOrEmpty()) {
                    skuListSubs.add(subscription.freeTrialProductId)
                }
            }
        }

        // add block number packages

        subscriptions.find { it.isHideService != 0 }
            ?.let {

                // Only the first package flagged as a hide service is shown, appended after the
                // plans.
                hideNumberServiceId = it.productId

                fastItemAdapter.add(
                    ItemBlockNumber().withData(it)
                )
            }

        // Connects and loads SKU details in the background without launching a purchase, so a
        // later pay tap can find them.
        setupBillingClient("")

        binding.progressLayout.showContent()
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun showError(message: String) {

        // Progress is hidden first so a pending progress dialog does not stay over the error.
        hideProgress()

        // With an empty list the error replaces the content with a retry view that reloads
        // packages; otherwise the list stays and an alert is shown. The exact English no-network
        // message is swapped for the localized text_no_network_found string, and any other message
        // is shown as given.
        if (fastItemAdapter.isEmpty()) {
            binding.progressLayout.showError(
                R.drawable.ic_error,
                getString(R.string.title_oops),
                if (message == "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again")
                    getString(R.string.text_no_network_found)
                else
                    message,
                getString(R.string.btn_try_again)
            ) {
                viewModel.getPackages()
            }
        } else {
            // Skips when an alert with the same tag is already showing, so repeated errors do not
            // stack dialogs.
            if (childFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) {
                return
            }

            // Posted to the UI thread so the dialog is created there, whichever thread reported
            // the error.
            requireActivity().runOnUiThread {
                childFragmentManager.run {
                    val title = getString(R.string.title_oops)
                    val description =
                        if (message == "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again") getString(
                            R.string.text_no_network_found
                        ) else message
                    val okay = getString(R.string.btn_okay)
                    val cancel = getString(R.string.btn_cancel)
                    AlertDialog.newInstance(2, title, description, okay, cancel)
                        .show(this, AlertDialog.TAG)
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun showErrorRestore(string: String) {
        // The dialog text is always restore_sub_canceled, with the same tag check as showError to
        // prevent stacking.
        requireActivity().runOnUiThread {

            hideProgress()

            if (childFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) {
                return@runOnUiThread
            }

            childFragmentManager.run {
                val title = getString(R.string.title_oops)
                val description = getString(R.string.restore_sub_canceled)
                val okay = getString(R.string.btn_okay)
                AlertDialog
                    .newInstance(2, title, description, okay, getString(R.string.btn_cancel))
                    .show(this, AlertDialog.TAG)
            }
        }
    }

    /**
     * A success alert whose OK button goes to onAlertSubmitClick, so it notifies the home
     * fragments and opens search like the purchase dialogs do.
     */
    override fun showMessage(message: String) {
        hideProgress()
        childFragmentManager.run {
            val title = getString(R.string.title_success)
            val okay = getString(R.string.btn_okay)
            AlertDialog.newInstance(
                0, title, message, okay, null
            ).setAlertDialogSubmitListener(this@PremiumFragment)
                .show(this, AlertDialog.TAG)
        }
    }

    override fun showMessagePurchaseSuccess(string: String) {

        hideProgress()

        // Records the purchasedPremium event through customEvent before the dialog is shown.
        customEvent.purchasedPremium()

        childFragmentManager.run {
            val title = getString(R.string.title_congratulations)
            val description = getString(R.string.purchase_success)
            val goToSearch = getString(R.string.btn_go_to_search)
            val cancel = getString(R.string.btn_cancel)
            // Go-to-search confirms through onAlertSubmitClick, and cancel goes to onCancelClick,
            // which presses back.
            AlertDialog.newInstance(0, title, description, goToSearch, cancel)
                .setAlertDialogSubmitListener(this@PremiumFragment)
                .show(this, AlertDialog.TAG)
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun showMessageRestoreSuccess(string: String, isRestored: Boolean) {

        // Same dialog shape as the purchase success dialog, but with restore text and no purchase
        // event.
        hideProgress()

        childFragmentManager.run {
            val title = getString(R.string.title_success)
            val description = getString(R.string.restore_success)
            val goToSearch = getString(R.string.btn_go_to_search)
            val cancel = getString(R.string.btn_cancel)
            AlertDialog.newInstance(0, title, description, goToSearch, cancel)
                .setAlertDialogSubmitListener(this@PremiumFragment)
                .show(this, AlertDialog.TAG)
        }
    }

    //------------------------------------------------------------------------------------------------------------------------------
    // HELPER METHODS
    //------------------------------------------------------------------------------------------------------------------------------

    private fun restorePurchase() {

        // Progress is shown before the network check; the failure branches below dismiss it.
        showProgress(R.string.restore_your_subscription)

        if (!requireContext().isNetworkConnected()) {

            showErrorMsg(getString(R.string.text_no_network_found))

        } else billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {

                // An OK result with an empty history means there is nothing to restore.
                if (purchases.isNotEmpty()) {

                    // Only the most recent record by purchaseTime is restored; for records at
                    // times 100 and 250, the one at 250 is sent.
                    purchases.sortedBy { it.purchaseTime }.last().let {

                        // The product id comes from the record's original JSON, parsed by Gson
                        // into PurchaseOriginalJson, and not from selectedProductId.
                        val purchaseJson = Gson().fromJson(it.originalJson, PurchaseOriginalJson::class.java)

                        // An empty order id and the state string 0 are passed, and restore = true
                        // marks this as a restore request to the view model.
                        viewModel.purchase(
                            "",
                            requireActivity().packageName, purchaseJson.productId,
                            it.purchaseTime.toString(), "0",
                            it.developerPayload,
                            it.purchaseToken,
                            restore = true
                        )
                    }

                } else {
                    hideProgress()
                    // Checks the network again to tell an offline failure from an account with no
                    // subscription history.
                    showErrorMsg(
                        if (!requireActivity().isNetworkConnected()) getString(R.string.text_no_network_found)
                        else getString(R.string.restore_sub_faild)
                    )
                }

            } else {
                // A failed query or a null list gets the same network-aware message.
                hideProgress()
                showErrorMsg(
                    if (!requireActivity().isNetworkConnected()) getString(R.string.text_no_network_found)
                    else getString(R.string.restore_sub_faild)
                )
            }
        }

    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    private fun showErrorMsg(message: String) {

        // Runs on the UI thread because it is reached from billing callbacks. It hides progress
        // and shows at most one alert, skipping when an AlertDialog is already present.
        requireActivity().runOnUiThread {

            hideProgress()

            if (childFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) {
                return@runOnUiThread
            }

            childFragmentManager.run {
                val title = getString(R.string.title_oops)
                val okay = getString(R.string.btn_okay)
                AlertDialog
                    .newInstance(2, title, message, okay, getString(R.string.btn_cancel))
                    .show(this, AlertDialog.TAG)
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    private fun showPremiumFeatures() {

        // The tag check keeps a single features dialog. An IllegalStateException from the
        // transaction, such as after state is saved, is swallowed, so the tap then does nothing.
        try {
            if (childFragmentManager.findFragmentByTag(PremiumFeaturesDialog.TAG) != null) {
                return
            }

            // Shown through an explicit transaction, which DialogFragment.show commits.
            childFragmentManager.beginTransaction().run {

                PremiumFeaturesDialog.newInstance()
                    .show(this, PremiumFeaturesDialog.TAG)
            }

        } catch (ex: java.lang.IllegalStateException) {
        }

    }

    //------------------------------------------------------------------------------------------------------------------------------
    // OPERATIONS METHODS
    //------------------------------------------------------------------------------------------------------------------------------

    private fun initAdapter() {

        binding.rvPackages.apply {
            adapter = fastItemAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Routes clicks on the hide-number card, the plan container and the see-all link to the
        // hooks above.
        fastItemAdapter.addEventHooks(
            arrayListOf(onHideNumberClick, onConsContainerPlan, onSeeAllPremiumFeatures)
        )
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    private fun initViewModel() {

        // The navigator is attached before any load, so view model callbacks reach this fragment.
        viewModel.attachNavigator(this)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    private fun setListeners() {

        binding.btnRestore.setOnClickListener(this)
        binding.btnPay.setOnClickListener(this)

    }

    //------------------------------------------------------------------------------------------------------------------------------
    // LIFE CYCLE CALLBACKS
    //------------------------------------------------------------------------------------------------------------------------------

    override fun bindView(savedInstanceState: Bundle?) {

        initViewModel()
        initAdapter()
        setListeners()
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onStart() {
        super.onStart()

        // Loads packages on first start or after onDestroy reset the flag; the results arrive
        // through the PremiumNavigator methods above.
        if (REFRESH_PREMIUM) viewModel.getPackages()
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onDestroy() {
        super.onDestroy()
        // Reset so a new instance reloads packages. The billing connection is then ended and the
        // field nulled, so subscribe builds a fresh client.
        REFRESH_PREMIUM = true
        viewModel.onCleared()
        billingClient?.endConnection()
        billingClient = null
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnRestore.id -> restorePurchase()
            binding.btnPay.id -> {
                // Pay records the tap with customEvent and a OneSignal tag holding the current
                // time in milliseconds, then starts subscribe with the selected plan.
                customEvent.tappedPremium()
                OneSignal.sendTag(
                    "tapped_premium_at",
                    System.currentTimeMillis().toString()
                )
                subscribe(selectedProductId)
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun showLoading() {

        // Uses full-screen loading when nothing is listed or a refresh is pending, and otherwise a
        // progress dialog over the existing list.
        if (fastItemAdapter.isEmpty() || REFRESH_PREMIUM) {
            binding.progressLayout.showLoading()
        } else showProgress(R.string.text_please_wait)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onAlertSubmitClick() {

        (requireActivity() as HomeActivity).fragment1.onPurchaseSuccess()
        (requireActivity() as HomeActivity).fragment4.onPurchaseSuccess()
        (requireActivity() as HomeActivity).fragment5.onPurchaseSuccess()

        // After fragment1, fragment4 and fragment5 of HomeActivity are told of the purchase, opens
        // search flagged as opened after a subscription.
        val searchBundle = SearchActivity.newIntent(openedAfterSub = true)

        requireActivity().startActivity(
            Intent(requireActivity(), SearchActivity::class.java).putExtras(searchBundle)
        )
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCancelClick() {
        // Cancel on the dialogs wired to this listener leaves the screen through
        // HomeActivity.onBackPressed.
        super.onCancelClick()
        (requireActivity() as HomeActivity).onBackPressed()
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressLint("LongLogTag")
    override fun onPurchasesUpdated(responseCode: BillingResult, purchases: MutableList<Purchase>?) {

        // Purchase results are ignored while HideNumberDialog.isActive, so purchases made from
        // that dialog are not processed here.
        if (HideNumberDialog.isActive) return

        try {
            // Only an OK result with at least one purchase is handled; cancellations and errors
            // fall through with no message.
            if (purchases != null && responseCode.responseCode == BillingResponseCode.OK && purchases.size > 0) {

                // When Play returns several purchases, only the latest by purchaseTime is used.
                purchases.sortedBy { it.purchaseTime }.last().let { purchase ->

                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                        // Purchased items that are not yet acknowledged get acknowledged, and the
                        // acknowledge result is only logged.
                        if (!purchase.isAcknowledged) {

                            val params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(
                                    purchase.purchaseToken
                                )

                            billingClient?.acknowledgePurchase(
                                params.build()
                            ) {
                                Log.d(TAG, "acknowledgePurchase: ${it.responseCode}")
                            }

                            Log.d(
                                TAG,
                                "Purchase Info >> orderId: ${purchase.orderId}, packageName: ${purchase.packageName}, ProductId: $selectedProductId, purchaseTime: ${purchase.purchaseTime},purchaseState: ${purchase.purchaseState}, developerPayload: ${purchase.developerPayload}"
                            )
                        }
                    }

                    // Sent for the latest purchase whatever its state, with selectedProductId as
                    // the product id and the state as its numeric string.
                    viewModel.purchase(
                        purchase.orderId,
                        purchase.packageName,
                        selectedProductId,
                        purchase.purchaseTime.toString(),
                        purchase.purchaseState.toString(),
                        purchase.developerPayload,
                        purchase.purchaseToken
                    )
                }

            }

        } catch (e: Exception) {
            // Any exception in the handling is logged and swallowed, so the billing callback does
            // not crash.
            Log.d(TAG, "Error: $e")
        }
    }

}
