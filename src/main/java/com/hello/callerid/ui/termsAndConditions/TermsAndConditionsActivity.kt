/*
 * An activity that shows terms and conditions text loaded by its view model. A progress layout
 * moves between the loading, error and content states. bindView wires the back button, attaches
 * the activity as the navigator and starts the request. The view model then calls showLoading,
 * showError or showMessage on it.
 */
package com.hello.callerid.ui.termsAndConditions

import android.os.Bundle
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.extinsions.setTextFromHtml
import com.hello.callerid.databinding.ActivityTermsAndConditionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsAndConditionsActivity :
    BaseActivity<ActivityTermsAndConditionsBinding>(ActivityTermsAndConditionsBinding::inflate),
    TermsAndConditionsNavigator {

    //Init properties
    private val viewModel: TermsAndConditionsViewModel<TermsAndConditionsNavigator> by viewModel()

    override fun bindView(savedInstanceState: Bundle?) {
        setListeners()
        initViewModel()
    }

    private fun initViewModel() {
        // The navigator must be attached before the request, because getTermsAndConditions calls
        // navigator.showLoading at once.
        viewModel.attachNavigator(this)
        viewModel.getTermsAndConditions()
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    override fun showLoading() {
        super.showLoading()
        binding.progressLayout.showLoading()
    }

    /**
     * One English no-connection text, compared without case, is replaced by the localized string;
     * any other message is shown unchanged. Try again runs the request again, which first shows
     * loading.
     */
    override fun showError(message: String) {
        super.showError(message)
        binding.progressLayout.showError(
            R.drawable.ic_error,
            getString(R.string.title_oops),
            if (message.equals(
                    "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                    true
                )
            )
                getString(R.string.text_no_network_found)
            else
                message,
            getString(R.string.btn_try_again)
        ) {
            viewModel.getTermsAndConditions()
        }
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
        // Here the message is the terms content itself, rendered as HTML before the content view
        // is revealed.
        binding.tvContent.setTextFromHtml(message)
        binding.progressLayout.showContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

}
