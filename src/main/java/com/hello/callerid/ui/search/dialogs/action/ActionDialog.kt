/*
 * Shows a bottom sheet of actions for one phone number, built either from a full search result
 * passed as a serializable contact or from a bare number and name passed as strings. onViewCreated
 * attaches the view model as navigator, reads the arguments into the phoneNumber, contactName,
 * countryCode and contact fields, then fills a three-column grid whose items carry integer action
 * ids that the click listener dispatches on. Those fields feed every action: calling, messaging,
 * copying, searching, suggesting a name, opening history, reporting spam through the view model,
 * and blocking or unblocking against the local ObjectBox store of BlockedContact. View model
 * callbacks come back through the navigator overrides, which show the loading dialog, an error
 * alert or a success toast.
 */
package com.hello.callerid.ui.search.dialogs.action

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.base.ui.alert.types.TypesDialog
import com.hello.callerid.application.extinsions.addContact
import com.hello.callerid.application.extinsions.copy
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.isValidEmailAddress
import com.hello.callerid.application.extinsions.sendEmail
import com.hello.callerid.application.extinsions.sendSmsMessage
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setTextViewDrawableColor
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.startCall
import com.hello.callerid.application.helpers.WhatsAppUtils
import com.hello.callerid.data.BlockedContact
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.databinding.DialogUserActionsBinding
import com.hello.callerid.ui.contactCallHistory.ContactCallHistoryActivity
import com.hello.callerid.ui.hideNumber.HideNumberDialog
import com.hello.callerid.ui.search.SearchActivity
import com.hello.callerid.ui.search.items.ItemAction
import com.hello.callerid.ui.suggest.SuggestActivity
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import io.objectbox.Box

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the view model's navigator so it can drive loading, error and success UI, and as an
 * AlertDialogListener whose submit callback just dismisses the sheet.
 */
