/*
 * Shows a looked-up phone number that has no contact data behind it: the number, a country flag, a
 * spam count, a carrier line, and buttons to call, text, open WhatsApp, block, add a name or
 * report the number as not spam. The contact arrives serialized in the launching Intent. bindView
 * reads it, renders it, wires the listeners and then attaches this screen as navigator of
 * ContactDetailsViewModel. The view model answers through the ContactDetailsNavigator methods.
 * Report results trigger a fresh getContactDetails call, whose answer comes back through
 * showContactDetails into updateUI. Back navigation falls through to HomeActivity when that screen
 * is not already running.
 */
package com.hello.callerid.ui.contactDetailsWithoutData

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils.loadAnimation
import android.widget.Toast
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.copy
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.sendSmsMessage
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setImage
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.startCall
import com.hello.callerid.application.helpers.Countries
import com.hello.callerid.application.helpers.WhatsAppUtils
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.data.remote.models.response.Name
import com.hello.callerid.databinding.ActivityContactDetailsWithoutDataBinding
import com.hello.callerid.ui.contactDetails.ContactDetailsViewModel
import com.hello.callerid.ui.contactDetails.dialogs.AddNameOrEmailDialog
import com.hello.callerid.ui.contactDetails.items.ContactDetailsNavigator
import com.hello.callerid.ui.hideNumber.HideNumberDialog
import com.hello.callerid.ui.home.HomeActivity
import java.text.NumberFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactDetailsWithoutDataActivity : BaseActivity<ActivityContactDetailsWithoutDataBinding>(ActivityContactDetailsWithoutDataBinding::inflate),
    View.OnClickListener, ContactDetailsNavigator, AddNameOrEmailDialog.AddingDataListener,
    AlertDialog.AlertDialogListener, View.OnLongClickListener, HideNumberDialog.BlockNumberListener {

    /**
     * Resolved lazily through Koin, so it is not touched until initViewModel or a click handler
     * first uses it.
     */
    private val viewModel: ContactDetailsViewModel<ContactDetailsNavigator> by viewModel()

    /**
     * Null when the Intent carries no contact. It holds the value from the Intent for the whole
     * life of the screen: showContactDetails redraws from the refreshed object but never stores it
     * here, so ids and numbers used by later clicks always come from the Intent.
     */
    private var contact: ContactSearch? = null
    /**
     * Only when this is true is the opened number recorded in history.
     */
    private var cameFromSearch: Boolean = false

    companion object {
        private const val BUNDLE_CONTACT = "bundle_contact"
        private const val BUNDLE_CAME_FROM_SEARCH = "bundle_came_from_search"

        /**
         * Returns an Intent that holds only the two extras and sets no target component.
         * ContactSearch must be Serializable, because getBundleData reads it back with
         * getSerializableExtra.
         */
        fun newIntent(contact: ContactSearch?, cameFromSearch: Boolean = false): Intent{
            return Intent().apply {
                putExtra(BUNDLE_CONTACT, contact)
                putExtra(BUNDLE_CAME_FROM_SEARCH, cameFromSearch)
            }
        }
    }

    /**
     * Order matters here: getBundleData must fill contact before updateUI and initViewModel read
     * it. Premium users get the ad container hidden instead of a banner loaded into it.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        if (pref.userData?.isUserPremium == true) {
            binding.adviewContainer.setGone()
        }else{
            adsManager.loadBannerAdMob(binding.adviewContainer)
        }

        getBundleData()
        updateUI(contact = contact)
        setListeners()
        initViewModel()



    }

    private fun getBundleData() {
        cameFromSearch = intent.getBooleanExtra(BUNDLE_CAME_FROM_SEARCH, false)
        contact = intent.getSerializableExtra(BUNDLE_CONTACT) as ContactSearch?
    }

    private fun initViewModel() {
        viewModel.attachNavigator(this)

        // The history entry is skipped when the contact or its id is null.
        if (cameFromSearch) contact?.id?.let { viewModel.addToHistory(it) }
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.btnCall2.setOnClickListener(this)
        binding.btnBlock.setOnClickListener(this)
        binding.btnCall.setOnClickListener(this)
        binding.btnMessage.setOnClickListener(this)
        binding.tvReportNotASpam.setOnClickListener(this)
        binding.btnWhatsApp.setOnClickListener(this)
        binding.btnAddName.setOnClickListener(this)
        binding.tvPhoneNumber.setOnLongClickListener(this)
        binding.tvPhoneNumberHeader.setOnLongClickListener(this)
    }

    /**
     * A null contact skips the whole field block, but the blocked-number and WhatsApp checks below
     * still run. With a null contact, no blocked entry can equal null, so the block button stays
     * visible.
     */
    private fun updateUI(contact: ContactSearch?) {
        if (contact != null) {
            binding.tvPhoneNumber.text = contact.international
            binding.tvPhoneNumberHeader.text = contact.international
            // Builds the address as base API URL + "public/images/flags/" + lowercase ISO code +
            // ".png". For example, isoCode "EG" ends in "flags/eg.png". The drawable is passed as
            // the second argument to setImage.
            binding.ivFlag.setImage(
                String.format("%s%s.png", "${pref.baseApiUrl}public/images/flags/",  //base url
                    contact.isoCode.lowercase()), R.drawable.ovel_place_holder)
            if (contact.isSpam() == 1) {
                binding.tvSpam.setVisible()
                // The spam count is formatted in the app's chosen language, falling back to
                // English. For example, 1234 becomes "1,234" in English.
                val language: Locale = LanguageSetting.getLanguage(this) ?: Locale.ENGLISH
                val formattedSpamCount: String =
                    NumberFormat.getInstance(language).format(contact.spamsCount)

                binding.tvSpam.text = getString(R.string.text_reported_spam, formattedSpamCount)
                binding.tvReportNotASpam.setVisible()
            } else {
                binding.tvSpam.setGone()
                binding.tvReportNotASpam.setGone()
            }
            // carrierType 1 shows "mobile" with the carrier name, and 0 shows fixed line. Any
            // other value shows the country name: the Arabic name when the app language is "ar",
            // otherwise the default name. That last branch never calls setVisible, so visibility
            // stays as the layout left it, and an unknown ISO code sets the text to null.
            if (contact.carrierType != null) {
                when (contact.carrierType) {
                    1 -> {
                        binding.tvCarrier.setVisible()
                        binding.tvCarrier.text =
                            getString(R.string.text_mobile, contact.carrierName)
                    }
                    0 -> {
                        binding.tvCarrier.setVisible()
                        binding.tvCarrier.text =
                            getString(R.string.text_fixed_line)
                    }
                    else -> {
                        binding.tvCarrier.text =
                            if (LanguageSetting.getLanguage(this)?.language == "ar") Countries.getCountryByCountryCode(
                                contact.isoCode)?.countryNameAr
                            else
                                Countries.getCountryByCountryCode(
                                    contact.isoCode)?.countryName

                    }
                }
            } else
                binding.tvCarrier.setGone()
        }


        // Spaces are stripped from both sides before comparing, so a stored "+20 100 123" matches
        // an international "+20100123".
        val isNumberBlocked = blockedNumbers().any {
            it.phone.replace(" ", "") == contact?.international?.replace(" ", "")
        }
        if (isNumberBlocked) binding.btnBlock.setGone() else binding.btnBlock.setVisible()

        // The button is shown if either WhatsApp check reports an installed app.
        if (WhatsAppUtils.whatsAppInstalledOrNot(this) || WhatsAppUtils.whatsApp4bInstalledOrNot(this)) {
            binding.btnWhatsApp.setVisible()
        } else {
            binding.btnWhatsApp.setGone()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnBack.id -> {
                onBackPressed()
            }
            binding.btnBlock.id -> {
                binding.btnBlock.startAnimation(loadAnimation(this, R.anim.scale))
                // The dialog asks for confirmation before blocking. Its outcome arrives in
                // onNumberBlocked through the listener set below.
                val blockDialog = HideNumberDialog.newInstanceBlockNumber(
                    isBlockDirectly = true,
                    isToConfirm = true,
                    number = contact?.international,
                    name = "",
                    contactSearch = contact,
                    position = 0
                )
                    .setBlockNumberListener(this)
                blockDialog.show(supportFragmentManager, "HideNumberDialog")
            }
            binding.tvReportNotASpam.id -> {
                // Nothing is sent without a contact. Success comes back through
                // showSuccessReportNotSpam.
                contact?.let {
                    viewModel.reportAsNotSpam(it.id)
                }

            }
            binding.btnAddName.id -> {
                showAddDataDialog()
            }

            // Both call buttons share this branch and always animate btnCall, whichever was
            // tapped. With no contact, the call is placed with an empty number.
            binding.btnCall2.id,
            binding.btnCall.id
            -> {
                binding.btnCall.startAnimation(loadAnimation(this, R.anim.scale))
                startCall(context = this, contact?.international.orEmpty())
            }

            binding.btnMessage.id -> {
                binding.btnMessage.startAnimation(loadAnimation(this, R.anim.scale))
                sendSmsMessage(this, contact?.international.orEmpty())
            }

            binding.btnWhatsApp.id -> {
                binding.btnWhatsApp.startAnimation(loadAnimation(this, R.anim.scale))

                // The number is re-parsed with the contact's ISO code. WhatsApp opens only if
                // getPhone yields an international form.
                contact?.international?.let { phoneNumber ->
                    val isoCode = contact?.isoCode.orEmpty()
                    val phoneNumberWithoutCountryCode = getPhone(phoneNumber, isoCode)
                    phoneNumberWithoutCountryCode?.internationalNumber?.let { WhatsAppUtils.openWhatsApp(this, it) }
                }
            }


        }
    }

    /**
     * Both phone views copy tvPhoneNumber's text, which updateUI sets equal to the header's.
     * Returning true consumes the long press so no click follows.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v?.id == binding.tvPhoneNumber.id || v?.id == binding.tvPhoneNumberHeader.id) {
            pref.setLastCopiedText(binding.tvPhoneNumber.text.toString())
            copy(this, binding.tvPhoneNumber.text.toString())
            return true
        }
        return false
    }

    override fun showContactDetails(contact: ContactSearch) {
        updateUI(contact)
    }

    /**
     * The message argument is ignored. A spam-report success toast is shown and the contact is
     * fetched again so the spam count refreshes.
     */
    override fun showMessage(message: String) {
        hideProgress()
        contact?.id?.let { viewModel.getContactDetails(it, false) }
        Toast.makeText(this, getString(R.string.report_as_spam_success), Toast.LENGTH_LONG).show()
    }

    override fun showErrorNotEnoughPoints(message: String) {
    }

    /**
     * Resolves the string resource and hands it to the String overload below, which shows the
     * alert.
     */
    override fun showError(error: Int) {
        hideProgress()
        showError(getString(error))
    }

    override fun showLoading() {
        super.showLoading()
        showProgress(R.string.text_please_wait)
    }

    /**
     * runOnUiThread lets the view model call this from any thread before dialogs are touched.
     */
    override fun showError(error: String) {
        runOnUiThread {
            notifyErrorMessage(error)
        }
    }

    private fun notifyErrorMessage(error: String) {
        hideProgress()
        // An alert already shown under AlertDialog.TAG suppresses this one, so repeated errors do
        // not stack dialogs.
        if (supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) return
        AlertDialog
            .newInstance(
                alertType = 2,
                title = getString(R.string.title_oops),
                message = if (error == "No internet connection. Make sure that Wi-Fi or mobile data" +
                    " is turned on, then try again"
                )
                    getString(R.string.text_no_network_found)
                else
                    error,
                positiveButton = getString(R.string.btn_okay),
                negativeButton = getString(R.string.btn_cancel)
            )
            .show(supportFragmentManager, AlertDialog.TAG)
    }

    override fun showSuccessAddingData() {
        runOnUiThread {
            notifySuccessAddingData()
        }
    }

    override fun showTranslatedNames(translatedNames: List<Name>) {

    }

    /**
     * This dialog has this activity as its listener, so pressing OK runs onAlertSubmitClick and
     * leaves the screen. Unlike the error dialogs, it does not check for an existing
     * AlertDialog.TAG fragment.
     */
    private fun notifySuccessAddingData() {
        hideProgress()
        AlertDialog
            .newInstance(
                alertType = 0,
                title = getString(R.string.title_success),
                message = getString(R.string.we_recieved_your_adding_request),
                positiveButton = getString(R.string.btn_okay),
                negativeButton = null
            )
            .setAlertDialogSubmitListener(this)
            .show(supportFragmentManager, AlertDialog.TAG)
    }

    /**
     * The same duplicate guard as notifyErrorMessage applies. isName selects the name-limit or
     * email-limit wording.
     */
    override fun onReachToMaximumAdding(message: String, isName: Boolean) {
        hideProgress()
        if (supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) return


        AlertDialog
            .newInstance(
                alertType = 1,
                title = getString(R.string.title_oops),
                message =
                if (isName) getString(R.string.text_reach_maximum_adding_name)
                else
                    getString(R.string.text_reach_maximum_adding_email),

                positiveButton = getString(R.string.btn_okay),
                negativeButton = getString(R.string.btn_cancel)
            )
            .show(supportFragmentManager, AlertDialog.TAG)

    }

    /**
     * After the toast, the contact is fetched again so the spam label and the "not spam" link
     * update through showContactDetails.
     */
    override fun showSuccessReportNotSpam() {
        hideProgress()
        Toast.makeText(this, getString(R.string.report_as_not_spam_success), Toast.LENGTH_LONG).show()
        contact?.id?.let { viewModel.getContactDetails(it, false) }
    }


    override fun onAlertSubmitClick() {
        onBackPressed()
    }

    override fun onAddName(name: String) {
        // A missing contact id is sent as 0.
        viewModel.addName(contact?.id ?: 0, name)
    }

    override fun onAddEmail(email: String) {
        viewModel.addEmail(contact?.id ?: 0, email)
    }


    /**
     * The tag check keeps a second add-name dialog from opening on repeated taps. An
     * IllegalStateException from the fragment transaction is caught and ignored, so the tap then
     * does nothing.
     */
    private fun showAddDataDialog() {
        try {
            if (supportFragmentManager.findFragmentByTag(AddNameOrEmailDialog.TAG) != null) return

            val transaction = supportFragmentManager.beginTransaction()

            // isAddEmail = false opens the dialog in name mode, so results come back through
            // onAddName.
            AddNameOrEmailDialog.newInstance(
                isAddEmail = false
            )
                .setAddingDataListener(this)
                .show(transaction, AddNameOrEmailDialog.TAG)

        } catch (ex: IllegalStateException) {
        }
    }

    /**
     * Only a successful block hides the button; a false result leaves it as it was.
     */
    override fun onNumberBlocked(numberId: Int, isBlocked: Boolean) {
        if (isBlocked) binding.btnBlock.setGone()
    }

    /**
     * A confirm dialog whose submit button reports the contact's international number as spam. The
     * view model's answer comes back through showMessage.
     */
    private fun showReportSpamDialog() {
        AlertDialog
            .newInstance(
                alertType = 3,
                title = getString(R.string.title_confirm),
                message = getString(R.string.text_are_you_sure_report_spam),
                positiveButton = getString(R.string.btn_report),
                negativeButton = getString(R.string.btn_not_sure)
            )
            .setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener {
                override fun onAlertSubmitClick() {
                    viewModel.reportContactAsSpam(contact = contact?.international ?: "")
                }
            })
            .show(supportFragmentManager, AlertDialog.TAG)
    }

    /**
     * When HomeActivity is not running, the normal back behaviour is replaced: home is started and
     * finishAffinity closes this task's activities, so the user lands on the home screen instead
     * of exiting. The lint suppression covers that branch, which skips super.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (HomeActivity.isActive) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        }
    }
}
