/*
 * Shows subscription plans that the view model loads, lets the user pick one, and buys it through
 * Google Play Billing. The purchase result is acknowledged and passed back to the view model,
 * which answers through navigator callbacks that open alert dialogs. The flow runs like this:
 * bindView attaches the navigator and asks for packages. showPackages fills the list and
 * skuListSubs, then builds a billing client, and once that connects it queries SKU details. Pay
 * calls subscribe, which launches the flow from the cached SkuDetails or reconnects first. Restore
 * reads the purchase history instead. selectedProductId, selectedPosition and skuDetailsList are
 * shared across these steps.
 */
package com.hello.callerid.ui.premium

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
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
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.isEmpty
import com.hello.callerid.application.extinsions.isNetworkConnected
import com.hello.callerid.application.extinsions.reverseScale
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.remote.models.response.PurchaseOriginalJson
import com.hello.callerid.data.remote.models.response.SubscriptionRes
import com.hello.callerid.databinding.FragmentPremiumBinding
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity
import com.hello.callerid.ui.hideNumber.HideNumberDialog
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.home.fragments.history.HistoryFragment
import com.hello.callerid.ui.home.fragments.premium.PremiumFragment
import com.hello.callerid.ui.home.fragments.premium.PremiumNavigator
import com.hello.callerid.ui.home.fragments.premium.PremiumViewModel
import com.hello.callerid.ui.home.fragments.premium.dilaogs.PremiumFeaturesDialog
import com.hello.callerid.ui.home.fragments.premium.items.ItemBlockNumber
import com.hello.callerid.ui.home.fragments.premium.items.ItemPlan
import com.hello.callerid.ui.home.fragments.premium.items.ItemPremiumHeader
import com.hello.callerid.ui.home.fragments.search.SearchFragment
import com.hello.callerid.ui.home.fragments.settings.SettingsFragment
import com.hello.callerid.ui.search.SearchActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.onesignal.OneSignal
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Plays four roles: billing purchase listener, click listener for the three buttons, navigator for
 * PremiumViewModel, and listener for AlertDialog submit and cancel.
 */
