/*
 * Shows the details of one contact as a list of FastAdapter rows and routes taps on those rows to
 * calls, messages, email, WhatsApp, blocking, sharing and several dialogs. The contact comes from
 * the intent in one of two ways. A serialized model is drawn at once, while an id is passed to the
 * view model, which answers through the ContactDetailsNavigator callbacks here. setContactDateInUi
 * appends rows in a fixed order, and translation, block-state and ad callbacks later patch rows at
 * hard-coded positions, so that order is shared state. bindView must prepare the adapter and
 * attach the navigator before the intent is read.
 */
package com.hello.callerid.ui.contactDetails

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.base.ui.alert.types.TypesDialog
import com.hello.callerid.application.extinsions.AdsManager
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.isEmpty
import com.hello.callerid.application.extinsions.isValidEmailAddress
import com.hello.callerid.application.extinsions.sendEmail
import com.hello.callerid.application.extinsions.sendSmsMessage
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.shareContact
import com.hello.callerid.application.extinsions.showDialogFragment
import com.hello.callerid.application.extinsions.startCall
import com.hello.callerid.application.helpers.WhatsAppUtils
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.data.remote.models.response.Email
import com.hello.callerid.data.remote.models.response.Name
import com.hello.callerid.databinding.ActivityContactDetailsBinding
import com.hello.callerid.ui.contactDetails.dialogs.AddNameOrEmailDialog
import com.hello.callerid.ui.contactDetails.dialogs.TranslateDialog
import com.hello.callerid.ui.contactDetails.items.ContactDetailsNavigator
import com.hello.callerid.ui.contactDetails.items.ItemAddEmail
import com.hello.callerid.ui.contactDetails.items.ItemDetailsBusiness
import com.hello.callerid.ui.contactDetails.items.ItemDetailsHeader
import com.hello.callerid.ui.contactDetails.items.ItemEmails
import com.hello.callerid.ui.contactDetails.items.ItemHiddenSocialAccounts
import com.hello.callerid.ui.contactDetails.items.ItemMostPopular
import com.hello.callerid.ui.contactDetails.items.ItemNames
import com.hello.callerid.ui.contactDetails.items.ItemReportNotASpam
import com.hello.callerid.ui.contactDetails.items.ItemShareContact
import com.hello.callerid.ui.contactDetails.items.ItemSocialAccounts
import com.hello.callerid.ui.hideNumber.HideNumberDialog
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.premium.PremiumActivity
import com.hello.callerid.ui.previewImage.PreviewImageDialogFragment
import com.hello.callerid.ui.search.dialogs.action.ActionDialog
import com.hello.callerid.ui.search.items.ItemBannerAd
import com.hello.callerid.ui.search.items.ItemBannerSmallAd
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Besides the navigator role, the activity is the listener for the translate, email-type,
 * add-name/email, alert, action and hide-number dialogs, so their results come back into the
 * methods below. Navigator callbacks that change views post that work through runOnUiThread;
 * showLoading touches views directly.
 */
