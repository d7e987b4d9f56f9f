/*
 * Screen that fetches the privacy policy through its view model. It switches progressLayout
 * between loading, error and content states as the view model calls back through the
 * PrivacyPolicyNavigator methods.
 */
package com.hello.callerid.ui.privacyPolicy

import android.os.Bundle

import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.extinsions.setTextFromHtml
import com.hello.callerid.databinding.ActivityPrivacyPolicyBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyPolicyActivity : BaseActivity<ActivityPrivacyPolicyBinding>(ActivityPrivacyPolicyBinding::inflate),
    PrivacyPolicyNavigator {

    private val viewModel: PrivacyPolicyViewModel<PrivacyPolicyNavigator> by viewModel()

    private fun initViewModel() {
        // Must run before getPrivacyPolicy, which calls navigator.showLoading at once.
        viewModel.attachNavigator(this)
        viewModel.getPrivacyPolicy()
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    override fun bindView(savedInstanceState: Bundle?) {
        setListeners()
        initViewModel()
    }

    override fun showError(message: String) {
        super.showError(message)
        // Only this exact message text is swapped for the localized no-network string, and any
        // other text is shown as given. The retry button calls getPrivacyPolicy again, which
        // restarts the loading state.
        binding.progressLayout.showError(R.drawable.ic_error,
            getString(R.string.title_oops),
            if (message == "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again") getString(
                R.string.text_no_network_found
            ) else message,
            getString(R.string.btn_try_again),
            { viewModel.getPrivacyPolicy() })
    }

    override fun showLoading() {
        super.showLoading()
        binding.progressLayout.showLoading()
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
        // The policy text is rendered as HTML before the content state is shown.
        binding.tvContent.setTextFromHtml(message)
        binding.progressLayout.showContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onCleared is called by hand here, which ties the view model's cleanup to this activity's
        // destruction.
        viewModel.onCleared()
    }
}
