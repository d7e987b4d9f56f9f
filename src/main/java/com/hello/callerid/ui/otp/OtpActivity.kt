/*
 * Runs Firebase phone-number verification for a number passed in the intent and returns a fresh
 * Firebase ID token to the caller. bindView reads the extras, wires the listeners and then starts
 * verification, which also starts a 60-second countdown that hides the resend controls. The shared
 * mCallBack stores the verification id and resend token, or hands over a credential Firebase
 * resolved by itself. A typed code is combined with that id into a credential. Both paths meet in
 * sigintWithCredential, which signs in, refreshes the ID token and finishes with RESULT_OK.
 */
package com.hello.callerid.ui.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.View.OnClickListener
import android.view.inputmethod.EditorInfo
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.extinsions.setBackgroundTint
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.showLongSnackBar
import com.hello.callerid.databinding.ActivityOtpBinding
import com.mukesh.OnOtpCompletionListener
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click and OTP-completion listener, so onClick dispatches on the view id.
 */
class OtpActivity : BaseActivity<ActivityOtpBinding>(ActivityOtpBinding::inflate),
    OnClickListener,
    OnOtpCompletionListener {
    private var phoneNumber = ""
    private var phoneCode = ""
    /**
     * Stays null until onCodeSent; while null, phoneAuth returns without doing anything.
     */
    private var mVerificationId: String? = null
    /**
     * Stays null until the first onCodeSent; while null, resendCode starts a fresh verification
     * instead of a forced resend.
     */
    private var resendToken: ForceResendingToken? = null
    /**
     * Replaced each time a countdown starts and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    private val mAuth by lazy { FirebaseAuth.getInstance() }

    companion object {
        private val TAG: String = "OtpActivity"

        const val BUNDLE_PHONE_NUMBER = "bundle_phone_number"
        const val BUNDLE_PHONE_CODE = "bundle_phone_code"

        /**
         * Sets only the two extras that getBundleData reads; no target component is set here.
         */
        fun newIntent(
            phoneNumber: String,
            phoneCode: String
        ): Intent {
            return Intent().apply {
                putExtra(BUNDLE_PHONE_NUMBER, phoneNumber)
                putExtra(BUNDLE_PHONE_CODE, phoneCode)
            }
        }
    }

    /**
     * getBundleData must run before verifyPhoneNumber because it fills phoneNumber, which
     * verifyPhoneNumber checks first.
     */
    override fun bindView(savedInstanceState: Bundle?) = with(binding) {
        setupUI(consContainer)
        getBundleData()
        setListeners()
        verifyPhoneNumber()
    }

    private fun getBundleData() = with(binding) {
        // A missing extra becomes an empty string, and verifyPhoneNumber then skips verification.
        phoneNumber = intent.getStringExtra(BUNDLE_PHONE_NUMBER).orEmpty()
        phoneCode = intent.getStringExtra(BUNDLE_PHONE_CODE).orEmpty()
        tvOtpDesc.text = getString(R.string.text_otp_desc, phoneNumber)
    }

    private fun setListeners() {
        binding.btnVerify.setOnClickListener(this)
        binding.btnResend.setOnClickListener(this)
        binding.otpView.setOtpCompletionListener(this)
        binding.btnBack.setOnClickListener(this)

        // The keyboard's "next" action acts like tapping verify; any other action is left to the
        // default handling.
        binding.otpView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.btnVerify.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnVerify.id -> {
                verifyOtpCode()
            }
            binding.btnResend.id -> {
                resendCode()
            }
            binding.btnBack.id -> {
                onBackPressed()
            }
        }
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun verifyPhoneNumber() {
        // With no number, neither the countdown nor a Firebase request is started.
        if (phoneNumber.isEmpty()) return
        setCountDownTimerForResendCode()

        // The 60-second timeout matches the 60-second countdown that keeps resend hidden.
        val options = PhoneAuthOptions.newBuilder(mAuth)
            .setPhoneNumber(phoneNumber)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(this)
            .setCallbacks(mCallBack)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * This is a property initialised when the activity is constructed, so it is already set when
     * verifyPhoneNumber runs from bindView.
     */
    private val mCallBack = object : OnVerificationStateChangedCallbacks() {
        override fun onCodeSent(
            verificationId: String,
            token: ForceResendingToken
        ) {
            Log.d(TAG, "onCodeSent:$verificationId")
            // Enabling verify here means a verification id exists for phoneAuth to use.
            enableVerifyButton()
            mVerificationId = verificationId
            resendToken = token
        }

        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            Log.d(TAG, "onVerificationCompleted: $credential")
            // Firebase produced a credential without manual entry, so sign-in proceeds through the
            // same path as a typed code.
            sigintWithCredential(credential)
        }

        override fun onVerificationFailed(e: FirebaseException) {
            Log.d(TAG, "onVerificationFailed $e")
            // The countdown keeps running after a failure, so resend only reappears when it
            // finishes.
            showLongSnackBar(this@OtpActivity, binding.consContainer, e.localizedMessage ?: "onVerificationFailed")
        }
    }

    private fun verifyOtpCode() {
        val code = binding.otpView.text.toString()
        // Only length is checked here: "123" shows the prompt, while any four or more characters
        // go to Firebase, which decides whether the code is right.
        if (code.length < 4) {
            showLongSnackBar(this, binding.consContainer, getString(R.string.text_please_enter_verification_code))
            return
        } else {
            phoneAuth(code)
        }
    }

    private fun phoneAuth(code: String) {
        // If onCodeSent has not arrived yet, the tap is ignored silently.
        val verificationId = mVerificationId ?: return
        val credential = PhoneAuthProvider.getCredential(verificationId, code)
        // Every outcome in sigintWithCredential calls hideProgress, so this spinner is cleared on
        // success and on failure.
        showProgress(R.string.text_please_wait)
        sigintWithCredential(credential)
    }

    /**
     * The caller reads the token from the "bundle_user_token" extra of the result intent.
     */
    private fun setReturnResult(result: String) {
        hideSoftKeyboard()
        Intent().apply {
            putExtra("bundle_user_token", result)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    private fun sigintWithCredential(credential: PhoneAuthCredential) {
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "signInWithCredential: success")

                    // Passing true forces a token refresh rather than returning a cached one.
                    task.result?.user?.getIdToken(true)
                        ?.addOnSuccessListener { result: GetTokenResult ->
                            val idToken: String = result.token.orEmpty()
                            Log.d(TAG, "Token received")
                            hideProgress()
                            setReturnResult(idToken)
                        }
                        ?.addOnFailureListener(::showSignInError)
                } else {
                    hideProgress()
                    // Sign in failed, display a message and update the UI
                    Log.d(TAG, "signInWithCredential:failure ${task.exception}")
                    var errorMsg = task.exception?.localizedMessage
                    // A wrong or expired code raises this exception and gets the app's own
                    // message; other failures show Firebase's message, or "error " if there is
                    // none.
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        errorMsg = getString(R.string.text_invalid_code)
                    }
                    showLongSnackBar(this, binding.consContainer, errorMsg ?: "error ")
                }
            }
    }

    private fun showSignInError(e: Exception) {
        hideProgress()
        showLongSnackBar(this, binding.consContainer, e.localizedMessage ?: "error ")
    }

    /**
     * Without a token, verification restarts from scratch. Otherwise verify is disabled until the
     * next onCodeSent re-enables it, the countdown restarts, and the request is resent with the
     * stored token.
     */
    private fun resendCode() {
        if (resendToken == null) {
            verifyPhoneNumber()
            return
        }
        disableVerifyButton()
        setCountDownTimerForResendCode()
        PhoneAuthProvider.getInstance()
            .verifyPhoneNumber(
                /* phoneNumber     = */ phoneNumber, // Phone number to verify
                /* timeout         = */ 60L, // Timeout duration
                /* unit            = */ TimeUnit.SECONDS, // Unit of timeout
                /* activity        = */ this, // Activity (for callback binding)
                /* callbacks       = */ mCallBack, // OnVerificationStateChangedCallbacks
                /* forceResendingToken */ resendToken // ForceResendingToken from callbacks
            )
    }

    /**
     * Filling the OTP view runs the same path as tapping verify, including the length check.
     */
    override fun onOtpCompleted(otp: String?) {
        binding.btnVerify.performClick()
    }

    private fun disableVerifyButton() {
        hideProgress()
        binding.btnVerify.isEnabled = false
        binding.btnVerify.setBackgroundTint(R.color.grey_place_holder)
    }

    private fun enableVerifyButton() {
        hideProgress()
        binding.btnVerify.isEnabled = true
        binding.btnVerify.setBackgroundTint(R.color.colorPrimary)
    }

    /**
     * Shows the timer and hides the resend controls for 60 seconds; onFinish swaps them back.
     */
    private fun setCountDownTimerForResendCode() {
        binding.tvTimer.setVisible()
        setGone(binding.ivResend, binding.tvResendTitle, binding.btnResend)
        // The counter lives in the closure and is decremented on each tick, so displayed ticks
        // read "01:00", "00:59", "00:58" and so on.
        var seconds = 60
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millis: Long) {
                if (seconds == 60) {
                    binding.tvTimer.text = "01:00"
                    seconds--
                } else {
                    binding.tvTimer.text = String.format(
                        "00:%s",
                        if (seconds < 10) String.format("0%s", seconds--) else seconds--
                    )
                }
            }

            override fun onFinish() {
                binding.tvTimer.setGone()
                setVisible(binding.ivResend, binding.tvResendTitle, binding.btnResend)
            }
        }
        countDownTimer?.start()
    }
}
