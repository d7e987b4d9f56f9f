/*
 * Shows a contact form with type, name, email and message fields, checks them locally and passes
 * them to ContactUsViewModel. In bindView the activity attaches itself as the view model's
 * navigator, so results come back through showLoading, showMessage and showError. Those callbacks
 * drive a progress indicator and a success or error dialog. A types dialog fills the type field
 * through onTypeClick, and pressing the success dialog's button closes the screen.
 */
package com.hello.callerid.ui.contactUs

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.base.ui.alert.types.TypesDialog
import com.hello.callerid.application.extinsions.isValidEmailAddress
import com.hello.callerid.application.extinsions.shake
import com.hello.callerid.databinding.ActivityContactUsBinding
import com.hello.callerid.ui.faq.FaqActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsActivity :
    BaseActivity<ActivityContactUsBinding>(ActivityContactUsBinding::inflate),
    View.OnClickListener, ContactUsNavigator, AlertDialog.AlertDialogListener, TypesDialog.DialogTypesListener {

    private val viewModel: ContactUsViewModel<ContactUsNavigator> by viewModel()

    override fun bindView(savedInstanceState: Bundle?) {
        // setup UI
        setupUI(binding.consContainer)

        // set click listeners
        setListeners()

        // init view model
        initViewModel()
    }

    override fun showLoading() {
        super.showLoading()
        showProgress(R.string.text_please_wait)
    }

    /**
     * Any message from the view model is treated as success, so its text is ignored and a fixed
     * success dialog appears instead.
     */
    override fun showMessage(message: String) {
        super.showMessage(message)
        // Wrapped in runOnUiThread so the dialog is shown on the main thread, whichever thread the
        // callback arrived on.
        runOnUiThread { showSuccessDialog() }
    }

    override fun showError(message: String) {
        super.showError(message)
        runOnUiThread { showErrorDialog(message) }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnBack.id -> {
                onBackPressed()
            }

            binding.btnFaq.id -> {
                // When FaqActivity is reported active, back navigation is used instead of starting
                // another instance of it.
                if (!FaqActivity.isActive) {
                    startActivity(Intent(this, FaqActivity::class.java))
                } else {
                    onBackPressed()
                }
            }

            binding.btnSubmit.id -> {
                // check data
                if (isValidData()) {
                    with(binding) {
                        // The type is sent as tvType's displayed text without trimming, and
                        // isValidData does not check it, unlike the other three fields.
                        viewModel.contactUs(
                            tvType.text.toString(),
                            etName.text.toString().trim(),
                            etEmail.text.toString().trim(),
                            etMessage.text.toString().trim(),
                        )
                    }
                }
            }

            binding.tvType.id -> {
                showTypesDialog()
            }
        }
    }

    /**
     * Only the success dialog registers this listener, so pressing its button leaves the screen.
     */
    override fun onAlertSubmitClick() {
        onBackPressed()
    }

    override fun onTypeClick(type: String, index: Int) {
        binding.tvType.text = type
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    // ---------------- private functions ---------------- //
    private fun setListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.btnFaq.setOnClickListener(this)
        binding.tvType.setOnClickListener(this)
    }

    private fun initViewModel() {
        viewModel.attachNavigator(this)
    }

    /**
     * Checks the fields in order and stops at the first failure, so each tap flags one problem.
     * The failures are an empty name, an empty email, a malformed email, or an empty message. A
     * malformed email is marked as an error on the field instead of shaking its label.
     */
    private fun isValidData(): Boolean {
        if (binding.etName.text.toString().trim().isEmpty()) {
            binding.tvName.shake()
            return false
        }
        if (binding.etEmail.text.toString().trim().isEmpty()) {
            binding.tvEmail.shake()
            return false
        }
        if (!binding.etEmail.text.toString().trim().isValidEmailAddress()) {
            binding.etEmail.error = getString(R.string.error_invalid_email)
            return false
        }
        if (binding.etMessage.text.toString().trim().isEmpty()) {
            binding.tvMessage.shake()
            return false
        }

        return true
    }

    private fun showSuccessDialog() {
        hideProgress()
        with(AlertDialog) {
            newInstance(
                alertType = 0,
                title = getString(R.string.title_success),
                message = getString(R.string.text_contact_us_success),
                positiveButton = getString(R.string.btn_okay),
                negativeButton = null
            )
        }.also {
            it.setAlertDialogSubmitListener(this)
            it.show(supportFragmentManager, AlertDialog.TAG)
        }
    }

    private fun showTypesDialog() {
        // If showing the dialog throws IllegalStateException, the exception is swallowed and the
        // tap simply does nothing.
        try {
            // This check keeps repeated taps from stacking a second types dialog on top of the
            // first.
            if (supportFragmentManager.findFragmentByTag(TypesDialog.TAG) == null) {
                val ft = supportFragmentManager.beginTransaction()
                // The spread copies the string-array resource into the ArrayList the dialog
                // factory takes.
                TypesDialog.newInstance(
                    typesList = arrayListOf(*resources.getStringArray(R.array.arr_contact_us_types)),
                    title = getString(R.string.text_how_can_help_you)
                ).also {
                    it.setDialogTypesListener(this)
                }.show(ft, TypesDialog.TAG)
            }
        } catch (ignored: IllegalStateException) {
        }
    }

    private fun showErrorDialog(message: String) {
        hideProgress()
        supportFragmentManager.run {
            // At most one alert is shown under this tag at a time. If any AlertDialog is already
            // there, including a success dialog, the new error is dropped.
            if (findFragmentByTag(AlertDialog.TAG) == null) {
                with(AlertDialog) {
                    newInstance(
                        alertType = 2,
                        title = getString(R.string.title_oops),
                        message = message,
                        positiveButton = getString(R.string.btn_okay),
                        negativeButton = getString(R.string.btn_cancel),
                    )
                }.also {
                    it.show(supportFragmentManager, AlertDialog.TAG)
                }
            }
        }
    }
}
