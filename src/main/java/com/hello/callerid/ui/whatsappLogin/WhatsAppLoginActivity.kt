/*
 * Drives the WhatsApp sign-in screen. It reads a verification token passed in the intent, shows
 * its phone number and hands off to WhatsApp with a prepared message. The stored preference
 * verificationMethodToken links passes through onStart. When it is empty, the screen opens
 * WhatsApp after a delay. When it is non-empty, the screen asks the view model to log in. The view
 * model answers through the navigator callbacks, which either update the status text or move on to
 * sign-up.
 */
package com.hello.callerid.ui.whatsappLogin

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.helpers.WhatsAppUtils
import com.hello.callerid.data.remote.models.response.VerificationToken
import com.hello.callerid.databinding.ActivityWhatsAppLoginBinding
import com.hello.callerid.ui.signup.SignUpActivity
import com.hello.callerid.ui.verify.VerifyActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhatsAppLoginActivity : BaseActivity<ActivityWhatsAppLoginBinding>(bindingFactory = ActivityWhatsAppLoginBinding::inflate),
    WhatsAppLoginNavigator {

    private val viewModel by viewModel<WhatsAppLoginViewModel<WhatsAppLoginNavigator>>()
    /**
     * Set in getBundleData from the intent. It stays null if the extra is absent, and then every
     * field read through it falls back to its default.
     */
    private var verificationToken: VerificationToken? = null
    /**
     * Kept alongside runnable so onDestroy can cancel the delayed WhatsApp launch.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    companion object {
        private const val BUNDLE_VERIFICATION_TOKEN = "bundle_verification_token"
        /**
         * Returns an Intent that carries only the token extra and names no target class, so the
         * caller has to supply the component.
         */
        fun newIntent(verificationToken: VerificationToken): Intent {
            val intent = Intent()
            intent.putExtra(BUNDLE_VERIFICATION_TOKEN, verificationToken)
            return intent
        }
    }

    private fun getBundleData() {
        verificationToken = intent.getSerializableExtra(BUNDLE_VERIFICATION_TOKEN) as VerificationToken?
        binding.tvWhatsAppNumber.text = verificationToken?.verificationTokenData?.verificationMethod?.phone
    }

    private fun initViewModel() {
        viewModel.attachNavigator(this)
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    private fun openWhatsAppChat() {
        // Storing the token before leaving for WhatsApp makes the next onStart, on return, take
        // the login branch instead of reopening the chat.
        pref.verificationMethodToken = verificationToken?.verificationTokenData?.token ?: " "
        WhatsAppUtils.openWhatsAppByUrl(
            this,
            verificationToken?.verificationTokenData?.verificationMethod?.phone ?: "",
            verificationToken?.verificationTokenData?.messageToSend ?: ""
        )
    }

    override fun bindView(savedInstanceState: Bundle?) {
        getBundleData()
        setListeners()
        // Attaching the navigator here, before onStart runs, lets the login call in onStart reach
        // showLoading.
        initViewModel()
    }

    override fun onStart() {
        super.onStart()
        if (pref.verificationMethodToken.isNotEmpty()){
            viewModel.whatsappLogin(otpToken = pref.verificationMethodToken)
        }else{
            // No stored token yet: open the WhatsApp chat after a short delay
            handler = Handler(Looper.myLooper()!!)
            runnable = Runnable { openWhatsAppChat() }
            // The callback runs on the looper of the calling thread, which is the main thread in
            // onStart, 2000 ms later.
            handler!!.postDelayed(runnable!!, 2000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a still-pending launch so WhatsApp is not opened after the screen is gone.
        if (runnable != null && handler != null) {
            handler!!.removeCallbacks(runnable!!)
        }
        pref.verificationMethodToken = " "
        viewModel.onCleared()
    }

    override fun showError(message: String) {
        super.showError(message)
        binding.progress.setGone()
        binding.tvAuthenticating.setTextColor(ContextCompat.getColor(this,R.color.redColor))
        // Only this exact connectivity text is swapped for the localized no-network string. Any
        // other message is shown as received.
        binding.tvAuthenticating.text = if (message.contains("No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again")){
            getString(R.string.text_no_network_found)
        } else{
            message
        }
    }

    override fun showLoading() {
        super.showLoading()
        binding.tvAuthenticating.setTextColor(ContextCompat.getColor(this,R.color.blackColor))
        binding.tvAuthenticating.text = getString(R.string.text_authenticating)
        binding.progress.setVisible()
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
        hideProgress()
        // Only the extras of SignUpActivity.newIntent(true) are used. They are copied onto an
        // explicit intent for SignUpActivity.
        val intent = SignUpActivity.newIntent(true)
        startActivity(Intent(this, SignUpActivity::class.java).putExtras(intent))
        // Also closes the VerifyActivity instance if its static reference is set, so both earlier
        // screens leave the back stack.
        VerifyActivity.verifyActivity?.finish()
        finish()
    }

    override fun showTokenNotSent() {
        binding.progress.setGone()
        binding.tvAuthenticating.setTextColor(ContextCompat.getColor(this,R.color.redColor))
        binding.tvAuthenticating.text = getString(R.string.message_not_sent)
    }
}
