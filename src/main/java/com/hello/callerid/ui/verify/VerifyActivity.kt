/*
 * Shows a screen for choosing how to verify the user: WhatsApp or SMS. bindView reads the intent
 * extra, wires the click listeners, attaches itself as the view model's navigator and starts
 * fetching the available methods. The view model then calls back into showLoading,
 * showVerificationMethods, onRequestVerificationMethodOtp or showError. The WhatsApp row is made
 * visible only when the fetched list holds a method named "whatsapp". Otherwise, and also on
 * tapping SMS, the user is sent to LoginActivity with the request-business flag.
 */
package com.hello.callerid.ui.verify

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setInvisible
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.remote.models.response.VerificationMethod
import com.hello.callerid.data.remote.models.response.VerificationToken
import com.hello.callerid.databinding.ActivityVerifyBinding
import com.hello.callerid.ui.login.LoginActivity
import com.hello.callerid.ui.whatsappLogin.WhatsAppLoginActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyActivity : BaseActivity<ActivityVerifyBinding>(ActivityVerifyBinding::inflate), VerifyNavigator,
    View.OnClickListener {

    private val viewModel: VerifyViewModel<VerifyNavigator> by viewModel()
    /**
     * Stays 0 until showVerificationMethods finds the WhatsApp method, and the row is only made
     * visible at that point.
     */
    private var whatsAppMethodId = 0
    /**
     * Passed on to LoginActivity so the next screen gets the same flag this one received.
     */
    private var loginForRequestBusiness = false

    private fun getBundleData() {
        // A missing extra reads as false, while newIntent defaults to true, so callers that skip
        // newIntent get the other mode.
        loginForRequestBusiness = intent.getBooleanExtra(BUNDle_FOR_REQUEST_BUSINESS, false)
        if (loginForRequestBusiness) {
            binding.btnCancel.setVisible()
        } else {
            binding.btnCancel.setInvisible()
        }
    }

    private fun initViewModel() {
        // Must come before getVerificationMethods, which calls navigator.showLoading right away.
        viewModel.attachNavigator(this)
        viewModel.getVerificationMethods()
    }

    private fun setListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.lnWhatsApp.setOnClickListener(this)
        binding.lnSMS.setOnClickListener(this)
    }

    override fun bindView(bundle: Bundle?) {
        // The companion's static flags let other code see whether this screen is alive and reach
        // it; onDestroy resets both.
        isActive = true
        verifyActivity = this
        getBundleData()
        setListeners()
        // Runs last so the flag and listeners are ready before any navigator callback arrives.
        initViewModel()
    }

    override fun onClick(view: View?) {
        // A null view matches no branch, so nothing happens.
        when (view?.id) {
            binding.btnCancel.id -> {
                onBackPressed()
            }
            binding.lnWhatsApp.id -> {
                viewModel.requestVerificationMethodOtp(whatsAppMethodId)
            }
            binding.lnSMS.id -> {
                startActivity(
                    Intent(this, LoginActivity::class.java).putExtras(
                        LoginActivity.newIntent(loginForRequestBusiness)
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        verifyActivity = null
        // Overwrites the stored verification method token with a single space when the screen goes
        // away.
        pref.setVerificationMethodToken(" ")
        viewModel.onCleared()
    }

    override fun onRequestVerificationMethodOtp(token: VerificationToken) {
        hideProgress()
        startActivity(Intent(this, WhatsAppLoginActivity::class.java).putExtras(WhatsAppLoginActivity.newIntent(token)))
    }

    override fun showError(message: String) {
        super.showError(message)
        // Posts the dialog work to the main thread whatever thread showError is called on.
        runOnUiThread {
            hideProgress()
            // Only one alert dialog at a time
            if (null != supportFragmentManager.findFragmentByTag(AlertDialog.TAG)) {
                return@runOnUiThread
            }
            AlertDialog.newInstance(
                2,
                getString(R.string.title_oops),
                if (message.equals("No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again")) getString(
                    R.string.text_no_network_found
                ) else message,
                getString(R.string.btn_okay),
                getString(R.string.btn_cancel)
            ).show(supportFragmentManager, AlertDialog.TAG)
        }
    }

    override fun showLoading() {
        super.showLoading()
        // Once the WhatsApp row is on screen, as during the OTP request, a progress dialog is
        // used; during the first fetch the inline spinner is shown.
        if (binding.lnWhatsApp.isShown) {
            showProgress(R.string.text_please_wait)
        } else {
            binding.progress.setVisible()
        }
    }

    override fun showVerificationMethods(verificationMethods: MutableList<VerificationMethod>?) {
        binding.progress.setGone()
        // The match is case-sensitive, and a null list from a failed fetch gives no method, which
        // also leads to LoginActivity.
        val method = verificationMethods?.firstOrNull { it.name.equals("whatsapp") }
        if (null != method) {
            whatsAppMethodId = method.id
            binding.lnWhatsApp.setVisible()
        } else {
            startActivity(
                Intent(this, LoginActivity::class.java).putExtras(
                    LoginActivity.newIntent(
                        loginForRequestBusiness
                    )
                )
            )
        }
    }

    companion object {
        private const val BUNDle_FOR_REQUEST_BUSINESS = "bundle_for_request_business"
        fun newIntent(forRequestBusiness: Boolean = true): Intent {
            return Intent().apply {
                putExtra(BUNDle_FOR_REQUEST_BUSINESS, forRequestBusiness)
            }
        }

        /**
         * Static, so the values outlive any single instance until onDestroy clears them.
         */
        var isActive = false
        var verifyActivity: VerifyActivity? = null
    }


}