class PremiumActivity :
    BaseActivity<FragmentPremiumBinding>(FragmentPremiumBinding::inflate), PurchasesUpdatedListener,
    View.OnClickListener, PremiumNavigator, AlertDialog.AlertDialogListener {

    /**
     * Rebuilt by every setupBillingClient call; ended and set to null in onDestroy, so later calls
     * that go through it with ?. do nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * Each successful SKU query appends to this list. subscribe takes the first entry whose sku
     * matches, so repeated entries do not change which details are used.
     */
    private var skuDetailsList = arrayListOf<SkuDetails>()

    /**
     * Product ids sent to querySkuDetailsAsync: each non-hide plan's productId, plus its
     * freeTrialProductId when that is non-empty.
     */
    private var skuListSubs = arrayListOf<String>()

    /**
     * Holds the header at position 0, then the plans, then an optional block-number item at the
     * end.
     */
    private val fastItemAdapter = FastItemAdapter<IItem<*>>()

    private val viewModel: PremiumViewModel<PremiumNavigator> by viewModel()

    /**
     * Set to the first plan in showPackages, changed on plan tap, and overwritten by subscribe.
     * onPurchasesUpdated reports this value, not a product id read from the purchase.
     */
    private var selectedProductId = ""

    /**
     * Product id of the first subscription flagged as a hide service, kept as a string.
     */
    private var hideNumberServiceId = ""

    private var closeButtonTimer: CountDownTimer? = null

    /**
     * Adapter position of the selected plan. It starts at 1 because the header sits at position 0.
     */
    private var selectedPosition = 1

    /**
     * Opens the hide-number dialog from the card inside an ItemBlockNumber row; the dialog gets
     * two empty arguments.
     */
    private val onHideNumberClick = object : ClickEventHook<ItemBlockNumber>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById<View>(R.id.cardHideNumber)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemBlockNumber>,
            item: ItemBlockNumber
        ) {
            HideNumberDialog.newInstance("", "").show(supportFragmentManager, "HideNumberDialog")
        }
    }

    /**
     * Opens the premium features dialog from the header's "see all" text.
     */
    private val onSeeAllPremiumFeatures = object : ClickEventHook<ItemPremiumHeader>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById<View>(R.id.tvSeeAllPremiumFeatures)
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

    /**
     * Handles a tap on a plan row. If the row is already selected, the tap acts as Pay. Otherwise
     * the selection moves: with position 1 selected and a tap on 3, item 1 is cleared, item 3 is
     * set, both rows redraw, selectedPosition becomes 3, and the product id and button label
     * follow item 3.
     */
    private val onConsContainerPlan = object : ClickEventHook<ItemPlan>() {
        override fun onClick(
            view: View, position: Int,
            fastAdapter: FastAdapter<ItemPlan>, item: ItemPlan
        ) {
            if (item.isSelected) {
                binding.btnPay.performClick()
            } else {
                fastItemAdapter.getItem(selectedPosition)?.isSelected = false

                fastItemAdapter.getItem(position)?.isSelected = true

                // Both rows must be notified so that the old row loses its highlight and the new
                // one gains it.
                fastItemAdapter.notifyItemChanged(position)
                fastItemAdapter.notifyItemChanged(selectedPosition)

                selectedPosition = position
                selectedProductId = item.subscription?.productId.orEmpty()

                // The label shows the price with a dollar sign appended, so a price of 4.99
                // renders as "4.99$" inside btn_pay_total.
                binding.btnPay.text =
                    getString(R.string.btn_pay_total, "${item.subscription?.price}$".format())
            }
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById<View>(R.id.consContainerPlan)
        }
    }

    /**
     * The navigator is attached and packages are requested before the adapter and listeners are
     * set up. The close-button timer starts last.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        isActive = true
        initViewModel()
        initAdapter()
        setListeners()
        setShowCloseButtonTimer()
    }

    /**
     * With back ignored, the user can leave only through btnClose, which the timer reveals after
     * four seconds, or through dialog actions.
     */
    override fun onBackPressed() {
        // NOTE  super.onBackPressed() disabled
    }

    /**
     * Receives Play Billing purchase results. While HideNumberDialog.isActive is true, the whole
     * update is ignored. Otherwise, when the result is OK and non-empty, it takes the newest
     * purchase and acknowledges it if it is purchased but not yet acknowledged, then reports it to
     * the view model. Any exception is only logged.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (HideNumberDialog.isActive) return
        try {
            if (purchases != null && billingResult.responseCode == BillingResponseCode.OK && purchases.size > 0) {
                // sortedBy orders the list by ascending purchaseTime, so last() is the newest;
                // with times 100 and 250, the purchase at 250 is chosen.
                val purchase = purchases.sortedBy { it.purchaseTime }.last()
                if (purchase.purchaseState == PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                        // Acknowledgement runs asynchronously and its result is only logged. The
                        // view model call below does not wait for it.
                        billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                            Log.d(TAG, "acknowledgePurchase: ${it.responseCode}")
                        }

                        Log.d(
                            TAG, "Purchase Info >> " +
                                    "orderId: ${purchase.orderId}, " +
                                    "packageName: ${purchase.packageName}, " +
                                    "ProductId: ${selectedProductId}, " +
                                    "purchaseTime: ${purchase.purchaseTime}," +
                                    "purchaseState: ${purchase.purchaseState}, " +
                                    "developerPayload: ${purchase.developerPayload}"
                        )

                    }
                }

                // Runs for every purchase state, pending included. The state goes out as its
                // numeric string, and the product id comes from selectedProductId.
                viewModel.purchase(
                    purchase.orderId,
                    purchase.packageName,
                    selectedProductId,
                    purchase.purchaseTime.toString(),
                    purchase.purchaseState.toString(),
                    purchase.developerPayload,
                    purchase.purchaseToken,
                )
            }
        } catch (e: Exception) {
            Log.d(TAG, "Error: $e")
        }
    }

    /**
     * Submit on the success dialogs: raises the refresh flags, closes this screen and opens
     * SearchActivity with the extras from newIntent(true).
     */
    override fun onAlertSubmitClick() {
        syncHomeData()
        finish()
        startActivity(Intent(this, SearchActivity::class.java).putExtras(SearchActivity.newIntent(true)))
    }

    /**
     * Cancel on a dialog. If Home, Search or Contact Details is alive, finishing returns to it;
     * otherwise HomeActivity is started, so the user is not left without a screen.
     */
    override fun onCancelClick() {
        super.onCancelClick()
        syncHomeData()
        if (HomeActivity.isActive || SearchActivity.isActive || ContactDetailsActivity.isActive) {
            finish()
        } else {
            finish()
            startActivity(Intent(this, HomeActivity::class.java))
        }
    }

    /**
     * Restore runs restorePurchase. Close finishes only when one of the three known screens is
     * active; otherwise it starts HomeActivity. Pay logs an analytics event, sets a OneSignal tag
     * to the current epoch milliseconds, then subscribes to the selected product.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnRestore.id -> restorePurchase()
            binding.btnClose.id -> {
                if (HomeActivity.isActive || SearchActivity.isActive || ContactDetailsActivity.isActive) {
                    finish()
                } else {
                    startActivity(Intent(this, HomeActivity::class.java))
                }
            }
            binding.btnPay.id -> {
                customEvent.tappedPremium()
                OneSignal.sendTag(
                    "tapped_premium_at",
                    "${System.currentTimeMillis()}"
                )
                subscribe(selectedProductId)
            }
        }
    }

    /**
     * Clears isActive and sets REFRESH_PREMIUM so PremiumFragment reloads. It also ends the
     * billing connection and cancels the timer, so onFinish cannot fire after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        PremiumFragment.REFRESH_PREMIUM = true
        viewModel.onCleared()
        billingClient?.endConnection()
        billingClient = null
        closeButtonTimer?.cancel()
        closeButtonTimer = null
    }

    override fun onWatchAdClick(isContributeAndEarn: Boolean) {
        super.onWatchAdClick(isContributeAndEarn)
    }

    /**
     * Rebuilds the list: the header comes first, then one ItemPlan for each subscription with
     * isHideService 0. Only the plan at list index 0 is preselected and sets the Pay label. For
     * subscriptions [A plan, B hide, C plan], the rows are header, A (position 1, selected), C
     * (position 2), then a block-number row for B. skuListSubs gains A and C plus their trial ids.
     */
    override fun showPackages(subscriptions: List<SubscriptionRes>) {
        PremiumFragment.REFRESH_PREMIUM = false
        fastItemAdapter.clear()
        fastItemAdapter.add(ItemPremiumHeader())
        subscriptions.forEachIndexed { i, sub ->
            if (sub.isHideService == 0) {
                ItemPlan().withData(sub, i).apply {
                    // i is the index in the full subscription list, so if the first entry is a
                    // hide service, no plan starts selected.
                    isSelected = i == 0
                    fastItemAdapter.add(this)
                    if (i == 0) {
                        selectedProductId = sub.productId
                        binding.btnPay.text =
                            getString(R.string.btn_pay_total, "${sub.price}$".format())
                        binding.btnPay.setVisible()
                        binding.btnPay.reverseScale()
                    }
                }
                skuListSubs.add(sub.productId)
                if (!sub.freeTrialProductId.isNullOrEmpty()) {
                    skuListSubs.add(sub.freeTrialProductId)
                }
            }
        }
        // Only the first hide-service subscription gets a block-number row; any later ones are
        // skipped.
        subscriptions.firstOrNull { it.isHideService != 0 }?.let {
            hideNumberServiceId = "${it.productId}"
            fastItemAdapter.add(ItemBlockNumber().withData(it))
        }

        // An empty requested id means the post-connection SKU query only caches details and does
        // not launch a purchase.
        setupBillingClient("")
        binding.progressLayout.showContent()
    }

    /**
     * Shows the full-screen loader when nothing is listed yet or a refresh is pending. Otherwise
     * it shows a progress dialog over the existing plans. REFRESH_PREMIUM is set true in onDestroy
     * and false in showPackages.
     */
    override fun showLoading() {
        if (fastItemAdapter.isEmpty() || PremiumFragment.REFRESH_PREMIUM) {
            binding.progressLayout.showLoading()
        } else {
            showProgress(R.string.text_please_wait)
        }
    }

    /**
     * With an empty list, it shows an inline error whose Try Again button calls getPackages.
     * Otherwise it shows an alert dialog. One exact English no-network message is swapped for the
     * localized text_no_network_found; any other message is shown as given.
     */
    override fun showError(msg: String) {
        hideProgress()

        if (fastItemAdapter.isEmpty()) {
            val errorMsg =
                if (msg == "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again") {
                    getString(R.string.text_no_network_found)
                } else {
                    msg
                }
            binding.progressLayout.showError(
                icon = R.drawable.ic_error,
                title = getString(R.string.title_oops),
                message = errorMsg,
                buttonText = getString(R.string.btn_try_again)
            ) { viewModel.getPackages() }
        } else {
            // Skips the alert when one with the same tag is already showing, so repeated errors do
            // not stack dialogs.
            if (supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) return
            runOnUiThread {
                supportFragmentManager.apply {
                    AlertDialog.newInstance(
                        alertType = 2,
                        title = getString(R.string.title_oops),
                        message = if (msg == "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again") {
                            getString(R.string.text_no_network_found)
                        } else {
                            msg
                        },
                        positiveButton = getString(R.string.btn_okay),
                        negativeButton = getString(R.string.btn_cancel)
                    ).show(this, AlertDialog.TAG)
                }
            }
        }
    }

    /*show Error of restore sub*/
    override fun showErrorRestore(msg: String) {
        // The view model's message is not used; the fixed restore_sub_canceled text is shown
        // instead.
        showRestoreError()
    }

    /**
     * A single-button success dialog whose OK routes to onAlertSubmitClick.
     */
    override fun showMessage(msg: String) {
        hideProgress()
        supportFragmentManager.apply {
            AlertDialog.newInstance(
                alertType = 0,
                title = getString(R.string.title_success),
                message = msg,
                positiveButton = getString(R.string.btn_okay),
                negativeButton = null
            ).setAlertDialogSubmitListener(this@PremiumActivity).show(this, AlertDialog.TAG)
        }
    }

    /**
     * Logs a purchase analytics event and shows fixed congratulation text. msg is not used; Go to
     * Search triggers onAlertSubmitClick and Cancel triggers onCancelClick.
     */
    override fun showMessagePurchaseSuccess(msg: String) {
        hideProgress()

        customEvent.purchasedPremium()

        supportFragmentManager.apply {
            AlertDialog.newInstance(
                alertType = 0,
                title = getString(R.string.title_congratulations),
                message = getString(R.string.purchase_success),
                positiveButton = getString(R.string.btn_go_to_search),
                negativeButton = getString(R.string.btn_cancel)
            ).setAlertDialogSubmitListener(this@PremiumActivity).show(this, AlertDialog.TAG)
        }
    }

    /**
     * Same dialog shape as the purchase success dialog, but with restore text. Neither msg nor
     * updatePremiumStatus is read here.
     */
    override fun showMessageRestoreSuccess(msg: String, updatePremiumStatus: Boolean) {
        hideProgress()
        supportFragmentManager.apply {
            AlertDialog.newInstance(
                alertType = 0,
                title = getString(R.string.title_success),
                message = getString(R.string.restore_success),
                positiveButton = getString(R.string.btn_go_to_search),
                negativeButton = getString(R.string.btn_cancel)
            ).setAlertDialogSubmitListener(this@PremiumActivity).show(this, AlertDialog.TAG)
        }
    }

    private fun setListeners() {
        binding.btnRestore.setOnClickListener(this)
        binding.btnPay.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
    }

    /*For hiding the close button for few seconds*/
    private fun setShowCloseButtonTimer() {
        // Runs 4000 ms with a 1000 ms tick that does nothing; only onFinish matters, and it
        // reveals the close button.
        closeButtonTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                runOnUiThread { showCloseButton() }
            }
        }
        closeButtonTimer?.start()
    }

    private fun initViewModel() {
        // The navigator must be attached before getPackages, because results come back through its
        // callbacks such as showPackages or showError.
        viewModel.attachNavigator(this)
        viewModel.getPackages()
    }

    private fun initAdapter() {
        binding.rvPackages.run {
            adapter = fastItemAdapter
            layoutManager = LinearLayoutManager(this@PremiumActivity)
        }

        // Each hook fires only for its own item type and only on the view its onBind returns.
        fastItemAdapter.addEventHooks(
            listOf(
                onHideNumberClick,
                onConsContainerPlan,
                onSeeAllPremiumFeatures
            )
        )
    }

    /**
     * Builds a new client with pending purchases enabled and this activity as purchase listener.
     * When setup returns 0 (OK), it queries SKU details and forwards requestedSkuId, so a Pay tap
     * made before the connection still continues to the purchase. A disconnect is only logged,
     * with no reconnect.
     */
    private fun setupBillingClient(requestedSkuId: String) {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: BillingResult) {
                Log.d(TAG, "responseCode: $responseCode")
                if (responseCode.responseCode == 0) {
                    Log.d(TAG, "Connection OK")
                    getSkuList(requestedSkuId)
                } else Log.d(TAG, "Connection $responseCode")
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "Connection DISCONNECTED")
            }
        })
    }

    /**
     * Queries subscription details for every id in skuListSubs, but only while the client is
     * ready.
     */
    fun getSkuList(sku: String = "") {
        if (billingClient != null && billingClient?.isReady == true) {
            val query = SkuDetailsParams.newBuilder()
                .setSkusList(skuListSubs)
                .setType(BillingClient.SkuType.SUBS).build()
            // The lambda's skuDetailsList shadows the field, which is why the append goes through
            // this.skuDetailsList.
            billingClient?.querySkuDetailsAsync(query) { responseCode, skuDetailsList ->
                if (responseCode.responseCode == 0) {
                    Log.d(TAG, "SUBS responseCode: $responseCode")
                    Log.d(TAG, "SUBS skuDetailsList: $skuDetailsList")
                    skuDetailsList?.let {
                        this.skuDetailsList.addAll(it)
                    }
                    // A non-empty sku means this query came from subscribe, so the purchase
                    // resumes once the details are cached.
                    if (sku.isNotEmpty()) subscribe(sku)
                } else Log.d(TAG, "SUBS > Can't querySkuDetailsAsync: $responseCode")
            }
        } else {
            println("Billing Client not ready")
        }
    }

    /**
     * Three paths. If there is no ready client, or no cached details, it reconnects with the sku,
     * and getSkuList calls back into subscribe after the query. Otherwise it launches the flow for
     * the matching SkuDetails. When nothing matches, billingFlowParams is null, nothing launches,
     * and "Failed: null" is logged.
     */
    private fun subscribe(sku: String) {
        Log.d(
            TAG, "subscribe sku >> $sku, " +
                    "skuDetailsList size >> ${skuDetailsList.size}"
        )
        selectedProductId = sku
        Log.d(
            TAG, "billingClient != null >> ${billingClient != null}, " +
                    " billingClient?.isReady >> ${billingClient?.isReady}"
        )
        if (billingClient == null || billingClient?.isReady == false) {
            setupBillingClient(sku)
        } else {
            if (skuDetailsList.isNullOrEmpty()) {
                setupBillingClient(sku)
            } else {
                val skuDetails = skuDetailsList.find { it.sku == sku }
                Log.d(TAG, "From skuDetailsLis: ${skuDetails?.sku}")
                val billingFlowParams = skuDetailsList.find {
                    it.sku == sku
                }?.let {
                    BillingFlowParams.newBuilder()
                        .setSkuDetails(it)
                        .build()
                }
                val responseCode = billingFlowParams?.let {
                    billingClient?.launchBillingFlow(this, it)
                }
                // A response code of 0 only means the purchase screen opened; the outcome arrives
                // later in onPurchasesUpdated.
                val isSuccess = responseCode != null && responseCode.responseCode == 0
                Log.d(TAG, if (isSuccess) "Success: $responseCode" else "Failed: $responseCode")
            }
        }
    }

    /**
     * Shows progress and stops early when offline. Otherwise it reads subscription purchase
     * history and reports the newest record to the view model as a restore. If the history is
     * empty or the call fails, the progress is hidden and an error is shown.
     */
    private fun restorePurchase() {
        showProgress(R.string.restore_your_subscription)
        if (!isNetworkConnected()) {
            showErrorMsg(getString(R.string.text_no_network_found))
            return
        }
        billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { responseCode, purchases ->
            if (responseCode.responseCode == 0 && purchases != null && purchases.isNotEmpty()) {
                val purchase = purchases.sortedBy { it.purchaseTime }.last()
                // The product id is parsed with Gson from the record's originalJson into
                // PurchaseOriginalJson, not taken from selectedProductId.
                val purchaseJson: PurchaseOriginalJson = Gson().fromJson(
                    purchase.originalJson,
                    PurchaseOriginalJson::class.java
                )
                // A restore is sent with an empty orderId, state "0" and restore = true,
                // unlike a fresh purchase.
                viewModel.purchase(
                    orderId = "",
                    packageName = packageName,
                    productId = purchaseJson.productId,
                    purchaseTime = purchase.purchaseTime.toString(),
                    purchaseState = "0",
                    developerPayload = purchase.developerPayload,
                    purchaseToken = purchase.purchaseToken,
                    restore = true,
                )
            } else {
                hideProgress()
                // Network state is checked again so that the error tells a lost connection apart
                // from a failed or empty restore.
                val message = if (isNetworkConnected()) {
                    getString(R.string.restore_sub_faild)
                } else {
                    getString(R.string.text_no_network_found)
                }
                showErrorMsg(message)
            }
        }
    }

    /*for show old error msg with ok and cancel button*/
    private fun showErrorMsg(msg: String) {
        // Runs on the UI thread, hides progress, and returns without showing anything when an
        // alert with the same tag already exists.
        runOnUiThread {
            hideProgress()
            with(supportFragmentManager) {
                if (findFragmentByTag(AlertDialog.TAG) != null) return@runOnUiThread
                AlertDialog.newInstance(
                    alertType = 2,
                    title = getString(R.string.title_oops),
                    message = msg,
                    positiveButton = getString(R.string.btn_okay),
                    negativeButton = getString(R.string.btn_cancel)
                ).show(this, AlertDialog.TAG)
            }
        }
    }

    /**
     * Shows at most one features dialog at a time. An IllegalStateException from the fragment
     * transaction is swallowed, so the tap does nothing rather than crashing.
     */
    private fun showPremiumFeatures() {
        try {
            if (supportFragmentManager.findFragmentByTag(PremiumFeaturesDialog.TAG) != null) return
            PremiumFeaturesDialog.newInstance().show(
                supportFragmentManager.beginTransaction(),
                PremiumFeaturesDialog.TAG
            )
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Sets static sync and refresh flags exposed by the history, search, settings, contact details
     * and search screens, after a purchase or restore result is accepted.
     */
    private fun syncHomeData() {
        HistoryFragment.SYNC_HISTORY = true
        HistoryFragment.REFRESH_HISTORY = true
        SearchFragment.REFRESH_HISTORY = true
        SearchFragment.SYNC_USER = true
        SettingsFragment.SYNC_USER = true
        ContactDetailsActivity.REFRESH = true
        SearchActivity.REFRESH = true
    }

    /*It will show the back/close button
    * * This is called by a time handler*/
    private fun showCloseButton() {
        binding.btnClose.setVisible()
    }

    /*this method handle error and progress*/
    private fun showRestoreError() {
        // Same guard as showErrorMsg: it posts to the UI thread, hides progress, and returns when
        // an alert with the same tag is already shown.
        runOnUiThread {

            hideProgress()

            with(supportFragmentManager) {
                if (findFragmentByTag(AlertDialog.TAG) != null) return@runOnUiThread
                AlertDialog.newInstance(
                    alertType = 2,
                    title = getString(R.string.title_oops),
                    message = getString(R.string.restore_sub_canceled),
                    positiveButton = getString(R.string.btn_okay),
                    negativeButton = getString(R.string.btn_cancel)
                ).show(this, AlertDialog.TAG)
            }
        }
    }

    companion object {
        private const val TAG = "PremiumActivity"
        /**
         * True from bindView until onDestroy; it is public, so other classes can check whether
         * this screen is alive.
         */
        var isActive = false
    }
}
