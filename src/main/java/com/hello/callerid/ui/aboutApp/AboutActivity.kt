/*
 * Shows the about text fetched through AboutUsViewModel and switches a progress layout between
 * loading, error and content states. The activity registers itself as the navigator, and the view
 * model calls back into showLoading, then showMessage with the description or showError on
 * failure, each of which also calls the BaseActivity version first.
 */
package com.hello.callerid.ui.aboutApp

import android.os.Bundle
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.databinding.ActivityAboutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutActivity : BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate), AboutUsNavigator {

    private val viewModel: AboutUsViewModel<AboutUsNavigator> by viewModel()

    private fun initViewModel() {
        viewModel.attachNavigator(this)
        viewModel.getAboutUs()
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun bindView(bundle: Bundle?) {
        // The navigator must be attached before getAboutUs runs, because getAboutUs calls
        // navigator.showLoading right away.
        setListeners()
        initViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    override fun showError(message: String) {
        super.showError(message)
        val title: String = getString(R.string.title_oops)
        // A failure whose message equals this fixed English text, ignoring case, is shown with the
        // localized no-network string; any other message is shown as received.
        val msg = if (message.equals(
                "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                ignoreCase = true
            )
        ) getString(R.string.text_no_network_found) else message
        binding.progressLayout.showError(
            R.drawable.ic_error,
            title,
            msg,
            getString(R.string.btn_try_again)
        ) {
            // Retry reruns the whole request, so the loading state is shown again before the new
            // result arrives.
            viewModel.getAboutUs()
        }
    }

    override fun showLoading() {
        super.showLoading()
        binding.progressLayout.showLoading()
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
        binding.tvContent.text = message
        binding.progressLayout.showContent()
    }

}