class ActionDialog : BottomSheetDialogFragment(),
    ActionNavigator, AlertDialog.AlertDialogListener {

    /**
     * Only used to record lastCopiedText when the phone number, not the name, is copied.
     */
    private val pref: PrefsManager by inject()

    private val progressDialog: Dialog by lazy { // Loading dialog, created lazily

        // Needs an attached context, so the first access must happen while the fragment is
        // attached; hideProgress in onDestroyView also triggers creation if the dialog was never
        // shown.
        val dialog = Dialog(requireContext()) // Create a new dialog

        dialog.setCancelable(false) // Disable outside click

        dialog.setContentView(R.layout.dialog_loading) // Setting content view

        // Full screen width, with the height fitted to the loading layout.
        dialog.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // A transparent window background leaves only the layout's own drawing visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog // Return the dialog
    }

    private var _binding: DialogUserActionsBinding? = null // View binding
    /**
     * Non-null accessor over _binding; any use before onCreateView assigns it throws, so view work
     * must run from onViewCreated or later.
     */
    private val binding get() = _binding!!

    /**
     * Filled once per view in setActionsData; each item's third value is the action id read by the
     * click listener.
     */
    private val fastItemAdapter = FastItemAdapter<ItemAction>() // Actions adapter

    /**
     * Either contact.international in contact mode or the raw argument string in number mode,
     * where it may be empty.
     */
    private var phoneNumber = "" // Local Data member

    private var contactName = "" // Local Data member

    /**
     * The contact's ISO code, or the device default in number mode; passed to getPhone to
     * normalize phoneNumber.
     */
    private var countryCode = "" // Local Data member

    /**
     * Null in number mode, which hides the contact-only actions and changes how spam, unblock and
     * insights identify the number.
     */
    private var contact: ContactSearch? = null // Local Data member

    /**
     * Index into contact.names selecting the name shown, scored and offered for suggestion; only
     * read from arguments in contact mode.
     */
    private var indexOfName = 0 // Local Data member

    /**
     * When true, the insights action (id 12) is left out of the grid.
     */
    private var hideInsights = false

    /**
     * Only the number-mode factory stores it, so contact mode reads the default 0; handed to the
     * block dialog and to the listener on unblock so the caller can update that row.
     */
    private var itemPosition = 0 // Item number position

    private val viewModel: ActionViewModel<ActionNavigator> by viewModel() // Injected ViewModel

    /**
     * Optional; set through setUpdateContactDetailsListener and told about refreshes and unblocks.
     */
    private var updateContactDetailsListener: UpdateContactDetailsListener? =
        null // Update contact details listener

    companion object {

        val TAG = ActionDialog::class.java.simpleName

        /**
         * The presence of BUNDLE_CONTACT alone decides in getBundleData which mode the sheet runs
         * in.
         */
        private const val BUNDLE_CONTACT = "bundle_contact"
        private const val BUNDLE_INDEX_OF_NAME = "index_of_name"
        private const val BUNDLE_PHONE_NUMBER = "bundle_phone_number"
        private const val BUNDLE_CONTACT_NAME = "bundle_contact_name"
        private const val BUNDLE_HIDE_INSIGHTS = "bundle_hide_insights"
        private const val BUNDLE_ITEM_POSITION = "bundle_item_position"

        /**
         * Contact mode: the whole search result plus the index of the name to present.
         */
        fun newInstance(
            contact: ContactSearch?,
            indexOfName: Int = 0,
            hideInsights: Boolean = false
        ): ActionDialog {
            return ActionDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(BUNDLE_CONTACT, contact)
                bundle.putInt(BUNDLE_INDEX_OF_NAME, indexOfName)
                bundle.putBoolean(BUNDLE_HIDE_INSIGHTS, hideInsights)
                arguments = bundle
            }
        }

        /**
         * Number mode: only a raw number and display name, so contact stays null, email and
         * suggest-name are omitted, and search-by-number is offered instead.
         */
        fun newInstance(
            phoneNumber: String? = "", contactName: String? = "",
            hideInsights: Boolean = false, itemPosition: Int = 0
        ): ActionDialog {
            return ActionDialog().apply {
                val bundle = Bundle()
                bundle.putString(BUNDLE_PHONE_NUMBER, phoneNumber)
                bundle.putString(BUNDLE_CONTACT_NAME, contactName)
                bundle.putBoolean(BUNDLE_HIDE_INSIGHTS, hideInsights)
                bundle.putInt(BUNDLE_ITEM_POSITION, itemPosition)
                arguments = bundle
            }
        }
    }



    private fun showReportSpamDialog() {
        // Copies the fields into locals so the confirmation reports the values current when the
        // alert opened; a contact is reported by id, a bare number by its international form.
        val contact = contact
        val number = phoneNumber
        val code = countryCode

        // Shown in the activity's fragment manager, so the confirmation can outlive this sheet.
        requireActivity().supportFragmentManager.let { it1 ->
            AlertDialog.newInstance(
                3,
                getString(R.string.title_confirm),
                getString(R.string.text_are_you_sure_report_spam),
                positiveButton = getString(R.string.btn_report),
                negativeButton = getString(R.string.btn_not_sure)
            ).setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener {

                override fun onAlertSubmitClick() {
                    if (contact != null) {
                        viewModel.addToSpam(contact.id)
                    } else viewModel.addToSpam(number.getPhone(code).internationalNumber)
                }
            })
                .show(it1, AlertDialog.TAG)
        }
    }

    private fun getBundleData() {
        // Must run after binding exists, since both branches toggle the trust-score block and the
        // subtitle.
        if (arguments != null && arguments?.containsKey(BUNDLE_CONTACT) == true) {
            // Contact mode assumes the stored contact is non-null and that indexOfName is a valid
            // index into names; otherwise the !! or the list access throws.
            contact = arguments?.getSerializable(BUNDLE_CONTACT) as ContactSearch?
            indexOfName = arguments?.getInt(BUNDLE_INDEX_OF_NAME, 0) ?: 0

            phoneNumber = contact!!.international
            // Line breaks inside a name are flattened to spaces so the title stays on one line.
            contactName = contact!!.names[indexOfName].name.replace("\n", " ")
            countryCode = contact!!.isoCode

            // The trust score exists only for contact mode; number mode hides that block and shows
            // the plain subtitle instead.
            handleTrustScore()

            binding.lnTrustScore.setVisible()
            binding.tvUserAction.setGone()
        } else {
            phoneNumber = arguments?.getString(BUNDLE_PHONE_NUMBER) ?: ""
            contactName = arguments?.getString(BUNDLE_CONTACT_NAME) ?: ""
            // No contact ISO code is available here, so numbers are parsed with the device default
            // country.
            countryCode = requireContext().defaultDeviceCountryCode()

            // A missing name, or a name equal to the number, means the title shows digits; forcing
            // left-to-right keeps them in order under right-to-left locales.
            if (contactName.isEmpty() || phoneNumber == contactName) {
                binding.tvUserName.textDirection = View.TEXT_DIRECTION_LTR
            }
            binding.lnTrustScore.setGone()
            binding.tvUserAction.setVisible()
        }

        // Read in both modes, unlike itemPosition, which only number mode sets.
        hideInsights = arguments?.getBoolean(BUNDLE_HIDE_INSIGHTS, false) ?: false
        itemPosition = arguments?.getInt(BUNDLE_ITEM_POSITION) ?: 0

        // Title falls back from name to number; if both are empty the layout's own text stays.
        if (contactName.isNotEmpty()) {
            binding.tvUserName.text = contactName
        } else if (phoneNumber.isNotEmpty()) binding.tvUserName.text = phoneNumber
    }

    private fun handleTrustScore() {
        // Score is this name's count relative to the most reported name
        val contactTemp = contact!!
        // The highest count among all names is the 100% reference; the null fallback only applies
        // to an empty names list.
        val max = contactTemp.names.maxOfOrNull { it.count } ?: 1
        // Example: counts 3, 10 and 6 with indexOfName 0 give 3 / 10 = 0.3.
        val difference = contactTemp.names[indexOfName].count.toFloat() / max
        val similarityResId: Int
        // Bands: below 0.25 is low, 0.25 up to but not including 0.5 is medium, and everything
        // else is most popular, so 0.3 lands in the medium band.
        if (difference < 0.25) {
            binding.tvPopular.setTextViewDrawableColor(R.color.colorLowPopular)
            similarityResId = R.string.text_not_well_popular
        } else if (difference >= 0.25 && difference < 0.5) {
            binding.tvPopular.setTextViewDrawableColor(R.color.colorMedPopular)
            similarityResId = R.string.text_less_popular
        } else {
            binding.tvPopular.setTextViewDrawableColor(R.color.colorMostPopular)
            similarityResId = R.string.text_most_popular
        }

        binding.tvPopular.text = getString(similarityResId)

        // "#.#" with English symbols always uses a dot and drops a trailing zero, so 30.0 prints
        // as 30 in any locale.
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
        // Percentage of the top count: 3 of 10 gives 30.0, 1 of 3 gives 33.333…
        var score = (contactTemp.names[indexOfName].count * 100).toDouble() / max
        // Rounding through the decimal string of the double avoids binary artifacts; HALF_UP to
        // one place turns 33.333… into 33.3 and 66.666… into 66.7.
        score = BigDecimal(score.toString()).setScale(1, RoundingMode.HALF_UP).toDouble()
        val scoreStr = df.format(score)
        // Appends the percent sign, giving for example "33.3%".
        binding.tvTrustScore.text = String.format("%s%s", scoreStr.toString(), "%")
    }

    private fun initAdapter() {
        binding.rvActions.adapter = fastItemAdapter
        // Three items per row; setActionsData then adds them in display order.
        binding.rvActions.layoutManager = GridLayoutManager(requireContext(), 3)
        setActionsData()
        setAdapterListeners()
    }

    private fun initViewModel() {
        // Runs first in onViewCreated so navigator callbacks have a target before any action can
        // call the view model.
        viewModel.attachNavigator(this)
    }

    /**
     * Always added: call, message, save, copy, hide, report spam and block or unblock.
     * Conditional: WhatsApp when either WhatsApp app is installed, email when a valid address
     * exists, insights unless hidden, search-by-number only in number mode with a number,
     * search-by-name when a name exists, and suggest-name only in contact mode.
     */
    private fun setActionsData() {
        fastItemAdapter.add(ItemAction().withData(
            getString(R.string.action_call_this_number), R.drawable.ic_call_number,
            1
        ))
        fastItemAdapter.add(ItemAction().withData(
            getString(R.string.action_send_message), R.drawable.ic_message,
            11
        ))
        if (WhatsAppUtils.whatsAppInstalledOrNot(requireContext()) || WhatsAppUtils.whatsApp4bInstalledOrNot(requireContext())) fastItemAdapter.add(ItemAction().withData(
            getString(R.string.action_whatsapp_message), R.drawable.ic_whatsapp,
            4
        ))
        // A null contact or null email list makes this false, so the email item needs at least one
        // address passing isValidEmailAddress.
        if (contact?.emails?.any { it.email.isValidEmailAddress() } == true) fastItemAdapter.add(ItemAction().withData(
            getString(R.string.action_send_email), R.drawable.ic_send_email,
            6
        ))
        fastItemAdapter.add(ItemAction().withData(
            getString(R.string.action_save_to_contact), R.drawable.ic_savetocontacts,
            3
        ))
        if (!hideInsights) {
            fastItemAdapter.add(ItemAction().withData(
                getString(R.string.action_insights), R.drawable.ic_graph,
                12
            ))
        }
        if (phoneNumber.isNotEmpty() && contact == null) {
            fastItemAdapter.add(ItemAction().withData(
                getString(R.string.action_search_for_number),
                R.drawable.ic_searchbyname, 10
            ))
        }
        if (contactName.isNotEmpty()) {
            fastItemAdapter.add(ItemAction().withData(
                getString(R.string.action_search_by_name),
                R.drawable.ic_searchbyname, 0
            ))
        }
        fastItemAdapter.add(ItemAction().withData(
            getString(R.string.action_copy), R.drawable.ic_copytoclip,
            2
        ))
        if (contact != null) {
            fastItemAdapter.add(ItemAction().withData(
                getString(R.string.action_sugget_name), R.drawable.ic_suggest_edit,
                9
            ))
        }
        fastItemAdapter.add(ItemAction().withData(
            getString(R.string.action_hide_number), R.drawable.ic_hide_this_no,
            5
        ))
        fastItemAdapter.add(ItemAction().withData(
            getString(R.string.action_report_spam), R.drawable.ic_report_spam,
            7
        ))

        // Spaces are stripped on both sides because stored numbers and the normalized
        // international form may be spaced differently; a match flips the label to unblock.
        val isBlocked =
            blockedNumbers().any {
                it.phone.replace(
                    " ",
                    ""
                ) == phoneNumber.getPhone(countryCode).internationalNumber.replace(" ", "")
            }

        fastItemAdapter.add(ItemAction().withData(
            getString(if (isBlocked) R.string.action_un_block_number else R.string.action_block_number),
            R.drawable.ic_block_number,
            8
        ))
    }

    private fun setAdapterListeners() {
        // Action types are the ids given in setActionsData
        fastItemAdapter.onClickListener = { _, _, item, _ ->
            when (item.actionType) {
                // Each branch except 7, and 6 with several addresses, dismisses the sheet itself.
                0 -> {

                    val intent = SearchActivity.newIntentName(contactName, countryCode)
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            SearchActivity::class.java
                        ).putExtras(intent)
                    )

                    dismiss()
                }
                1 -> {
                    // Dials the raw phoneNumber, not the normalized international form.
                    requireActivity().startCall(phoneNumber)
                    dismiss()
                }
                2 -> {
                    // Dismisses before the copy chooser opens; showCopyTypes catches the
                    // IllegalStateException that requireActivity throws once the fragment is
                    // detached.
                    dismiss()
                    showCopyTypes()
                }

                3 -> {
                    requireActivity().addContact(phoneNumber, contactName, countryCode, "")
                    dismiss()
                }
                4 -> {
                    // WhatsApp gets the normalized international number rather than the raw input.
                    WhatsAppUtils.openWhatsApp(
                        requireActivity(),
                        phoneNumber.getPhone(countryCode).internationalNumber
                    )
                    dismiss()
                }
                5 -> {
                    // The hide dialog takes the national number and its ISO code separately, both
                    // taken from the parsed phone.
                    HideNumberDialog.newInstance(
                        phoneNumber.getPhone(countryCode).number,
                        phoneNumber.getPhone(countryCode).iso
                    )
                        .show(requireActivity().supportFragmentManager, "HideNumberDialog")
                    dismiss()
                }
                6 -> {
                    // A single address is used directly, several are offered in a list
                    if (contact!!.emails != null && contact!!.emails!!.size == 1) {
                        // Action 6 is offered only when some address is valid, so a one-entry list
                        // holds that valid address.
                        requireActivity().sendEmail(contact!!.emails?.first()?.email ?: "")
                        dismiss()
                    } else {
                        // showEmailsDialog dismisses the sheet itself before listing the
                        // addresses.
                        showEmailsDialog()
                    }
                }
                7 -> {

                    // No dismiss here: the sheet stays open while the view model works, and
                    // showMessage or showError closes or explains it afterwards.
                    val contactData = contact
                    if (contactData != null) {
                        viewModel.addToSpam(contactData.id)
                    } else {
                        viewModel.addToSpam(phoneNumber.getPhone(countryCode).internationalNumber)
                    }
                }
                8 -> {

                    val contactData = contact
                    // Re-reads the store on click instead of trusting the label built earlier, so
                    // the branch matches the current block list.
                    val isBlocked =
                        blockedNumbers().any {
                            it.phone.replace(
                                " ",
                                ""
                            ) == phoneNumber.getPhone(countryCode).internationalNumber.replace(
                                " ",
                                ""
                            )
                        }

                    if (isBlocked) {

                        // Unblocking happens immediately, without confirmation.
                        unBlockNumber()
                        dismiss()
                    } else {
                        // Blocking goes through the confirmation dialog, which receives the
                        // contact and itemPosition so the caller can update the matching row.
                        HideNumberDialog.newInstanceBlockNumber(
                            isBlockDirectly = true,
                            isToConfirm = true,
                            number = phoneNumber.getPhone(countryCode).internationalNumber,
                            name = contactName,
                            contactSearch = contactData,
                            position = itemPosition
                        )
                            .show(requireActivity().supportFragmentManager, "HideNumberDialog")

                        dismiss()
                    }
                }
                9 -> {
                    // Action 9 is offered only in contact mode; if names is null the sheet just
                    // closes without starting anything.
                    val names = contact?.names?.get(indexOfName)
                    if (names != null) {
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                SuggestActivity::class.java
                            ).putExtras(
                                SuggestActivity.newIntent(names.id, names.name.replace("\n", " "))
                            )
                        )
                    }
                    dismiss()
                }
                10 -> {
                    // Searches with the ISO code of the parsed number rather than the raw
                    // countryCode.
                    val intent = SearchActivity.newIntentNumber(
                        phoneNumber,
                        phoneNumber.getPhone(countryCode).iso
                    )
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            SearchActivity::class.java
                        ).putExtras(intent)
                    )
                    dismiss()
                }
                11 -> {
                    // Like calling, messaging uses the raw phoneNumber.
                    requireActivity().sendSmsMessage(phoneNumber)
                    dismiss()
                }

                12 -> {


                    // Contact mode passes the whole contact and name index to the history screen;
                    // number mode passes only the number and display name.
                    requireActivity().startActivity(
                        if (contact != null) {
                            Intent(
                                requireActivity(),
                                ContactCallHistoryActivity::class.java
                            ).putExtras(
                                ContactCallHistoryActivity.newIntent(
                                    contact,
                                    indexOfName
                                )
                            )
                        } else {
                            Intent(
                                requireActivity(),
                                ContactCallHistoryActivity::class.java
                            ).putExtras(
                                ContactCallHistoryActivity.newIntent(
                                    phoneNumber,
                                    contactName
                                )
                            )
                        }
                    )

                    dismiss()
                }
            }
            true
        }
    }

    private fun showCopyTypes() {
        // requireActivity and getString throw IllegalStateException once the fragment is detached;
        // that case is swallowed and nothing is copied.
        try {
            // With no distinct name only the number is worth copying, so it is copied directly
            // with no chooser.
            if (phoneNumber == contactName || contactName.isEmpty()) {
                pref.lastCopiedText = phoneNumber
                requireActivity().copy(phoneNumber)
                dismiss()
            } else {
                // An existing TypesDialog means a chooser is already open, for example after a
                // double tap, so no second one is added.
                if (requireActivity().supportFragmentManager.findFragmentByTag(TypesDialog.TAG) != null) {
                    return
                } else {

                    TypesDialog.newInstance(
                        arrayListOf(phoneNumber, contactName),
                        getString(R.string.text_copy)
                    )
                        .setDialogTypesListener(object : TypesDialog.DialogTypesListener {
                            override fun onTypeClick(
                                type: String,
                                position: Int
                            ) {
                                // Position 0 is the first list entry, phoneNumber; only a copied
                                // number updates lastCopiedText.
                                if (position == 0) {
                                    pref.lastCopiedText = phoneNumber
                                    // Copies through the application object, which does not depend
                                    // on this already dismissed fragment still being attached.
                                    BaseApplication.instance.copy(phoneNumber)
                                } else {
                                    BaseApplication.instance.copy(contactName)
                                }

                                dismiss()
                            }
                        })
                        .show(
                            requireActivity()
                                .supportFragmentManager.beginTransaction(),
                            TypesDialog.TAG
                        )
                }
            }
        } catch (e: IllegalStateException) {
        }
    }

    private fun showEmailsDialog() {
        try {
            // Dismisses first and captures the activity immediately, so the listener can still
            // send mail after the sheet is gone.
            dismiss()
            val activity = requireActivity()
            val collection = contact?.emails?.map { it.email }
            collection?.let {
                val list: ArrayList<String> = ArrayList()
                // Invalid addresses are dropped, so the chooser lists only addresses that pass
                // isValidEmailAddress.
                it.forEach { item ->
                    if (item.isValidEmailAddress()) {
                        list.add(item)
                    }
                }
                if (activity.supportFragmentManager.findFragmentByTag(TypesDialog.TAG) != null) {
                    return
                } else {

                    TypesDialog.newInstance(list, getString(R.string.text_send_email_to))
                        .setDialogTypesListener(object : TypesDialog.DialogTypesListener {
                            override fun onTypeClick(type: String, position: Int) {
                                // type is the chosen address string from the list.
                                activity.sendEmail(type)
                                dismiss()
                            }
                        })
                        .show(
                            requireActivity()
                                .supportFragmentManager.beginTransaction(),
                            TypesDialog.TAG
                        )
                }
            }
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * This is reached only from action 8 after isBlocked was found true.
     */
    private fun unBlockNumber() {
        // Contact mode looks up contact.international directly; number mode first normalizes
        // phoneNumber; a missing entry falls back to id 0.
        if (contact != null) {
            val contactTemp = contact!!
            unBlockNumber(getBlockedNumber(contactTemp.international)?.id ?: 0L,contactTemp.international)

        } else {
            unBlockNumber(getBlockedNumber(phoneNumber.getPhone(countryCode).internationalNumber)?.id ?: 0L,phoneNumber.getPhone(countryCode).internationalNumber)

        }

        // After removal the caller is told which row changed, and the sync event is sent through
        // the application object.
        updateContactDetailsListener?.onUnBlockedNumber(itemPosition)
        BaseApplication.instance.sendEvent("action_sync_block_number")
    }

    fun blockNumber(name : String, phone: String, note : String?, label : String?, showToast : Boolean = true) {
        // Called from outside this sheet; the toast needs the fragment attached because it uses
        // requireContext.
        val box: Box<BlockedContact> =
            BaseApplication.instance.boxStore.boxFor(BlockedContact::class.java)

        // Inserts only when no stored phone matches with spaces ignored, so repeated calls add no
        // duplicates; the toast still shows either way.
        val isBlocked =
            blockedNumbers().any {
                it.phone.replace(
                    " ",
                    ""
                ) == phone.replace(" ", "")
            }

        if (!isBlocked)
            box.put(
                BlockedContact(
                    name = name,
                    phone = phone,
                    note = note, label = label
                )
            )

        if (showToast)
                Toast.makeText(
                    requireContext(),
                    getString(R.string.number_blocked, phone), Toast.LENGTH_LONG
                ).show()
    }

    fun blockedNumbers(): MutableList<BlockedContact> {

        // Returns every stored entry; all callers filter this list in memory.
        val box: Box<BlockedContact> =
            BaseApplication.instance.boxStore.boxFor(BlockedContact::class.java)

        return box.all
    }

    fun getBlockedNumber(phone: String): BlockedContact? {

        val box: Box<BlockedContact> =
            BaseApplication.instance.boxStore.boxFor(BlockedContact::class.java)

        // Returns null when no entry matches.
        return box.all.firstOrNull {
            // Matches with spaces ignored on both sides, as every block check here does.
            it.phone.replace(
                " ",
                ""
            ) == phone.replace(" ", "")
        }
    }

    /**
     * @param id : blocked entry id
     * @param phone : phone number
     * removes the number from the local block list
     * */

    fun unBlockNumber(id: Long, phone: String, showToast : Boolean = true) {

        val box: Box<BlockedContact> =
            BaseApplication.instance.boxStore.boxFor(BlockedContact::class.java)

        // Removal is by id alone; phone only fills in the toast text.
        box.remove(id)
        if (showToast)
            Toast.makeText(
                requireContext(),
                getString(R.string.number_unblocked, phone), Toast.LENGTH_LONG
            ).show()
    }

    //region dialog utils

    private fun showErrorAlert(message: String) {
        // Closes any loading dialog first so the alert is not hidden behind it.
        hideProgress()
        var message = message
        // Only this exact English text is replaced with the localized no-network string; any other
        // message is shown as given.
        if (message == "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again") {
            message = getString(R.string.text_no_network_found)
        }

        // Shown in the child fragment manager, so the alert belongs to this sheet.
        childFragmentManager.let { it1 ->
            AlertDialog.newInstance(
                2, getString(R.string.title_oops),
                message, positiveButton = getString(R.string.btn_okay), negativeButton = getString(
                    R.string.btn_cancel
                )
            ).show(it1, AlertDialog.TAG)
        }
    }


    fun showProgress(@StringRes textResId: Int) {
        // Sets the message before showing, so a reused dialog never flashes the previous text.
        progressDialog.findViewById<TextView>(R.id.tvLoadingMessage)?.text = getString(textResId)
        progressDialog.show() // Show dialog
    }

    fun hideProgress() {
        progressDialog.dismiss()
    }

    //endregion

    //region lifecycle

    override fun onDestroyView() {
        // Closes the loading dialog before the view goes so it does not outlive the sheet.
        hideProgress()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the bottom
        // sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.ActionBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Once shown the sheet opens fully expanded; skipping the collapsed state makes a swipe
        // down hide it instead of stopping halfway.
        dialog.setOnShowListener { di: DialogInterface ->
            (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                .let { bottomSheet ->
                    val behaviour = BottomSheetBehavior.from(bottomSheet)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    behaviour.skipCollapsed = true
                    behaviour.isHideable = true
                }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without a parent; the bottom sheet dialog supplies the container.
        _binding = DialogUserActionsBinding.inflate(LayoutInflater.from(context))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // Order matters: getBundleData fills the fields that initAdapter reads, so reversing them
        // would build the grid from empty values.
        getBundleData()
        initAdapter()
        binding.btnBack.setOnClickListener { dismiss() }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setUpdateContactDetailsListener(updateContactDetailsListener: UpdateContactDetailsListener): ActionDialog {
        this.updateContactDetailsListener = updateContactDetailsListener
        return this@ActionDialog
    }

    //endregion

    //region view model navigator

    override fun onAlertSubmitClick() {
        dismiss()
    }

    override fun showLoading() {
        showProgress(R.string.text_please_wait)
    }

    override fun showError(messageRes: Int) {
        // Resolves the resource, then goes through the string overload so both share one path.
        showError(getString(messageRes))
    }

    override fun showError(message: String) {
        // runOnUiThread lets this be called from any thread while the alert is still built on the
        // main thread.
        requireActivity().runOnUiThread { showErrorAlert(message) }
    }

    override fun successResponse() {
    }

    override fun showMessage(messageRes: Int) {
    }

    override fun showMessage(message: String) {
        // Whatever the message, this shows the spam-report success text, asks the listener to
        // refresh and dismisses the sheet.
        hideProgress()
        Toast.makeText(
            requireContext(),
            getString(R.string.report_as_spam_success), Toast.LENGTH_LONG
        ).show()
        updateContactDetailsListener?.refreshContactData()
        dismiss()
    }

    //endregion

    interface UpdateContactDetailsListener {
        /**
         * Each method has an empty default, so implementers override only the callbacks they need.
         */
        fun refreshContactData() {}

        fun onBlockedNumber(itemPosition: Int) {}

        fun onUnBlockedNumber(itemPosition: Int) {}
    }

}
