/*
 * A dialog that works in one of two modes, chosen by whether the arguments hold
 * BUNDLE_BLOCK_NUMBER. Without that key it hides a number: it connects a Play Billing client,
 * fills in the number passed in, validates the typed number, and asks the view model to hide it.
 * If the view model reports too few points, a purchase flow starts. The purchase is acknowledged,
 * reported back, and consumed, and then the hide request is sent again. With the key it blocks a
 * number, may report it as spam, notifies the listener and closes. The view model answers through
 * the HideNumberNavigator callbacks below, so every callback first checks isAdded.
 */
package com.hello.callerid.ui.hideNumber

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.ui.BaseDialogFragment
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.isValidMobileNumber
import com.hello.callerid.application.extinsions.hideKeyboard
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.shake
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.databinding.DialogHideNumberBinding
import com.hello.callerid.ui.countries.CountriesPickerActivity
import com.elvalia.croppylib.util.extensions.showKeyboard
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click handler for its own buttons, the navigator for its view model and the purchase
 * listener for its own BillingClient.
 */
class HideNumberDialog : BaseDialogFragment<DialogHideNumberBinding>(
    DialogHideNumberBinding::inflate
), View.OnClickListener, HideNumberNavigator, PurchasesUpdatedListener {

    val pref: PrefsManager by inject()
    /**
     * Set by the keyboard visibility listener and read before hiding the keyboard or showing it in
     * onStart.
     */
    private var isKeyboardShown = false
    /**
     * Holds the handle for the single keyboard listener so that a new registration or onDestroy
     * can remove it.
     */
    private var keyboardUnregistrar: Unregistrar? = null
    /**
     * Filled by getSkuList after each successful query and never cleared; subscribe uses the first
     * entry whose sku matches.
     */
    private val skuDetailsList = mutableListOf<SkuDetails>()
    /**
     * Set to the first purchase history record, if any, and used for its purchase time.
     */
    private var purchaseHistoryRecord: PurchaseHistoryRecord? = null
    private val viewModel: HideNumberViewModel<HideNumberNavigator> by viewModel()
    /**
     * Holds the number being hidden or blocked; it changes from raw typed text to the
     * international form on the block path.
     */
    private var phoneNumber: String = ""
    private var name: String = ""
    private var country: String = ""
    /**
     * Optional callback, set through setBlockNumberListener, that is told which list position was
     * blocked.
     */
    private var blockNumberListener: BlockNumberListener? = null

    /**
     * The single in-app product queried and bought; subscribe overwrites it with the sku it is
     * given.
     */
    private var selectedProductId: String = "hide_number_service"
    /**
     * Stays null in block mode, because only hide mode calls setupBillingClient.
     */
    private var billingClient: BillingClient? = null

    override fun bindView(savedInstanceState: Bundle?) {
        isActive = true
        initCcp()
        initViewModel()
        // Mode depends on whether the key exists, not on its value, so newInstanceBlockNumber
        // always selects block mode, even with isBlockDirectly false. Null arguments give null ==
        // false, which is false, so they also take the block branch.
        if (arguments?.containsKey(BUNDLE_BLOCK_NUMBER) == false) {
            setupBillingClient()
            getBundleData()
        } else {
            updateBlockNumberUI()
        }
        setListeners()
        initKeyboardEvent()
    }

    private fun blockNumberAndReport() {
        // A contact passed in decides which identity is blocked and reported. Without one, the
        // name falls back to the number and spam is reported with the blocked phoneNumber. With
        // one, its international number is blocked and spam is reported by contact.id.
        when (val contact = arguments?.getSerializable(BUNDLE_CONTACT) as ContactSearch?) {
            // With no name passed in, the number is used as the display name, so name "" and
            // phoneNumber "0791234567" block under the label "0791234567".
            null -> {
                blockNumber(
                    if (name.isEmpty()) phoneNumber else name,
                    phoneNumber,
                    null,
                    null
                )
                if (binding.checkReportSpam.isChecked)
                    viewModel.addToSpam(phoneNumber)
            }
            else -> {
                blockNumber(
                    contact.getUserName(),
                    contact.international,
                    null,
                    contact.user?.imageUrl.orEmpty()
                )
                if (binding.checkReportSpam.isChecked)
                    viewModel.addToSpam(contact.id)
            }
        }

        // Position falls back to 0 when the arguments are missing or hold no position.
        blockNumberListener?.onNumberBlocked(arguments?.getInt(BUNDLE_POSITION, 0) ?: 0, isBlocked = true)
        // Broadcasts a sync event after the block, and the dialog then closes whether or not spam
        // was reported.
        BaseApplication.getInstance().sendEvent("action_sync_block_number")
        dismiss()
    }

    /**
     * Used only in hide mode, to fill in the number and country given to newInstance.
     */
    private fun getBundleData() {
        phoneNumber = arguments?.getString(BUNDLE_NUMBER).orEmpty()
        country = arguments?.getString(BUNDLE_COUNTRY).orEmpty()

        // An empty number leaves the country from initCcp, which is the current country stored in
        // prefs.
        if (phoneNumber.isNotEmpty()) {
            binding.ccp.setCountryForNameCode(country)
            binding.etPhone.setText(phoneNumber)
        }

    }

    /**
     * Sets the picker's image base URL and default country from prefs before any argument can
     * override the country.
     */
    private fun initCcp() {
        binding.ccp.setBaseImageUrl(pref.getBaseApiUrl())
        binding.ccp.setCountryForNameCode(pref.getCurrentCountry())
    }

    private fun initKeyboardEvent() {
        // Removes any earlier registration first, so a repeated bindView leaves only one listener
        // that writes isKeyboardShown.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity()) {
            isKeyboardShown = it
        }
    }

    private fun initViewModel() {
        viewModel.attachNavigator(this)
    }

    private fun setListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.viewCcp.setOnClickListener(this)
    }

    /**
     * Builds a new client each time it is called, with this dialog as the purchase listener, and
     * then connects it.
     */
    private fun setupBillingClient(sku: String = "") {
        billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases()
            .setListener(this)
            .build()

        // Product details and purchase history are loaded only after a successful connection, so
        // they arrive asynchronously after bindView returns.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "Connection DISCONNECTED")
            }

            override fun onBillingSetupFinished(billingResponseCode: BillingResult) {
                Log.d(TAG, "responseCode: $billingResponseCode")
                if (billingResponseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "Connection OK")
                    // getSkuList queries selectedProductId, not the sku argument.
                    getSkuList(sku)
                    getLastProducts()
                } else Log.d(TAG, "Connection $billingResponseCode")
            }

        })
    }

    /**
     * Block mode shows the spam checkbox and renames the submit button. It also reads the number
     * and name now, because the confirm path in makeBlockNumber uses them without any typed input.
     */
    private fun updateBlockNumberUI() {
        binding.checkReportSpam.setVisible()
        binding.btnSubmit.text = getString(R.string.action_block)
        phoneNumber = arguments?.getString(BUNDLE_NUMBER).orEmpty()
        name = arguments?.getString(BUNDLE_NAME).orEmpty()

        // In confirm mode the phone input row is hidden and the message shows the number passed
        // in.
        if (arguments?.getBoolean(BUNDLE_TO_CONFIRM) == true) {
            binding.tvTitle.text = getString(R.string.confirm_block_a_number)
            binding.tvMessage.text = getString(R.string.block_a_number_desc_2, arguments?.getString(BUNDLE_NUMBER))
            binding.lnPhoneNumber.setGone()
        } else {
            binding.tvTitle.text = getString(R.string.block_a_number)
            binding.tvMessage.text = getString(R.string.block_a_number_desc)
        }

    }

    /**
     * Runs only in block mode, when submit is clicked.
     */
    private fun makeBlockNumber() {
        // A confirmed number is blocked as it is
        if (arguments?.getBoolean(BUNDLE_TO_CONFIRM) == true) {
            blockNumberAndReport()
            return
        }

        // Otherwise the typed number is validated first
        phoneNumber = binding.etPhone.text.toString()
        if (phoneNumber.isEmpty()) {
            binding.etPhone.shake()
        } else {
            // Validation uses the country currently selected in the picker, so changing the
            // country can change the result for the same digits.
            val countryCode = binding.ccp.selectedCountryNameCode
            if (!phoneNumber.isValidMobileNumber(countryCode))
                binding.etPhone.error = getString(R.string.error_invalid_phone_number)
            else {
                // The typed number is replaced by its international form before blocking, so the
                // block uses the country-qualified number.
                phoneNumber =
                    phoneNumber.getPhone(binding.ccp.selectedCountryNameCode).internationalNumber
                blockNumberAndReport()
            }
        }
    }

    /**
     * Runs the same empty and valid checks as the block path, but sends the raw typed text and the
     * country code to the view model without converting it.
     */
    private fun hideNumber() {
        phoneNumber = binding.etPhone.text.toString()
        if (phoneNumber.isEmpty())
            binding.etPhone.shake()
        else {
            val countryCode = binding.ccp.selectedCountryNameCode
            if (!phoneNumber.isValidMobileNumber(countryCode))
                binding.etPhone.error = getString(R.string.error_invalid_phone_number)
            else viewModel.requestHideNumber(phoneNumber, binding.ccp.selectedCountryNameCode)
        }
    }

    /**
     * Results of launchBillingFlow arrive here. Nothing happens unless the response is OK and the
     * list is non-null and not empty.
     */
    override fun onPurchasesUpdated(
        responseCode: BillingResult,
        listPurchase: List<Purchase>?
    ) {

        if (listPurchase != null && responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            if (listPurchase.isNotEmpty()) {
                // Only purchased items that are not yet acknowledged are acknowledged here, and
                // the result is only logged.
                listPurchase.forEach { purchase ->
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)

                        billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                            Log.d(TAG, "acknowledgePurchase: ${it.responseCode}")
                        }
                        with(purchase) {
                            Log.d(
                                TAG,
                                "Purchase Info >> " +
                                        "orderId: ${this.orderId}" +
                                        ", packageName: ${this.packageName}" +
                                        ", ProductId: $selectedProductId" +
                                        ", purchaseTime: ${this.purchaseTime}" +
                                        ",purchaseState: ${this.purchaseState}" +
                                        ", developerPayload: ${this.developerPayload}" +
                                        ", purchaseToken: ${this.purchaseToken}"
                            )

                        }
                    }
                    // Runs for every purchase in the list, whatever its state. It reports
                    // selectedProductId as the product, and the time and state as strings.
                    viewModel.purchase(
                        purchase.orderId,
                        purchase.packageName,
                        selectedProductId,
                        purchase.purchaseTime.toString(),
                        purchase.purchaseState.toString(),
                        purchase.developerPayload,
                        purchase.purchaseToken,
                        true
                    )
                }
            }
        }

    }

    /**
     * Called when points run out. It starts a purchase of the given sku once the client is
     * connected and its details are loaded.
     */
    private fun subscribe(sku: String) {
        Log.d(TAG, "subscribe sku >> $sku, skuDetailsList size >> ${skuDetailsList.size}")
        selectedProductId = sku
        Log.d(
            TAG,
            "billingClient != null >> ${billingClient != null},  billingClient?.isReady >> ${billingClient?.isReady}"
        )

        // A missing or disconnected client is rebuilt, and the purchase is not launched in this
        // call.
        if (billingClient != null && billingClient?.isReady == true) {
            // If the client is ready but no details are loaded, reconnecting reloads them in
            // onBillingSetupFinished. This call then returns without launching the flow.
            if (skuDetailsList.isEmpty()) {
                setupBillingClient(sku)
                return
            }

            // If no loaded detail matches the sku, the params stay null, no flow launches, and the
            // log shows "Failed: null".
            val skuDetailsParams = skuDetailsList.firstOrNull {
                it.sku == sku
            }?.let {
                BillingFlowParams.newBuilder()
                    .setSkuDetails(it)
                    .build()
            }

            // Launch the billing flow
            val responseCode = skuDetailsParams?.let {
                // Only the launch result is logged here; the outcome of the purchase arrives later
                // in onPurchasesUpdated.
                billingClient?.launchBillingFlow(
                    requireActivity(),
                    it
                )
            }

            Log.d(
                TAG,
                if (responseCode?.responseCode == BillingClient.BillingResponseCode.OK)
                    "Success: ${responseCode.responseCode}"
                else "Failed: ${responseCode?.responseCode}"
            )

        } else {
            setupBillingClient(sku)
        }

    }

    /**
     * Asks for one INAPP product, selectedProductId, and appends the results, so each reconnect
     * can add another copy.
     */
    fun getSkuList(sku: String = "") {
        if (billingClient != null && billingClient?.isReady == true) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(mutableListOf(selectedProductId))
                .setType(BillingClient.SkuType.INAPP)
                .build()

            // The list is filled in the callback, so subscribe only sees it after this query has
            // finished.
            billingClient?.querySkuDetailsAsync(params) { responseCode, list ->
                if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "InApp responseCode: $responseCode")
                    Log.d(TAG, "InApp responseCode: $list")
                    list?.toList()?.let { skuDetailsList.addAll(it) }
                } else {
                    Log.d(TAG, "InApp > Can't querySkuDetailsAsync: $responseCode")
                }
            }

        } else {
            println("Billing Client not ready")
        }
    }

    /**
     * Reads the INAPP purchase history and reports only the first record, list[0], to the view
     * model.
     */
    fun getLastProducts() {
        billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { responseCode, list ->
            if (responseCode.responseCode == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty()) {
                val record = list[0]
                purchaseHistoryRecord = record
                record?.let {
                    /**
                     * The product id is passed in place of an order id, the app package name in
                     * place of the purchase package, and the state as the fixed string "1".
                     */
                    viewModel.purchase(
                        selectedProductId,
                        requireActivity().packageName,
                        selectedProductId,
                        purchaseHistoryRecord?.purchaseTime.toString(),
                        "1",
                        it.developerPayload,
                        it.purchaseToken,
                        true
                    )
                }
            }
        }

    }

    /**
     * Handles only the country picker result. Without an ISO code extra, the device's default
     * country is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_COUNTRY && resultCode == Activity.RESULT_OK) {
            binding.ccp.setCountryForNameCode(
                data?.getStringExtra(BUNDLE_ISO_CODE) ?: requireContext().defaultDeviceCountryCode()
            )
            // Puts focus back on the number field after the picker returns.
            binding.etPhone.requestFocus()
        }
    }

    /**
     * The view id decides the action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnSubmit.id -> {
                // Submit uses the same key-presence test as bindView to choose between blocking
                // and hiding.
                if (arguments?.containsKey(BUNDLE_BLOCK_NUMBER) == true)
                    makeBlockNumber()
                else hideNumber()
            }
            binding.viewCcp.id -> {
                // The keyboard is hidden only if it is shown, before the picker opens or the
                // dialog closes.
                if (isKeyboardShown)
                    hideKeyboard()
                startActivityForResult(
                    Intent(requireContext(), CountriesPickerActivity::class.java),
                    REQUEST_CODE_COUNTRY
                )
            }
            binding.btnCancel.id -> {
                if (isKeyboardShown)
                    hideKeyboard()
                dismiss()
            }
        }
    }

    /**
     * The resize input mode lets the window shrink when the keyboard opens, so the input and
     * buttons stay visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

    /**
     * Clears the view model by hand, removes the keyboard listener and resets the shared isActive
     * flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        isActive = false
    }

    /**
     * Ignores the message. It hides the progress indicator and starts buying selectedProductId,
     * which ends in showSuccessPurchaseHideNumberService.
     */
    override fun onHaveNoEnoughPointsToHideNumber(message: String) {
        if (!isAdded) return
        hideProgress()
        subscribe(selectedProductId)
    }


    override fun showLoading() {
        if (!isAdded) return
        showProgress(R.string.text_please_wait)
    }

    /**
     * Ignores the message and shows a success text built from phoneNumber. Pressing OK also closes
     * this dialog.
     */
    override fun showMessage(message: String) {
        if (!isAdded) return
        hideProgress()
        AlertDialog.newInstance(
            0,
            getString(R.string.title_success),
            getString(R.string.success_hide_number, phoneNumber),
            getString(R.string.btn_okay),
            null
        ).setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener {
            override fun onAlertSubmitClick() {
                dismiss()
            }
        }).show(childFragmentManager, AlertDialog.TAG)
    }

    /**
     * Shows a fixed "already hidden" success alert, and pressing OK closes the dialog.
     */
    override fun showNumberAlreadyHidden(message: String) {
        if (!isAdded) return
        hideProgress()
        AlertDialog.newInstance(
            0,
            getString(R.string.title_success),
            getString(R.string.number_already_hidden),
            getString(R.string.btn_okay),
            null
        ).setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener {
            override fun onAlertSubmitClick() {
                dismiss()
            }
        }).show(childFragmentManager, AlertDialog.TAG)
    }

    /**
     * Called after the view model has recorded a purchase. The token is acknowledged and then
     * consumed, so the same in-app product can be bought again next time.
     */
    override fun showSuccessPurchaseHideNumberService(
        purchaseToken: String,
        isRequestHiddenNumber: Boolean
    ) {
        if (!isAdded) return
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)

        // Both billing calls do nothing when billingClient is null, and their results are only
        // logged.
        billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) {
            Log.d(TAG, "acknowledgePurchase: ${it.responseCode}")
        }

        val consumableAcknowledgeResponseListener = ConsumeResponseListener { billingResult, _ ->
            Log.d(TAG, "consumeAsync: ${billingResult.responseCode}")
        }

        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()


        billingClient?.consumeAsync(consumeParams, consumableAcknowledgeResponseListener)

        // Repeats the hide request with the number and country still in the dialog, finishing the
        // action that ran out of points.
        if (isRequestHiddenNumber) {
            viewModel.requestHideNumber(phoneNumber, binding.ccp.selectedCountryNameCode)
        }
    }

    /**
     * Runs on the UI thread because the caller may be on another thread. It skips the alert if one
     * with the same tag is already shown.
     */
    override fun showErrorNumberNotFound(string: String) {
        if (!isAdded) return
        requireActivity().runOnUiThread {
            hideProgress()

            if (childFragmentManager.findFragmentByTag(AlertDialog.TAG) != null)
                return@runOnUiThread

            childFragmentManager.let {
                AlertDialog.newInstance(
                    2,
                    getString(R.string.title_oops),
                    getString(R.string.number_not_found),
                    getString(R.string.btn_okay),
                    getString(R.string.btn_cancel)
                ).show(it, AlertDialog.TAG)
            }
        }
    }

    /**
     * Uses the same UI-thread and duplicate-alert checks as showErrorNumberNotFound.
     */
    override fun showError(message: String) {
        if (!isAdded) return
        requireActivity().runOnUiThread {
            hideProgress()
            if (childFragmentManager.findFragmentByTag(AlertDialog.TAG) != null)
                return@runOnUiThread

            childFragmentManager.let {
                // One exact English no-connection message, compared without regard to case, is
                // replaced with a localized string; any other message is shown as it is.
                AlertDialog.newInstance(
                    2,
                    getString(R.string.title_oops),
                    if (message.equals(
                            "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                            ignoreCase = true
                        )
                    ) getString(R.string.text_no_network_found) else message,
                    getString(R.string.btn_okay),
                    getString(R.string.btn_cancel)
                ).show(it, AlertDialog.TAG)
            }
        }
    }

    /**
     * Hide mode has no BUNDLE_TO_CONFIRM, so getBoolean returns false and the number field gets
     * focus. Confirm mode hides the field, so nothing is focused.
     */
    override fun onStart() {
        super.onStart()
        if (arguments?.getBoolean(BUNDLE_TO_CONFIRM, false) == false) {
            binding.etPhone.requestFocus()
            // The keyboard opens only when no number has been filled in and it is not already
            // showing.
            if (phoneNumber.isEmpty() && !isKeyboardShown) {
                binding.etPhone.showKeyboard()
            }
        }
    }


    /**
     * The bundle keys are private, so the arguments are built only through the factory methods
     * below.
     */
    companion object {
        const val TAG = "HideNumberDialog"

        /**
         * Shared by every instance. bindView sets it and onDestroy clears it, so other code can
         * check whether one of these dialogs is alive.
         */
        var isActive = false

        private const val BUNDLE_ISO_CODE = "bundle_iso_code"
        private const val BUNDLE_COUNTRY = "bundle_country"
        private const val BUNDLE_NUMBER = "bundle_number"
        private const val BUNDLE_TO_CONFIRM = "bundle_to_confirm"
        private const val BUNDLE_CONTACT = "bundle_contact"
        private const val BUNDLE_BLOCK_NUMBER = "bundle_block_number"
        private const val BUNDLE_NAME = "bundle_name"
        private const val BUNDLE_POSITION = "bundle_position"
        /**
         * Identifies the country picker result in onActivityResult.
         */
        private const val REQUEST_CODE_COUNTRY = 10

        /**
         * Builds the hide-mode dialog; the number can be empty, and the user then types one.
         */
        fun newInstance(
            number: String,
            country: String
        ): HideNumberDialog {
            val holdReleaseCallDialog = HideNumberDialog()
            val args = Bundle()

            args.putString(BUNDLE_COUNTRY, country)
            args.putString(BUNDLE_NUMBER, number)

            // A non-cancelable dialog ignores back presses and outside touches, so it closes only
            // through dismiss() in this class.
            holdReleaseCallDialog.isCancelable = false
            holdReleaseCallDialog.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            holdReleaseCallDialog.arguments = args

            return holdReleaseCallDialog
        }

        /**
         * Builds the block-mode dialog. The contact, if given, takes precedence over the number
         * and name in blockNumberAndReport.
         */
        fun newInstanceBlockNumber(
            isBlockDirectly: Boolean,
            isToConfirm: Boolean,
            number: String?,
            name: String?,
            contactSearch: ContactSearch?,
            position: Int = 0
        ): HideNumberDialog {
            val holdReleaseCallDialog = HideNumberDialog()
            val args = Bundle()

            // Any value here switches to block mode, because the code checks only whether the key
            // exists.
            args.putBoolean(BUNDLE_BLOCK_NUMBER, isBlockDirectly)
            args.putString(BUNDLE_NAME, name)
            args.putBoolean(BUNDLE_TO_CONFIRM, isToConfirm)
            args.putSerializable(BUNDLE_CONTACT, contactSearch)
            args.putString(BUNDLE_NUMBER, number)
            args.putInt(BUNDLE_POSITION, position)

            holdReleaseCallDialog.isCancelable = false
            holdReleaseCallDialog.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            holdReleaseCallDialog.arguments = args

            return holdReleaseCallDialog
        }
    }

    /**
     * Returns this so a call can be chained onto a factory method.
     */
    fun setBlockNumberListener(blockNumberListener: BlockNumberListener?): HideNumberDialog {
        this.blockNumberListener = blockNumberListener
        return this
    }


    /**
     * Receives the list position from the arguments, and isBlocked is always true.
     */
    interface BlockNumberListener {
        fun onNumberBlocked(position: Int, isBlocked: Boolean)
    }
}
