/*
 * Phone-number login screen. The user picks a country and types a number, Continue checks it
 * through the country code picker and starts OtpActivity for a result, and the token that comes
 * back is passed to LoginViewModel.login. The view model answers through the LoginNavigator
 * methods: showHomeScreen routes to the home or permissions screen, showMessage routes to sign-up,
 * and showError shows a dialog. initViewModel attaches this activity as the navigator, and those
 * callbacks depend on it. The static isActive flag is true from bindView until onDestroy.
 */
package com.hello.callerid.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.canDrawOverlays
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.requiredPermissionsGranted
import com.hello.callerid.application.extinsions.setInvisible
import com.hello.callerid.application.extinsions.setShortCuts
import com.hello.callerid.databinding.ActivityLoginBinding
import com.hello.callerid.ui.countries.CountriesPickerActivity
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.otp.OtpActivity
import com.hello.callerid.ui.permissions.PermissionsActivity
import com.hello.callerid.ui.signup.SignUpActivity
import com.hello.callerid.ui.verify.VerifyActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate),
    View.OnClickListener, LoginNavigator {
    /**
     * Read from the launching intent. It hides Skip and is forwarded to SignUpActivity when the
     * view model routes there.
     */
    private var loginForRequestBusiness: Boolean = false

    // LoginViewModel
    private val viewModel: LoginViewModel<LoginNavigator> by viewModel()

    private fun getBundleData(){
        // Defaults to false when the extra is absent, so a plain launch keeps Skip visible, while
        // newIntent defaults the flag to true.
        loginForRequestBusiness = intent.getBooleanExtra(BUNDle_FOR_REQUEST_BUSINESS, false)
        if (loginForRequestBusiness) binding.btnSkip.setInvisible()
    }

    private fun initCCP(){
        binding.ccp.setBaseImageUrl(pref.baseApiUrl)
        // Binding the picker to the phone field lets isValidFullNumber and fullNumberWithPlus read
        // the typed number, and the country last saved in preferences is preselected.
        binding.ccp.registerCarrierNumberEditText(binding.etPhone)
        binding.ccp.setCountryForNameCode(pref.currentCountry)
    }

    private fun initViewModel(){
        viewModel.attachNavigator(this)
    }

    private fun setListeners(){
        binding.btnContinue.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnSkip.setOnClickListener(this)
        binding.viewCcp.setOnClickListener(this)
        // The keyboard's Next action on the phone field acts like tapping Continue. Other actions
        // return false and fall through to default handling.
        binding.etPhone.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT){
                    binding.btnContinue.performClick()
                    return true
                }
                return false
            }

        })

    }

    /**
     * Guest path: confirming this dialog calls login with an empty string instead of a token
     * returned by OTP.
     */
    private fun showSkipLoginDialog(){
        AlertDialog.newInstance(
            6,
            getString(R.string.title_skip),
            getString(R.string.title_skip_desc),
            getString(R.string.btn_contine_as_guest),
            null
        ).setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener{
          override fun onAlertSubmitClick() {
             viewModel.login("")
          }

      }).show(supportFragmentManager,AlertDialog.TAG)
    }

    override fun bindView(savedInstanceState: Bundle?) {
        isActive = true
        setupUI(binding.activityMainLayout)
        getBundleData()
        setListeners()
        initCCP()
        initViewModel()
        binding.etPhone.requestFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The two results are checked independently, and the request codes keep the country picker
        // result apart from the OTP result.
        if (requestCode == REQUEST_CODE_COUNTRY && resultCode == Activity.RESULT_OK){
            // If the picker returns no ISO code, the device's default country is selected instead.
            binding.ccp.setCountryForNameCode(data?.getStringExtra(BUNDLE_ISO_CODE) ?: defaultDeviceCountryCode())
            binding.etPhone.requestFocus()
            showKeyboard()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_OTP ) {
            // A successful OTP result without a token extra does nothing and leaves the user on
            // this screen.
            data?.getStringExtra(BUNDle_USER_TOKEN)?.let {
                viewModel.login(it)
            }
        }

    }

    override fun onClick(view: View?) {
        when(view?.id){
            binding.btnContinue.id -> {
                // On a valid number, the selected country is saved to preferences before OTP
                // starts, so the next launch preselects it. An invalid number only shows an error
                // on the phone field.
                if (binding.ccp.isValidFullNumber) {
                    binding.etPhone.error = null
                    val phoneNumber = binding.ccp.fullNumberWithPlus
                    pref.currentCountry = binding.ccp.selectedCountryNameCode
                    val countryCode = binding.ccp.selectedCountryCode
                    startActivityForResult(Intent(this, OtpActivity::class.java).putExtras(
                        OtpActivity.newIntent(phoneNumber, countryCode)), REQUEST_CODE_OTP)
                }else{
                    binding.etPhone.error = getString(R.string.error_invalid_phone_number)
                }
            }
            binding.btnSkip.id -> showSkipLoginDialog()
            binding.viewCcp.id -> startActivityForResult(Intent(this,CountriesPickerActivity::class.java), REQUEST_CODE_COUNTRY)
            binding.btnBack.id -> onBackPressed()
        }
    }

    // on Destroy
    override fun onDestroy() {
        super.onDestroy()
        // Paired with the assignment in bindView.
        isActive = false
        viewModel.onCleared()
    }

    override fun onStart() {
        super.onStart()
        binding.etPhone.requestFocus()
    }

    override fun showError(message: String) {
        // The UI work is posted to the main thread. The tag check stops a second dialog from
        // stacking on one already shown, including the skip dialog, which uses the same tag.
        runOnUiThread {
            hideProgress()
            supportFragmentManager.let {
                if (it.findFragmentByTag(AlertDialog.TAG) == null) {
                    AlertDialog.newInstance(
                        2,
                        getString(R.string.title_oops),
                        message,
                        getString(R.string.btn_okay),
                        getString(R.string.btn_cancel)
                    ).show(it, AlertDialog.TAG)
                }
            }
        }
    }

    override fun showHomeScreen() {
        hideProgress()
        // Shortcuts are set according to whether a user token is now stored.
        setShortCuts(pref.userToken.isNotEmpty())
        // Home opens when both permissions and overlay drawing are granted, or when permissions
        // were already requested once; otherwise the permissions screen opens.
        startActivity(
            if ((requiredPermissionsGranted() && canDrawOverlays()) || pref.isPermissionHasRequested)
                Intent(this, HomeActivity::class.java)
            else
                Intent(this,PermissionsActivity::class.java)
        )
        // Any VerifyActivity still held in its static reference is finished along with this
        // screen.
        VerifyActivity.verifyActivity?.finish()
        finish()
    }

    override fun showLoading() {
        super.showLoading()
        showProgress(R.string.text_please_wait)
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
        hideProgress()
        // Navigate to SignUp
        startActivity(
            Intent(
                this,
                SignUpActivity::class.java
            ).putExtras(SignUpActivity.newIntent(loginForRequestBusiness))
        )
        // finishAffinity closes this activity and those below it in the task, so pressing back
        // from sign-up does not return here.
        finishAffinity()
    }

    companion object{
        var isActive = false
        private const val BUNDle_FOR_REQUEST_BUSINESS = "bundle_for_request_business"
        private const val BUNDLE_ISO_CODE = "bundle_iso_code"
        private const val REQUEST_CODE_COUNTRY = 0x0C
        private const val REQUEST_CODE_OTP = 0xA
        const val BUNDle_USER_TOKEN = "bundle_user_token"
        /**
         * Builds the extras for launching this screen. The flag defaults to true, which hides
         * Skip.
         */
        fun newIntent(forRequestBusiness: Boolean = true) = Intent().putExtra(
            BUNDle_FOR_REQUEST_BUSINESS, forRequestBusiness)
    }
}