class ContactDetailsActivity : BaseActivity<ActivityContactDetailsBinding>(ActivityContactDetailsBinding::inflate),
    View.OnClickListener, ContactDetailsNavigator, TranslateDialog.SelectLanguageListener,
    TypesDialog.DialogTypesListener, ItemNames.NameClickListener, AddNameOrEmailDialog.AddingDataListener,
    AlertDialog.AlertDialogListener, ActionDialog.UpdateContactDetailsListener,
    HideNumberDialog.BlockNumberListener {

    /**
     * Read from the intent in getBundleData. When true, the contact id is added to the history and
     * the value is copied into HomeActivity.JUST_IDENTIFY_CALLER.
     */
    private var cameFromSearch: Boolean = false

    private val viewModel: ContactDetailsViewModel<ContactDetailsNavigator> by viewModel()

    /**
     * Stays -1 until getBundleData runs. It is then the id reloaded by the error-retry button and
     * by onStart when REFRESH is set; the model path stores 0 when the model is null.
     */
    private var contactId: Int = -1
    /**
     * The model currently on screen, set from the intent or by showContactDetails. Most click
     * hooks and dialog results read ids and numbers from here rather than from the row that was
     * tapped.
     */
    private var contact: ContactSearch? = null

    /**
     * One adapter holds every row type. Other methods find rows by index, so the append order in
     * setContactDateInUi is what gives positions 0, 1, 2 and so on their meaning.
     */
    private val fastItemAdapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>> = FastItemAdapter()

    /**
     * The [AdView] that will display the banner ad.
     */
    private var adView: AdView? = null
    /**
     * The smaller banner view. loadBannerAdMobSmall creates it, and it is handed to the
     * ItemBannerSmallAd row once it has loaded.
     */
    private var adViewSmallAd: AdView? = null

    /**
     * A flag to know whether the banner ad view has finished loading or not.
     */
    private var bannerAdViewIsLoaded = false
    /**
     * When true, addAdSmallItem gives the already loaded view to the new row instead of creating
     * and requesting another banner.
     */
    private var bannerSmallAdViewIsLoaded = false

    /**
     * init fast adapter
     */
    private fun initAdapter() {
        // With no item animator, the many notifyItemChanged calls below redraw a row in place
        // without the default change animation.
        binding.rvContactDetails.apply {
            adapter = fastItemAdapter
            layoutManager = LinearLayoutManager(this@ContactDetailsActivity)
            itemAnimator = null
            setHasFixedSize(true)
            // Keeps up to 20 off-screen rows bound, so rows that hold ad views are not rebound
            // each time they scroll back in.
            setItemViewCacheSize(20)
        }
        // Each hook looks up its own view id inside every bound row. A row that has no such view
        // yields null from onBind and gets no listener, so one list serves all row types. btnCall
        // and btnCall2 are bound by two separate hooks that do the same thing.
        fastItemAdapter.addEventHooks(arrayListOf(
            onAddNameClick, onAddEmailClick,
            onAddNewEmailClick, onCallClick, onCallClick2, onMessageClick, onWhatsAppClick, onBlockClick,
            onEmailClick, onItemReportNotSpam, onShareContactClick, onItemUserImageClinic
        ))
    }

    private fun initViewModel() {
        viewModel.attachNavigator(this)
    }

    /**
     * get bundle data
     */
    private fun getBundleData() {
        // A missing extra counts as not coming from search.
        cameFromSearch = intent.getBooleanExtra(BUNDLE_CAME_FROM_SEARCH, false)
        // Id path: nothing is drawn yet. The view model loads the contact and the rows are built
        // when showContactDetails is called back.
        if (intent.hasExtra(BUNDLE_CONTACT_ID)) {
            contactId = intent.getIntExtra(BUNDLE_CONTACT_ID, 0)
            viewModel.getContactDetails(contactId)
            if (cameFromSearch) {
                viewModel.addToHistory(contactId)
            }
        } else {
            // Model path: rows are built at once from the serialized contact with no request. A
            // null model still produces the header, email, share and most-popular rows, and the
            // history entry then uses id 0.
            contact = intent.getSerializableExtra(BUNDLE_CONTACT) as ContactSearch?
            contactId = contact?.id ?: 0
            setContactDateInUi(contact)
            if (cameFromSearch) {
                viewModel.addToHistory(contact?.id ?: 0)
            }
        }
        // Written on every launch, so the shared flag always mirrors the most recent detail screen
        // that was opened.
        HomeActivity.JUST_IDENTIFY_CALLER = cameFromSearch
    }

    /**
     * callbacks for views events
     */
    private fun setListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.btnTranslate.setOnClickListener(this)
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id. A null view or any other id does nothing.
        when (view?.id) {
            binding.btnBack.id -> onBackPressed()
            binding.btnTranslate.id -> {
                showTranslateDialog()
            }
        }
    }

    /**
     * The model is stored before the UI work is posted, so click hooks see it right away. The
     * adapter is cleared before rebuilding, so a reload replaces the rows rather than appending a
     * second set after them.
     */
    override fun showContactDetails(contact: ContactSearch) {
        this.contact = contact
        runOnUiThread {
            fastItemAdapter.clear()
            binding.btnTranslate.setVisible()
            binding.progressLayout.showContent()
            setContactDateInUi(contact)
        }
    }

    /**
     * The branch depends on whether any rows exist. With an empty list, the error fills the
     * progress layout with a retry button that requests contactId again. With rows already shown,
     * they stay visible and an alert dialog is used instead. In both branches, the exact English
     * no-connection message, compared ignoring case, is swapped for the localized string; any
     * other message is shown as received.
     */
    override fun showError(errorMessage: String) {
        if (fastItemAdapter.isEmpty()) {
            // nothing shown yet, so show the error inside the layout with a retry button
            runOnUiThread {
                binding.progressLayout.showError(
                    R.drawable.ic_error,
                    getString(R.string.title_oops),
                    if (errorMessage.equals(
                            "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                            ignoreCase = true
                        )
                    ) getString(R.string.text_no_network_found) else errorMessage,
                    getString(R.string.btn_try_again)
                ) {
                    viewModel.getContactDetails(contactId)
                }
            }
        } else {
            runOnUiThread {
                hideProgress()
                // Skips the dialog when any alert with the shared tag is already showing, so
                // repeated failures do not stack dialogs.
                if (supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) return@runOnUiThread
                supportFragmentManager.let { it1 ->
                    AlertDialog.newInstance(
                        2,
                        getString(R.string.title_oops),
                        if (errorMessage.equals(
                                "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                                ignoreCase = true
                            )
                        ) getString(R.string.text_no_network_found) else errorMessage,
                        getString(R.string.btn_okay),
                        getString(R.string.btn_cancel)
                    ).show(it1, AlertDialog.TAG)
                }
            }
        }
    }

    /**
     * Offers the premium plans after a translate request is refused; submitting opens
     * PremiumActivity. Unlike showPremiumDialog, it does not first look for an alert that is
     * already showing.
     */
    override fun showErrorNotEnoughPoints(errorMessage: String) {
        runOnUiThread {
            hideProgress()
            supportFragmentManager.let { it1 ->
                AlertDialog.newInstance(
                    8,
                    getString(R.string.text_upgrade_to_premium),
                    getString(R.string.text_translate_names_premium),
                    getString(R.string.btn_see_all_plans),
                    getString(R.string.btn_cancel)
                ).setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener {
                    override fun onAlertSubmitClick() {
                        startActivity(Intent(this@ContactDetailsActivity, PremiumActivity::class.java))
                    }
                }).show(it1, AlertDialog.TAG)
            }
        }
    }

    /**
     * Result of AddNameOrEmailDialog. The request goes to the loaded contact's id, or to 0 when no
     * contact is loaded.
     */
    override fun onAddName(name: String) {
        viewModel.addName(contact?.id ?: 0, name)
    }

    /**
     * Same as onAddName, but sends an email address.
     */
    override fun onAddEmail(email: String) {
        viewModel.addEmail(contact?.id ?: 0, email)
    }

    /**
     * Patches the existing rows in place instead of rebuilding the list. This keeps ad rows and
     * scroll position, but it relies on the row order from setContactDateInUi.
     */
    override fun showTranslatedNames(names: MutableList<Name>) {
        runOnUiThread {
            hideProgress()
            // The header is always the first row appended, so position 0 is checked for it.
            val item = fastItemAdapter.getItem(0)
            if (item is ItemDetailsHeader) {
                // For a business account, the highlighted name is moved to the entry whose text
                // equals the user's name. The search runs before _names is replaced, so it looks
                // in the old list. For example, if user.name matches the entry with id 7, nameId
                // becomes 7; for a non-business contact, nameId keeps its current value.
                var nameId = item.nameId
                if (item.contact?.isBusinessAccount == true) {
                    item.contact?.names?.firstOrNull {
                        it.name == (item.contact?.user?.name ?: "")
                    }?.let { nameId = it.id }
                }
                item.contact?._names = names
                item.nameId = nameId
                fastItemAdapter.notifyItemChanged(0)
            }
            // Only the first ItemNames row is refreshed. Nothing happens when the contact had no
            // names, because that row was never added.
            fastItemAdapter.adapterItems.firstOrNull { it is ItemNames }?.let { namesItem ->
                if (namesItem is ItemNames) {
                    namesItem.withData(
                        names, contact?.namesCount ?: 0, this,
                        !contact?.emails.isNullOrEmpty() ||
                                !contact?.links.isNullOrEmpty()
                    )
                }
                // position of the names item depends on the business item and the small ad item
                fastItemAdapter.notifyItemChanged(
                    when {
                        // Worked positions: for business and premium, header 0, business 1, names
                        // 2. For business and free, the small ad sits at 1, so names is at 3. For
                        // a free non-business user, header 0, small ad 1, names 2. For a premium
                        // non-business user, names follows the header at 1.
                        contact?.isBusinessAccount == true && pref.userData?.isUserPremium == true -> 2
                        contact?.isBusinessAccount == true && pref.userData?.isUserPremium == false -> 3
                        pref.userData?.isUserPremium == false -> 2
                        else -> 1
                    }
                )
            }
        }
    }

    override fun showMessage(msgRes: Int) {
        TODO("Not yet implemented")
    }

    override fun showError(msgRes: Int) {}


    /**
     * Confirms that an add request was received. The activity is the submit listener, and its
     * onAlertSubmitClick is empty, so OK only closes the dialog.
     */
    override fun showSuccessAddingData() {
        runOnUiThread {
            hideProgress()
            supportFragmentManager.let { it1 ->
                AlertDialog.newInstance(
                    0,
                    getString(R.string.title_success),
                    getString(R.string.we_recieved_your_adding_request),
                    getString(R.string.btn_okay),
                    null
                ).setAlertDialogSubmitListener(this).show(it1, AlertDialog.TAG)
            }
        }
    }

    /**
     * Uses the name or the email wording depending on addingName, and is skipped if an alert is
     * already showing.
     */
    override fun onReachToMaximumAdding(errorMessage: String, addingName: Boolean) {
        runOnUiThread {
            hideProgress()
            if (supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) return@runOnUiThread
            supportFragmentManager.let { it1 ->
                AlertDialog.newInstance(
                    1,
                    getString(R.string.title_oops),
                    if (addingName) getString(R.string.text_reach_maximum_adding_name)
                    else getString(R.string.text_reach_maximum_adding_email),
                    getString(R.string.btn_okay),
                    null
                ).show(it1, AlertDialog.TAG)
            }
        }
    }

    /**
     * The toast shows the fixed report-as-spam success string, and then the details are reloaded
     * through the two-argument getContactDetails with false. The reload is requested outside the
     * UI post, so it starts at once.
     */
    override fun showMessage(msg: String) {
        runOnUiThread {
            hideProgress()
            Toast.makeText(this, getString(R.string.report_as_spam_success), Toast.LENGTH_LONG).show()
        }
        contact?.let { viewModel.getContactDetails(it.id, false) }
    }

    /**
     * Called back after ActionDialog changes something. Runs the base handling first, then reloads
     * the loaded contact. Does nothing extra when no contact is loaded.
     */
    override fun refreshContactData() {
        super.refreshContactData()
        contact?.let { viewModel.getContactDetails(it.id, false) }
    }

    /**
     * Same reload pattern as showMessage, after a report-as-not-spam succeeds.
     */
    override fun showSuccessReportNotSpam() {
        runOnUiThread {
            hideProgress()
            Toast.makeText(this, getString(R.string.report_as_not_spam_success), Toast.LENGTH_LONG).show()
        }
        contact?.let { viewModel.getContactDetails(it.id, false) }
    }

    /**
     * With rows on screen, a progress dialog is shown over them so the content stays visible. On
     * an empty list, the whole layout switches to its loading state and the translate button is
     * hidden until showContactDetails shows it again.
     */
    override fun showLoading() {
        if (!fastItemAdapter.isEmpty()) {
            showProgress(R.string.text_please_wait)
        } else {
            binding.btnTranslate.setGone()
            binding.progressLayout.showLoading()
        }
    }

    /**
     * The ids passed in are not used. The blocked state is always recomputed from the stored
     * blocked numbers.
     */
    override fun onNumberBlocked(id: Int, blockFromAllProactive: Boolean) {
        updateBlockButton()
    }

    /**
     * The base class handles the block first, so blockedNumbers() already includes this number
     * when the header is rebuilt.
     */
    override fun onBlockedNumber(id: Int) {
        super.onBlockedNumber(id)
        updateBlockButton()
    }

    override fun onUnBlockedNumber(id: Int) {
        super.onUnBlockedNumber(id)
        updateBlockButton()
    }

    /**
     * Rebuilds the header's blocked flag by comparing numbers with all spaces removed; for
     * example, "12 34" and "1234" match. If position 0 is not a header, the safe cast skips the
     * update, but row 0 is still notified.
     */
    private fun updateBlockButton() {
        (fastItemAdapter.getItem(0) as? ItemDetailsHeader)?.withData(
            contact,
            blockedNumbers().any {
                it.phone?.replace(
                    " ",
                    ""
                ) == contact?.international?.replace(" ", "")
            })

        fastItemAdapter.notifyItemChanged(0)
    }

    /**
     * Reuses the premium upsell dialog with the wording for showing all tags.
     */
    override fun onMoreTagsForFreeClick() {
        showPremiumDialog(getString(R.string.text_show_all_tags_premium))
    }

    /**
     * Returns at once if any alert with the shared tag is showing. Otherwise it opens a plans
     * dialog whose submit starts PremiumActivity.
     */
    fun showPremiumDialog(errorMessage: String) {
        if (supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) return
        supportFragmentManager.let { it1 ->
            AlertDialog.newInstance(
                8,
                getString(R.string.text_this_is_premium_feature),
                errorMessage,
                getString(R.string.btn_see_all_plans),
                getString(R.string.btn_cancel)
            ).setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener {
                override fun onAlertSubmitClick() {
                    startActivity(Intent(this@ContactDetailsActivity, PremiumActivity::class.java))
                }
            }).show(it1, AlertDialog.TAG)
        }
    }

    override fun onBeforeLocaleChanged() {}

    override fun onAfterLocaleChanged() {}

    override fun successResponse() {}

    /**
     * show dialog of available or supported languages to choice from it for translation
     */
    private fun showTranslateDialog() {
        try {
            // The tag check stops a double tap from opening two language pickers.
            if (supportFragmentManager.findFragmentByTag(TranslateDialog.TAG) != null) return
            val ft = supportFragmentManager.beginTransaction()
            val dialogFragment = TranslateDialog.newInstance().setSelectLanguageListener(this)
            dialogFragment.show(ft, TranslateDialog.TAG)
        } catch (_: IllegalStateException) { }
    }

    /**
     * when language selected by user call this function
     */
    override fun onSelectLanguage(langCode: String) {
        // Translation is requested only while a contact is loaded. The chosen code and the contact
        // id go to the view model, which answers through showTranslatedNames or
        // showErrorNotEnoughPoints.
        contact?.let {
            viewModel.translate(contact?.id ?: 0, langCode)
        }
    }

    /**
     * Offers only the addresses that pass isValidEmailAddress. The dialog still opens if none
     * pass, but nothing opens when the contact or its email list is null.
     */
    private fun showEmailsDialog() {
        try {
            if (contact != null && contact?.emails != null) {
                val list = arrayListOf<String>()
                contact?.emails?.forEach {
                    if (it.email.isValidEmailAddress()) {
                        list.add(it.email)
                    }
                }
                if (supportFragmentManager.findFragmentByTag(TypesDialog.TAG) != null) return
                val ft = supportFragmentManager.beginTransaction()
                val dialogFragment =
                    TypesDialog.newInstance(list, getString(R.string.text_send_email_to))
                        .setDialogTypesListener(this)
                dialogFragment.show(ft, TypesDialog.TAG)
            }
        } catch (_: IllegalStateException) { }
    }

    /**
     * The clicked type is the address string itself, so it is passed straight on to the mail
     * sender.
     */
    override fun onTypeClick(type: String, position: Int) {
        sendEmail(type)
    }

    /**
     * Taps on the names row's add button open the add dialog in name mode.
     */
    private val onAddNameClick = object : ClickEventHook<ItemNames>() {
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemNames>,
            item: ItemNames
        ) {
            showAddDataDialog(isEmail = false)
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnAddName)
        }
    }

    /**
     * Shares the loaded contact; does nothing before one is loaded.
     */
    private val onShareContactClick = object : ClickEventHook<ItemShareContact>() {
        override fun onClick(
            v: View, position: Int,
            fastAdapter: FastAdapter<ItemShareContact>, item: ItemShareContact
        ) {
            contact?.let {
                shareContact(it)
            }
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.lnShareContact)
        }
    }

    /**
     * Both the emails row and the empty add-email row open the same dialog in email mode, each
     * through its own button id.
     */
    private val onAddEmailClick = object : ClickEventHook<ItemEmails>() {
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemEmails>,
            item: ItemEmails
        ) {
            showAddDataDialog(isEmail = true)
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnAddEmail)
        }
    }

    private val onAddNewEmailClick = object : ClickEventHook<ItemAddEmail>() {
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemAddEmail>,
            item: ItemAddEmail
        ) {
            showAddDataDialog(isEmail = true)
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnAddNewEmail)
        }
    }

    /**
     * Dials the number held by the tapped header row's contact, or an empty string when it has
     * none.
     */
    private val onCallClick = object : ClickEventHook<ItemDetailsHeader>() {
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemDetailsHeader>,
            item: ItemDetailsHeader
        ) {
            v.startAnimation(AnimationUtils.loadAnimation(this@ContactDetailsActivity, R.anim.scale))
            startCall(item.contact?.international ?: "")
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnCall)
        }
    }
    /**
     * Second call button in the header, with the same action as onCallClick.
     */
    private val onCallClick2 = object : ClickEventHook<ItemDetailsHeader>() {
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemDetailsHeader>,
            item: ItemDetailsHeader
        ) {
            v.startAnimation(AnimationUtils.loadAnimation(this@ContactDetailsActivity, R.anim.scale))
            startCall(item.contact?.international ?: "")
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnCall2)
        }
    }

    /**
     * Opens an SMS to the header contact's international number.
     */
    private val onMessageClick = object : ClickEventHook<ItemDetailsHeader>() {
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemDetailsHeader>,
            item: ItemDetailsHeader
        ) {
            v.startAnimation(AnimationUtils.loadAnimation(this@ContactDetailsActivity, R.anim.scale))
            sendSmsMessage(item.contact?.international ?: "")
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnMessage)
        }
    }

    /**
     * Opens the hide-number dialog for the loaded contact, with the activity as its listener, so
     * the result comes back through onNumberBlocked. No tag check is made here, so repeated taps
     * can open more than one.
     */
    private val onBlockClick = object : ClickEventHook<ItemDetailsHeader>() {
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemDetailsHeader>,
            item: ItemDetailsHeader
        ) {
            v.startAnimation(AnimationUtils.loadAnimation(this@ContactDetailsActivity, R.anim.scale))
            val ft = supportFragmentManager
            val dialogFragment = HideNumberDialog.newInstanceBlockNumber(
                true,
                true,
                contact?.international,
                contact?.getUserName(),
                contact,
                0
            ).setBlockNumberListener(this@ContactDetailsActivity)
            dialogFragment.show(ft, "HideNumberDialog")
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnBlock)
        }
    }

    /**
     * Each step is a null-checked let: no contact, no international number, a number getPhone
     * cannot parse, or no formatted international form each end the tap without any action.
     */
    private val onWhatsAppClick = object : ClickEventHook<ItemDetailsHeader>() {
        override fun onClick(
            v: View, position: Int,
            fastAdapter: FastAdapter<ItemDetailsHeader>, item: ItemDetailsHeader
        ) {
            v.startAnimation(AnimationUtils.loadAnimation(this@ContactDetailsActivity, R.anim.scale))
            contact?.let { contact ->
                contact.international?.let { tel ->
                    val phone = tel.getPhone(this@ContactDetailsActivity.contact?.isoCode ?: "")
                    phone?.let { phoneUtil ->
                        phoneUtil.internationalNumber?.let { number ->
                            WhatsAppUtils.openWhatsApp(
                                this@ContactDetailsActivity,
                                number
                            )
                        }
                    }
                }
            }
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnWhatsApp)
        }
    }

    /**
     * A single email is sent directly. Any other count opens the chooser, which stays closed when
     * the email list is null.
     */
    private val onEmailClick = object : ClickEventHook<ItemDetailsHeader>() {
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemDetailsHeader>,
            item: ItemDetailsHeader
        ) {
            v.startAnimation(AnimationUtils.loadAnimation(this@ContactDetailsActivity, R.anim.scale))
            if (item.contact?.emails?.size == 1) {
                sendEmail(
                    contact!!.emails?.first()?.email ?: ""
                )
            } else {
                showEmailsDialog()
            }
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnEmail)
        }
    }

    /**
     * when a name is clicked show the actions dialog for it
     */
    override fun onNameClickListener(name: Name, position: Int) {
        // The row's name is looked up in contact.names, whose order (by id) can differ from the
        // rows' (translated names are sorted by text). The raw position is used only when no
        // contact is loaded.
        showActionsDialog(contact?.names?.indexOfFirst { it.name == name.name } ?: position)
    }

    /**
     * show actions that can be taken on the selected name
     */
    private fun showActionsDialog(position: Int) {
        // Only one action dialog may be open at a time. Its result comes back through
        // refreshContactData.
        try {
            if (supportFragmentManager.findFragmentByTag(ActionDialog.TAG) != null) {
                return
            }
            val ft = supportFragmentManager.beginTransaction()
            // The position is an index into contact.names; it is -1 when the tapped name's text is
            // not found there, because indexOfFirst returns -1.
            val dialog = ActionDialog.newInstance(
                contact, position
            ).setUpdateContactDetailsListener(this)
            dialog.show(ft, ActionDialog.TAG)
        } catch (_: IllegalStateException) {
        }
    }

    /**
     * show adding new names or emails dialog
     */
    private fun showAddDataDialog(isEmail: Boolean) {
        // Guarded by tag and by the IllegalStateException catch, like the other dialogs. The
        // entered text returns through onAddName or onAddEmail.
        try {
            if (supportFragmentManager.findFragmentByTag(AddNameOrEmailDialog.TAG) != null) {
                return
            }
            val ft = supportFragmentManager.beginTransaction()
            val dialog = AddNameOrEmailDialog
                .newInstance(isEmail)
                .setAddingDataListener(this)
            dialog.show(ft, AddNameOrEmailDialog.TAG)
        } catch (_: IllegalStateException) {
        }
    }

    /**
     * Reports the id that was stored in the row when it was built, which is the contact id or 0.
     */
    private val onItemReportNotSpam = object : ClickEventHook<ItemReportNotASpam>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.tvReportNotASpam)
        }

        override fun onClick(
            v: View, position: Int,
            fastAdapter: FastAdapter<ItemReportNotASpam>, item: ItemReportNotASpam
        ) {
            viewModel.reportAsNotSpam(item.contactId)
        }
    }

    /**
     * Opens the image preview only when the contact has a non-empty image URL; taps on a
     * placeholder image are ignored.
     */
    private val onItemUserImageClinic = object : ClickEventHook<ItemDetailsHeader>() {
        override fun onClick(
            v: View, position: Int,
            fastAdapter: FastAdapter<ItemDetailsHeader>, item: ItemDetailsHeader
        ) {
            if (contact?.user?.imageUrl != null && contact?.user?.imageUrl?.isNotEmpty() == true) {
                showPreviewImage()
            }
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.ivUserImage)
        }
    }

    /**
     * The tag check keeps a single preview open.
     */
    fun showPreviewImage() {
        if (supportFragmentManager.findFragmentByTag(PreviewImageDialogFragment.TAG) == null) {
            showDialogFragment(
                supportFragmentManager,
                PreviewImageDialogFragment.newInstance(contact?.user?.imageUrl ?: ""),
                PreviewImageDialogFragment.TAG
            )
        }
    }

    /**
     * set contact model to  UI to be shown to screen
     */
    private fun setContactDateInUi(contact: ContactSearch?) {
        // Appends rows in a fixed order: header, small ad for free users, business info, names,
        // large ad for free users, emails or add-email, hidden or visible social links, share,
        // report-not-spam, and most popular. Other methods index rows by this order. The header's
        // blocked flag uses the same space-free number comparison as updateBlockButton.
        fastItemAdapter.add(
            ItemDetailsHeader()
            .withData(
            contact,
            blockedNumbers().any {
                it.phone?.replace(
                    " ",
                    ""
                ) == contact?.international?.replace(" ", "")
            }))
        // The ads are added only when userData exists and is not premium. A missing userData adds
        // no ad rows, which changes every later position.
        if (pref.userData?.isUserPremium == false) { // user not premium
            addAdSmallItem()
        }
        if (contact?.isBusinessAccount == true) {
            fastItemAdapter.add(ItemDetailsBusiness().withData(contact))
        }

        // The names row is added only when the contact has at least one name.
        if (!contact?.names.isNullOrEmpty()) {
            fastItemAdapter.add(ItemNames().withData(contact?.names!!,
                contact?.namesCount ?: 0, this,
                !contact?.emails.isNullOrEmpty() ||
                        !contact?.links.isNullOrEmpty()))
        }
        if (pref.userData?.isUserPremium == false) { // user not premium
            addAdItem()
        }

        val validEmails = arrayListOf<Email>()
        contact?.emails?.forEach {
            if (it.email.isValidEmailAddress()) {
                validEmails.add(it)
            }
        }
        // Because && binds tighter than ||, this reads as (premium and at least one valid email)
        // or emailsCount > 0. For example, a free user with emailsCount 2 gets ItemEmails holding
        // whatever valid addresses exist, possibly none; a premium user with one valid email and
        // emailsCount 0 also gets ItemEmails; any other case gets ItemAddEmail.
        if ( ( pref.userData?.isUserPremium ?: false ) && ( validEmails.isNotEmpty() ) ||
            ( contact?.emailsCount ?: 0 ) > 0 ) {
            fastItemAdapter.add(ItemEmails().withData(validEmails, contact?.emailsCount ?: 0))
        } else {
            fastItemAdapter.add(ItemAddEmail())
        }

        // Non-premium users, including those with no userData, see only the hidden-accounts row,
        // and only when linksCount > 0 and the slug list is non-empty. Premium users see the real
        // links when there are any.
        if ((pref.userData?.isUserPremium ?: false).not()) {
            if ((contact?.linksCount ?: 0) > 0) {
                val linksSlug = contact?.linksSlug
                if (linksSlug?.isNotEmpty() == true) {
                    fastItemAdapter.add(ItemHiddenSocialAccounts().withData(linksSlug))
                }
            }
        } else {
            val links = contact?.links
            if (links?.isNotEmpty() == true) {
                fastItemAdapter.add(ItemSocialAccounts().withData(links))
            }
        }

        fastItemAdapter.add(ItemShareContact())
        // Offers report-not-spam only when the contact has at least one spam report.
        if ( ( contact?.spamsCount ?: 0 ) > 0 ) {
            fastItemAdapter.add(ItemReportNotASpam().withData(contact?.id ?: 0))
        }
        fastItemAdapter.add(ItemMostPopular())

    }

    /**
     * add ad item to recyclerview
     */
    private fun addAdItem() {
        // Reuses an already loaded view. Otherwise a placeholder row is added at once and a new
        // request is made, and setAdmobAdView's onAdLoaded later fills that row.
        if (bannerAdViewIsLoaded) {
            fastItemAdapter.add(ItemBannerAd(false).withAdView(adView))
        } else {
            fastItemAdapter.add(ItemBannerAd(
                false
            ))
            setAdmobAdView()
        }
    }

    /**
     * add ad item to recyclerview
     */
    private fun addAdSmallItem() {
        // Same pattern as addAdItem for the small banner, which is filled in later at position 1.
        if (bannerSmallAdViewIsLoaded) {
            fastItemAdapter.add(
                ItemBannerSmallAd(
                    false,
                ).withAdView(adViewSmallAd)
            )
        } else {
            fastItemAdapter.add(
                ItemBannerSmallAd(
                    false,
                )
            )
            loadBannerAdMobSmall()
        }
    }

    /**
     * REFRESH is a shared one-shot flag: when it is set, the contact is reloaded by id and the
     * flag is cleared, so the next start does not reload again.
     */
    override fun onStart() {
        super.onStart()
        if (REFRESH) {
            viewModel.getContactDetails(contactId)
            REFRESH = false
        }
    }

    /**
     * Order matters here. The adapter must exist and the navigator must be attached before
     * getBundleData, because the model path adds rows immediately and the id path starts a request
     * that calls back.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        isActive = true
        initAdapter()
        initViewModel()
        getBundleData()

        setListeners()
        if (pref.userData?.isUserPremium == false) { // user not premium
            adsManager.loadInterstitialAdAdmob()
        }
    }

    /**
     * Each call creates a new medium-rectangle view and request. The listener places the view into
     * the list once it has loaded.
     */
    private fun setAdmobAdView() {
        adView = AdView(this)
        adView?.adSize = AdSize.MEDIUM_RECTANGLE
        adView?.adUnitId = this.getString(R.string.medium_rectangle_ad_unit_id)
        val adRequest = AdRequest.Builder().build()
        adView?.loadAd(adRequest)
        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d(AdsManager.TAG, "onAdLoaded")
                bannerAdViewIsLoaded = true
                // Expected layout for a free user is header, small ad, business (business only),
                // names (only when present), then this ad: 3, or 4 for a business account, one
                // less without names. The is-check below leaves the list untouched if another
                // item holds that position.
                val occupiedItemsPosition = (if (contact?.isBusinessAccount == true) 4 else 3) -
                        (if (contact?.names.isNullOrEmpty()) 1 else 0)
                val item = fastItemAdapter.getItem(occupiedItemsPosition)
                if (item is ItemBannerAd) {
                    item.withAdView(adView)
                    fastItemAdapter.notifyItemChanged(
                        occupiedItemsPosition
                    )
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                Log.d(AdsManager.TAG, "onAdFailedToLoad: ${adError.code}")
                // On failure, the placeholder row stays without a view, and the next addAdItem
                // call requests a new banner.
                bannerAdViewIsLoaded = false
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d(AdsManager.TAG, "onAdOpened")
            }

            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d(AdsManager.TAG, "onAdClicked")
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d(AdsManager.TAG, "onAdClosed")
            }

            override fun onAdImpression() {
                Log.d(AdsManager.TAG, "onAdImpression")
            }
        }
    }

    override fun onAlertSubmitClick() {}

    /**
     * Creates and requests the small banner. The header is row 0 and the small ad is appended
     * right after it, so the loaded view is patched into position 1.
     */
    private fun loadBannerAdMobSmall() {
        adViewSmallAd = AdView(this)
        adViewSmallAd?.setAdSize(AdSize.BANNER)
        adViewSmallAd?.adUnitId = this.getString(R.string.banner_ad_unit_id)
        val adRequest = AdRequest.Builder().build()
        adViewSmallAd?.loadAd(adRequest)
        adViewSmallAd?.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d(AdsManager.TAG, "onAdLoaded")
                bannerSmallAdViewIsLoaded = true
                // The is-check leaves the list untouched if the row at 1 is not the small-ad
                // placeholder, for example after a rebuild.
                val item = fastItemAdapter.getItem(1)
                if (item is ItemBannerSmallAd) {
                    item.withAdView(adViewSmallAd)
                    fastItemAdapter.notifyItemChanged(1)
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                Log.d(AdsManager.TAG, "onAdFailedToLoad: ${adError.code}")
                // A failed load leaves the flag false, so the next addAdSmallItem creates a new
                // request.
                bannerSmallAdViewIsLoaded = false
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d(AdsManager.TAG, "onAdOpened")
            }

            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d(AdsManager.TAG, "onAdClicked")
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d(AdsManager.TAG, "onAdClosed")
            }

            override fun onAdImpression() {
                Log.d(AdsManager.TAG, "onAdImpression")
            }
        })
    }

    /**
     * When HomeActivity is running, back behaves normally. Otherwise home is started and
     * finishAffinity closes every activity of this task below it, so back never leaves the user
     * with no home screen.
     */
    override fun onBackPressed() {
        if (HomeActivity.isActive) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this@ContactDetailsActivity, HomeActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * The extra keys are private, so intents for this screen are built only through the two
     * newIntent factories.
     */
    companion object {
        private const val BUNDLE_CAME_FROM_SEARCH = "bundle_came_from_search"
        private const val BUNDLE_CONTACT = "bundle_contact"
        private const val BUNDLE_CONTACT_ID = "bundle_contact_id"

        /**
         * Shared by all instances. It is read and cleared in onStart to force one reload by id.
         */
        var REFRESH = false
        /**
         * Set in bindView and cleared in onDestroy.
         */
        var isActive = false

        /**
         * creates an intent that carries the contact model itself
         * @param contact: ContactSearch? the contact to show
         * @param cameFromSearch whether the contact was opened from search; if so it is added
         * to the history
         */
        fun newIntent(contact: ContactSearch?, cameFromSearch: Boolean = false): Intent {
            // The model variant defaults cameFromSearch to false and draws the rows without a
            // network request.
            return Intent().apply {
                putExtra(BUNDLE_CONTACT, contact)
                putExtra(BUNDLE_CAME_FROM_SEARCH, cameFromSearch)
            }
        }

        /**
         * creates an intent that carries only the contact id, the details are then loaded by id
         * @param contactId: Int the contact id
         * @param cameFromSearch whether the contact was opened from search; if so it is added
         * to the history
         */
        fun newIntent(contactId: Int, cameFromSearch: Boolean = true): Intent {
            // The id variant defaults cameFromSearch to true, so opening by id adds the contact to
            // the history unless false is passed.
            return Intent().apply {
                putExtra(BUNDLE_CONTACT_ID, contactId)
                putExtra(BUNDLE_CAME_FROM_SEARCH, cameFromSearch)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared flag and then calls onCleared on the view model directly.
        isActive = false
        viewModel.onCleared()
    }
}
