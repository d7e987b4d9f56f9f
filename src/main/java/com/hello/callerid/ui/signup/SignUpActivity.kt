/*
 * Runs a profile screen that prefills stored user data, checks the entered name and email, and
 * passes name, email, photo file and a delete flag to the view model. Tapping the picture opens
 * DialogEditProfileImage, whose callbacks start a gallery pick or camera capture. onActivityResult
 * sends either result into Croppy under request 301, and the 301 result becomes profileImage. The
 * view model answers through the SignUpNavigator overrides. A success message moves on to the home
 * or permissions screen and closes this one.
 */
package com.hello.callerid.ui.signup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.USER_PLACE_HOLDER
import com.hello.callerid.application.extinsions.canDrawOverlays
import com.hello.callerid.application.extinsions.chooseImageFromGallery
import com.hello.callerid.application.extinsions.getCameraFilePath
import com.hello.callerid.application.extinsions.hasAllPermissionsGranted
import com.hello.callerid.application.extinsions.isAlpha
import com.hello.callerid.application.extinsions.isValidEmailAddress
import com.hello.callerid.application.extinsions.isValidName
import com.hello.callerid.application.extinsions.requiredPermissionsGranted
import com.hello.callerid.application.extinsions.setCircleImage
import com.hello.callerid.application.extinsions.setCircleImageFromFile
import com.hello.callerid.application.extinsions.shake
import com.hello.callerid.application.extinsions.takePhotoFromCamera
import com.hello.callerid.application.helpers.ui.DialogEditProfileImage
import com.hello.callerid.databinding.ActivitySignUpBinding
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.home.fragments.history.HistoryFragment
import com.hello.callerid.ui.home.fragments.premium.PremiumFragment
import com.hello.callerid.ui.home.fragments.search.SearchFragment
import com.hello.callerid.ui.permissions.PermissionsActivity
import com.elvalia.croppylib.Croppy
import com.elvalia.croppylib.main.CropRequest
import java.io.File
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpActivity : BaseActivity<ActivitySignUpBinding>(ActivitySignUpBinding::inflate),
    View.OnClickListener, DialogEditProfileImage.EditImageListener, SignUpNavigator,
    AlertDialog.AlertDialogListener {

    /**
     * Gets its navigator in initViewModel, which bindView calls before any save click can reach
     * updateProfile.
     */
    private val viewModel: SignUpViewModel<SignUpNavigator> by viewModel()
    /**
     * Set in bindView from the intent extra, and false when the extra is absent.
     */
    private var loginForRequestBusiness = false
    /**
     * Holds the cropped file from request 301. It is null until a crop arrives and after
     * onDeleteImage.
     */
    private var profileImage: File? = null
    /**
     * An integer flag passed unchanged to the view model. onDeleteImage sets it to 1, and a new
     * crop sets it back to 0.
     */
    private var isDeleteImage = 0

    companion object {
        private const val BUNDLE_FOR_REQUEST_BUSINESS = "bundle_for_request_business"

        /**
         * Builds an Intent with no target component, so the caller must set the class. The default
         * here is true, but bindView reads false when the extra is missing.
         */
        fun newIntent(forRequestBusiness: Boolean = true): Intent {
            val intent = Intent()
            intent.putExtra(BUNDLE_FOR_REQUEST_BUSINESS, forRequestBusiness)
            return intent
        }
    }

    /**
     * Hides any progress first. It shows the alert only when none with AlertDialog.TAG is already
     * attached, so repeated errors do not stack dialogs.
     */
    private fun showErrorDialog(msg: String) {
        hideProgress()
        if (supportFragmentManager.findFragmentByTag(AlertDialog.TAG) == null) {
            supportFragmentManager.let { fragManager ->
                val dialog = AlertDialog.newInstance(
                    2,
                    getString(R.string.title_oops),
                    msg,
                    getString(R.string.btn_okay),
                    getString(R.string.btn_cancel)
                )
                dialog.show(fragManager, AlertDialog.TAG)
            }
        }
    }

    /**
     * Only RESULT_OK is handled. A cancelled pick, capture or crop leaves the current image and
     * flags unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            Log.d("MediaExtension", "requestCode: $requestCode")
            // 100: gallery pick, 101: camera capture, 301: cropped image
            when (requestCode) {
                301 ->
                {
                    try {
                        // The cropped result's Uri path becomes the profile file. Resetting
                        // isDeleteImage means a new photo overrides an earlier delete.
                        data?.data?.path.orEmpty().let {
                            profileImage = File(it)
                            isDeleteImage = 0
                            binding.ivUserImage.setCircleImageFromFile(
                                profileImage!!,
                                USER_PLACE_HOLDER()
                            )
                        }

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // The picked Uri goes to Croppy with requestCode 301, so the crop returns through
                // the 301 branch above.
                100 ->
                    data?.data?.let { imageUri ->
                        Croppy.start(this@SignUpActivity, CropRequest.Auto(sourceUri = imageUri, requestCode = 301))
                    }
                // The capture path comes from getCameraFilePath. When that returns null, no crop
                // is started.
                101 ->
                    getCameraFilePath()?.let { photoFilePath ->
                        Croppy.start(this@SignUpActivity, CropRequest.Auto(sourceUri = Uri.fromFile(File(photoFilePath)), requestCode = 301))
                    }

            }
        }
    }

    private fun initViewModel() {
        viewModel.attachNavigator(this)
    }

    private fun setListeners() {
        binding.ivUserImage.setOnClickListener(this)
        binding.tvEditImage.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
    }

    private fun setUserData() {
        // Prefills only when stored user data exists. A name starting with "user_", such as
        // "user_42", leaves the field blank, while "Ann" is shown.
        pref.userData?.let { userData ->
            if (!userData.name.isNullOrEmpty() && !userData.name!!.startsWith("user_")) {
                binding.etName.setText(userData.name)
            }
            if (!userData.email.isNullOrEmpty()) {
                binding.etEmail.setText(userData.email)
            }
            if (!userData.imageUrl.isNullOrEmpty()) {
                binding.ivUserImage.setCircleImage(userData.imageUrl, USER_PLACE_HOLDER())
            } else {
                binding.ivUserImage.setImageResource(USER_PLACE_HOLDER())
            }
        }
    }

    /**
     * The first failing check wins. An empty name only shakes the label and saves nothing. An
     * empty email is accepted, but a non-empty invalid one is flagged. The view model is called
     * only when every check passes.
     */
    private fun updateProfile() {
        val name = binding.etName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        if (name.isEmpty()) {
            binding.tvName.shake()
        } else if (!name.isValidName()) {
            binding.etName.error = getString(R.string.error_invalid_name)
            return
        } else if (!name.isAlpha()) {
            binding.etName.error = getString(R.string.error_not_real_name)
            return
        } else if (email.isNotEmpty() && !email.isValidEmailAddress()) {
            binding.etEmail.error = getString(R.string.error_invalid_email)
        } else {
            viewModel.updateProfile(name, email, profileImage, isDeleteImage)
        }
    }

    /**
     * The extra is read and the fields are filled before listeners and the navigator are attached.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        loginForRequestBusiness =
            intent.getBooleanExtra(BUNDLE_FOR_REQUEST_BUSINESS, false)
        setupUI(binding.consContainer)
        setUserData()
        setListeners()
        initViewModel()
        binding.etName.requestFocus()
        // A photo sheet restored with the activity gets its listener again.
        (supportFragmentManager.findFragmentByTag(DialogEditProfileImage.TAG) as DialogEditProfileImage?)?.setEditImageListener(this)
    }

    /**
     * Confirming the error alert leaves the screen through onBackPressed.
     */
    override fun onAlertSubmitClick() {
        onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the photo sheet and registers this activity for its gallery, camera and delete
            // callbacks.
            binding.ivUserImage.id -> {
                DialogEditProfileImage.newInstance()
                    .setEditImageListener(this)
                    .show(
                        supportFragmentManager,
                        DialogEditProfileImage.TAG
                    )
            }
            binding.tvEditImage.id -> {
                // Routes the text tap through the image's click, so both open the same sheet.
                binding.ivUserImage.performClick()
            }
            binding.btnSave.id -> {
                updateProfile()
            }
        }
    }

    override fun onChooseImageFromGallery() {
        // Passes true here, while onRequestPermissionsResult passes false after permissions are
        // granted.
        chooseImageFromGallery(true)
    }

    override fun onTakePhotoFromCamera() {
        takePhotoFromCamera(true)
    }

    /**
     * Clears the chosen file, shows the placeholder and raises the delete flag for the next save.
     */
    override fun onDeleteImage() {
        isDeleteImage = 1
        profileImage = null
        binding.ivUserImage.setImageResource(USER_PLACE_HOLDER())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the view model's onCleared directly after the activity's own teardown.
        viewModel.onCleared()
    }

    override fun showLoading() {
        super.showLoading()
        showProgress(R.string.text_please_wait)
    }

    override fun showError(message: String) {
        super.showError(message)
        // Posts the dialog to the UI thread, because this callback may be invoked off it.
        runOnUiThread { showErrorDialog(message) }
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
        hideProgress()
        // && binds tighter than ||, so Home opens when both checks pass or when permissions were
        // already requested. For example, overlays denied but requested still opens Home.
        if (requiredPermissionsGranted() && canDrawOverlays() || pref.isPermissionHasRequested) {
            Intent(this, HomeActivity::class.java)
        } else {
            Intent(this, PermissionsActivity::class.java)
        }.also { startActivity(it) }
        // Sets shared static flags so the search, history and premium fragments reload their data
        // after this profile change.
        SearchFragment.SYNC_USER = true
        SearchFragment.REFRESH_HISTORY = true
        HistoryFragment.REFRESH_HISTORY = true
        PremiumFragment.REFRESH_PREMIUM = true
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The picker is retried only when every requested permission was granted, with 100 for
        // gallery and 101 for camera.
        if (grantResults.hasAllPermissionsGranted()) {
            when (requestCode) {
                100 -> chooseImageFromGallery(false)
                101 -> takePhotoFromCamera(false)
            }
        }
    }
}
