/*
 * Screen where the user proposes a replacement for a contact name. It shows the current name from
 * the launching Intent and lets the user pick a reason type from a dialog, type a reason and a new
 * name, then hands these to SuggestViewModel. The activity attaches itself as the view model's
 * navigator in bindView, so showLoading, showMessage and showError come back here. Those callbacks
 * run on the UI thread, hide the progress and open an AlertDialog.
 */
package com.hello.callerid.ui.suggest

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.base.ui.alert.types.TypesDialog
import com.hello.callerid.application.extinsions.shake
import com.hello.callerid.databinding.ActivitySuggestBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuggestActivity : BaseActivity<ActivitySuggestBinding>(ActivitySuggestBinding::inflate), View.OnClickListener,
    AlertDialog.AlertDialogListener, SuggestNavigator, TypesDialog.DialogTypesListener {

    private val viewModel by viewModel<SuggestViewModel<SuggestNavigator>>()
    /**
     * Set from the Intent extras in getBundleData; it is 0 when the extra is absent, and is sent
     * unchanged as contact_name_id.
     */
    private var nameId: Int = 0
    private var currentName: String = ""

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnBack.id -> {
                onBackPressed()
            }
            binding.btnSubmit.id -> {
                if (isValidData()) {
                    viewModel.suggestName(
                        nameId,
                        binding.tvReasonType.text.toString(),
                        binding.etReason.text.toString().trim(),
                        binding.etName.text.toString().trim()
                    )
                }
            }
            binding.tvReasonType.id -> {
                showTypesDialog()
            }
        }
    }

    /**
     * Reads the extras written by newIntent; a missing name becomes an empty string, which leaves
     * etCurrentName blank.
     */
    private fun getBundleData() {
        intent.apply {
            nameId = getIntExtra(BUNDLE_NAME_ID, 0)
            currentName = getStringExtra(BUNDLE_NAME) ?: ""
        }
        binding.etCurrentName.setText(currentName)
    }

    private fun initViewModel() {
        viewModel.attachNavigator(this)
    }

    /**
     * Checks the trimmed reason first, then the trimmed name, and stops at the first empty field,
     * so when both are empty only tvReason shakes; the reason type is not part of this check.
     */
    private fun isValidData(): Boolean {
        return when {
            binding.etReason.text.toString().trim().isEmpty() -> {
                binding.tvReason.shake()
                false
            }
            binding.etName.text.toString().trim().isEmpty() -> {
                binding.tvName.shake()
                false
            }
            else -> true
        }
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.tvReasonType.setOnClickListener(this)
    }

    /**
     * The tag lookup stops a repeated tap from stacking a second types dialog. The chosen entry
     * from arr_suggest_reason_types comes back through onTypeClick, and an IllegalStateException
     * while showing is swallowed, so no dialog appears.
     */
    private fun showTypesDialog() {
        try {
            val fm = supportFragmentManager
            if (null != fm.findFragmentByTag(TypesDialog.TAG)) return
            val transations = fm.beginTransaction()
            val dialog =
                TypesDialog.newInstance(arrayListOf(*resources.getStringArray(R.array.arr_suggest_reason_types)), getString(R.string.text_why_edit_this_name))
                    .setDialogTypesListener(this)
            dialog.show(transations, TypesDialog.TAG)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * The extras are read here before any click can use nameId, and attaching the navigator gives
     * the view model's callbacks a target.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        setupUI(binding.consContainer)
        getBundleData()
        setListeners()
        initViewModel()
    }

    override fun onAlertSubmitClick() {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    override fun onTypeClick(type: String, index: Int) {
        binding.tvReasonType.text = type
    }

    companion object {
        private const val BUNDLE_NAME_ID = "bundle_name_id"
        private const val BUNDLE_NAME = "bundle_name"

        fun newIntent(nameId: Int, name: String): Intent {
            val i = Intent()
            i.putExtra(BUNDLE_NAME_ID, nameId)
            i.putExtra(BUNDLE_NAME, name)
            return i
        }
    }

    override fun showLoading() {
        super.showLoading()
        showProgress(R.string.text_please_wait)
    }

    /**
     * The dialog text is always the fixed request-received string, and this activity is its
     * listener, so its submit button closes the screen through onAlertSubmitClick.
     */
    override fun showMessage(message: String) {
        super.showMessage(message)
        this.runOnUiThread {
            hideProgress()
            val title = getString(R.string.title_success)
            val desc = getString(R.string.we_recieved_your_name_suggestion_request)
            supportFragmentManager.run {
                AlertDialog.newInstance(
                    0, title, desc,
                    getString(R.string.btn_okay),
                    null
                )
                    .setAlertDialogSubmitListener(this@SuggestActivity)
                    .show(this, AlertDialog.TAG)
            }
        }
    }

    /**
     * If an AlertDialog is already showing, only the progress is hidden. No listener is set on
     * this dialog, so the form stays open for a retry.
     */
    override fun showError(message: String) {
        super.showError(message)
        this.runOnUiThread {
            hideProgress()
            if (supportFragmentManager.
                findFragmentByTag(AlertDialog.TAG) != null) return@runOnUiThread
            val title = getString(R.string.title_oops)
            supportFragmentManager.run {
                AlertDialog.newInstance(
                    2, title, message,
                    getString(R.string.btn_okay),
                    getString(R.string.btn_cancel)
                ).run {
                    show(supportFragmentManager, AlertDialog.TAG)
                }
            }
        }
    }

}
