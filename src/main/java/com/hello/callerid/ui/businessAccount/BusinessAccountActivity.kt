/*
 * Collects the form in activity fields and views, validates it on submit, and hands the values to
 * the view model. The view model reports back through the navigator methods showLoading, showError
 * and showMessage. Photo, location and business type come back through onActivityResult: gallery
 * and camera images are cropped first, and the cropped file becomes profileImage. The map result
 * sets coordinates and the country code, and the type screen returns an id and a title. Social
 * links are kept in step in two places, listOfSocialMediaLinks and fastItemAdapter, whose position
 * 0 holds the add item until nine links exist.
 */
package com.hello.callerid.ui.businessAccount

import android.content.Intent
import android.location.Address
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.croppylib.Croppy
import com.elvalia.croppylib.main.CropRequest
import com.fenlelia.leku.LocationPickerActivity
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.USER_PLACE_HOLDER
import com.hello.callerid.application.extinsions.chooseImageFromGallery
import com.hello.callerid.application.extinsions.getCameraFilePath
import com.hello.callerid.application.extinsions.getSocialIconFromSocialName
import com.hello.callerid.application.extinsions.hasAllPermissionsGranted
import com.hello.callerid.application.extinsions.isAlpha
import com.hello.callerid.application.extinsions.isValidEmailAddress
import com.hello.callerid.application.extinsions.isValidName
import com.hello.callerid.application.extinsions.setCircleImage
import com.hello.callerid.application.extinsions.setCircleImageFromFile
import com.hello.callerid.application.extinsions.shake
import com.hello.callerid.application.extinsions.takePhotoFromCamera
import com.hello.callerid.application.helpers.ui.DialogEditProfileImage
import com.hello.callerid.data.remote.models.request.SocialMediaLink
import com.hello.callerid.databinding.ActivityBusinessAccountBinding
import com.hello.callerid.ui.businessTypes.BusinessTypesActivity
import com.hello.callerid.ui.editProfile.dialogs.AddingSocialAccountsDialog
import com.hello.callerid.ui.editProfile.items.ItemAddSocialAccount
import com.hello.callerid.ui.editProfile.items.ItemSocialAccount
import com.hello.callerid.ui.home.fragments.search.SearchFragment
import com.hello.callerid.ui.home.fragments.settings.SettingsFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException

/**
 * Request-business form (Settings REQUEST_BUSINESS): business type, name, e-mail, location, bio,
 * photo and social links, sent with BusinessAccountViewModel.requestBusinessAccount. The fields
 * and pickers work as in the business part of EditProfileActivity.
 */
class BusinessAccountActivity :
    BaseActivity<ActivityBusinessAccountBinding>(ActivityBusinessAccountBinding::inflate),
    View.OnClickListener, DialogEditProfileImage.EditImageListener, BusinessAccountNavigator,
    AlertDialog.AlertDialogListener, AddingSocialAccountsDialog.AddSocialMediaListener {

    /**
     * Request codes for the two pickers this activity starts itself. The image codes 100, 101 and
     * 301 are matched as literals in onActivityResult and onRequestPermissionsResult.
     */
    companion object {
        private const val PICK_LOCATION_REQUEST = 160
        private const val PICK_BUSINESS_TYPE_REQUEST = 102
    }

    /**
     * Koin supplies this from ViewModelModule's BusinessAccountViewModel entry. It reports back
     * through the navigator attached in bindView.
     */
    private val viewModel: BusinessAccountViewModel<BusinessAccountNavigator> by viewModel()
    /**
     * 0.0 for both means no location is picked. pickLocation then opens the map without a start
     * point, and setLocationResult resets both to 0.0 when the picker returns no address.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Starts as the user's contact country code and is replaced by the picked address's country.
     * It is sent with the request.
     */
    private var isoCode: String = ""
    /**
     * Null until the type screen returns a result. requestBusinessAccount refuses to send while it
     * is null.
     */
    private var businessTypeId: Int? = null
    /**
     * The cropped photo to upload. Whether it is null also decides whether the photo sheet offers
     * deletion.
     */
    private var profileImage: File? = null

    /**
     * Holds ItemAddSocialAccount at position 0 while fewer than nine links exist, then one
     * ItemSocialAccount per link in the order of listOfSocialMediaLinks. The adapter and the list
     * must change together.
     */
    private val fastItemAdapter = FastItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    private val listOfSocialMediaLinks: ArrayList<SocialMediaLink> = arrayListOf()

    /**
     * The navigator is attached before any click can reach the view model. The adapter is set up
     * before a restored links dialog is handed the list.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        setupUI(binding.consContainer)
        setUserData()
        setListeners()
        viewModel.attachNavigator(this)
        initAdapter()
        // A links dialog or photo sheet restored with the activity gets its data and listener again.
        (supportFragmentManager.findFragmentByTag(AddingSocialAccountsDialog.TAG) as AddingSocialAccountsDialog?)
            ?.setListOfSocialMedia(listOfSocialMediaLinks, this)
        (supportFragmentManager.findFragmentByTag(DialogEditProfileImage.TAG) as DialogEditProfileImage?)
            ?.withDeleteImage(profileImage != null)?.setEditImageListener(this)
    }

    private val onAddItemClick = object : ClickEventHook<ItemAddSocialAccount>() {
        // Only the add row's container reacts to clicks, not the whole item view.
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consContainerAddSocialAccount)
        }

        override fun onClick(
            v: View, position: Int, fastAdapter: FastAdapter<ItemAddSocialAccount>,
            item: ItemAddSocialAccount
        ) {
            // Opens the link dialog with empty title and hint arguments.
            showAddingSocialMediaAccounts("", "")
        }
    }

    private val onDeleteClick = object : ClickEventHook<ItemSocialAccount>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.ivDelete)
        }

        override fun onClick(
            v: View, position: Int, fastAdapter: FastAdapter<ItemSocialAccount>,
            item: ItemSocialAccount
        ) {
            // The "add" item sits at position 0 only while it is shown
            val offset = if (fastItemAdapter.getItem(0) is ItemAddSocialAccount) 1 else 0
            // The list index is the adapter position minus the offset. With the add item shown,
            // position 3 removes link index 2; with nine links and no add item, position 3 removes
            // index 3.
            listOfSocialMediaLinks.removeAt(position - offset)
            fastItemAdapter.remove(position)
            // Deleting from a full list of nine links brings back the add item at position 0. This
            // moves every link row one position later, which the offset above accounts for.
            if (listOfSocialMediaLinks.size < 9 && fastItemAdapter.getItem(0) !is ItemAddSocialAccount) {
                fastItemAdapter.add(0, ItemAddSocialAccount())
            }
        }
    }

    private fun setUserData() {
        // Without stored user data the form stays empty and isoCode keeps its empty default. A
        // name starting with "user_" is treated as a placeholder and is not prefilled; for
        // example, "user_5821" leaves the field blank.
        pref.userData?.let { user ->
            if (user.name.isNotEmpty() && !user.name.startsWith("user_")) {
                binding.etName.setText(user.name)
            }
            if (!user.email.isNullOrEmpty()) {
                binding.etEmail.setText(user.email)
            }
            if (!user.imageUrl.isNullOrEmpty()) {
                // With a stored image URL the photo is shown and the caption switches to the edit
                // label; otherwise the placeholder image appears.
                binding.ivUserImage.setCircleImage(user.imageUrl, USER_PLACE_HOLDER())
                binding.tvEditImage.text = getString(R.string.btn_edit)
            } else {
                binding.ivUserImage.setImageResource(USER_PLACE_HOLDER())
            }
            isoCode = user.contact?.isoCode ?: ""
        }
    }

    private fun setListeners() {
        // All these clicks go to onClick below, which dispatches by view id.
        binding.btnBack.setOnClickListener(this)
        binding.ivUserImage.setOnClickListener(this)
        binding.tvEditImage.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.etLocation.setOnClickListener(this)
        binding.btnSelectLocation.setOnClickListener(this)
        binding.tvType.setOnClickListener(this)
    }

    private fun initAdapter() {
        binding.rvSocialAccounts.adapter = fastItemAdapter
        val layoutManager = LinearLayoutManager(this)
        // Reversed as in EditProfileActivity: adapter position 0 (the add item) is drawn last.
        layoutManager.reverseLayout = true
        binding.rvSocialAccounts.layoutManager = layoutManager
        binding.rvSocialAccounts.itemAnimator = null
        fastItemAdapter.addEventHooks(arrayListOf(onAddItemClick, onDeleteClick))
        // Added first, so it takes position 0, which onDeleteClick and onAddingSocialMediaAccount
        // rely on.
        fastItemAdapter.add(ItemAddSocialAccount())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnBack.id -> onBackPressed()
            binding.ivUserImage.id -> {
                // The sheet offers deletion only when a photo was picked in this session. An image
                // loaded from a URL in setUserData does not count.
                DialogEditProfileImage.newInstance()
                    .withDeleteImage(profileImage != null)
                    .setEditImageListener(this)
                    .show(supportFragmentManager, DialogEditProfileImage.TAG)
            }
            // The caption forwards to the image's click, so both open the same sheet.
            binding.tvEditImage.id -> binding.ivUserImage.performClick()
            binding.btnSubmit.id -> requestBusinessAccount()
            binding.btnSelectLocation.id, binding.etLocation.id -> pickLocation()
            binding.tvType.id -> {
                // Sends the current type id, which is null until picked, under bundle_business_id.
                // The result comes back under the same key, together with bundle_business_title.
                startActivityForResult(
                    Intent(this, BusinessTypesActivity::class.java).apply {
                        putExtra("bundle_business_id", businessTypeId)
                    },
                    PICK_BUSINESS_TYPE_REQUEST
                )
            }
        }
    }

    /**
     * Only the first missing or invalid field is reported. Business type, name, location and bio
     * are required; the e-mail may be empty.
     */
    private fun requestBusinessAccount() {
        // All four values are trimmed, so a field holding only spaces counts as empty.
        val name = binding.etName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val location = binding.etLocation.text.toString().trim()
        val bio = binding.etBio.text.toString().trim()
        // Checks run top to bottom. On success the type id, latitude and longitude are sent in
        // their toString forms (for example, 31.95 becomes "31.95"), together with the link list,
        // the photo file or null, and isoCode.
        when {
            businessTypeId == null -> {
                binding.scrollLayout.fullScroll(View.FOCUS_UP)
                binding.tvBusinessTypeTitle.shake()
            }
            name.isEmpty() -> {
                binding.scrollLayout.fullScroll(View.FOCUS_UP)
                binding.tvName.shake()
            }
            // Name and e-mail format problems show an inline error on the field instead of shaking
            // a title, and they do not scroll the form.
            !name.isValidName() -> binding.etName.error = getString(R.string.error_invalid_name)
            !name.isAlpha() -> binding.etName.error = getString(R.string.error_not_real_name)
            // An empty e-mail skips validation and is sent as an empty string.
            email.isNotEmpty() && !email.isValidEmailAddress() ->
                binding.etEmail.error = getString(R.string.error_invalid_email)
            location.isEmpty() -> binding.tvLocation.shake()
            bio.isEmpty() -> binding.tvBio.shake()
            else -> viewModel.requestBusinessAccount(
                name, email, businessTypeId.toString(), location, bio,
                latitude.toString(), longitude.toString(), listOfSocialMediaLinks, profileImage, isoCode
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result for any request is ignored, leaving the previous photo,
        // location and type in place.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // Gallery (100) and camera (101) go through the cropper (301), as in EditProfileActivity.
            100 -> data?.data?.let { uri ->
                Croppy.start(this, CropRequest.Auto(sourceUri = uri, requestCode = 301))
            }
            101 -> getCameraFilePath()?.let { Uri.fromFile(File(it)) }?.let { uri ->
                Croppy.start(this, CropRequest.Auto(sourceUri = uri, requestCode = 301))
            }
            301 -> {
                // The cropper's result path becomes the photo file that is previewed and later
                // uploaded.
                val file = File(data?.data?.path ?: "")
                profileImage = file
                try {
                    // profileImage is already set before the preview loads, so the file is still
                    // sent if this throws IOException.
                    binding.ivUserImage.setCircleImageFromFile(file, USER_PLACE_HOLDER())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            PICK_LOCATION_REQUEST -> setLocationResult(data)
            // Without a returned intent nothing changes. Otherwise the id and the tvType title
            // come from the type screen's extras, and a missing id extra gives -1.
            PICK_BUSINESS_TYPE_REQUEST -> data?.let {
                businessTypeId = it.getIntExtra("bundle_business_id", -1)
                binding.tvType.text = it.getStringExtra("bundle_business_title")
            }
        }
    }

    private fun pickLocation() {
        val mapsApiKey = "YOUR_GOOGLE_MAPS_API_KEY"
        val builder = LocationPickerActivity.Builder()
            .withGooglePlacesApiKey(mapsApiKey)
        // A previously picked point reopens the map there; latitude 0.0 is read as none picked.
        if (latitude != 0.0) builder.withLocation(latitude, longitude)
        startActivityForResult(
            builder.withGeolocApiKey(mapsApiKey)
                .withDefaultLocaleSearchZone()
                .shouldReturnOkOnBackPressed()
                .withGoogleTimeZoneEnabled()
                .withVoiceSearchHidden()
                .withUnnamedRoadHidden()
                .build(applicationContext),
            PICK_LOCATION_REQUEST
        )
    }

    private fun setLocationResult(data: Intent?) {
        // A result with no intent leaves the current location untouched.
        data ?: return
        latitude = data.getDoubleExtra("latitude", 0.0)
        longitude = data.getDoubleExtra("longitude", 0.0)
        val fullAddress = data.getParcelableExtra<Address>("address")
        // The country code comes from the address, then falls back to the user's contact code,
        // then to empty.
        isoCode = fullAddress?.countryCode ?: pref.userData?.contact?.isoCode ?: ""
        if (fullAddress != null) {
            // TYPE_NULL keeps the keyboard away, so the field changes only through the picker.
            binding.etLocation.inputType = EditorInfo.TYPE_NULL
            binding.etLocation.setText(fullAddress.getAddressLine(0))
        } else {
            // Without an address the coordinates go back to 0.0 and the field is cleared, so
            // submitting asks for a location again.
            latitude = 0.0
            longitude = 0.0
            binding.etLocation.setText("")
        }
    }

    override fun onDeleteImage() {
        // Clearing the file means the request goes without a photo and the sheet stops offering
        // deletion.
        profileImage = null
        binding.ivUserImage.setImageResource(USER_PLACE_HOLDER())
    }

    override fun onTakePhotoFromCamera() {
        takePhotoFromCamera(true)
    }

    override fun onChooseImageFromGallery() {
        chooseImageFromGallery(true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Once every requested permission is granted, repeats the pick that asked for it, matching
        // 100 for the gallery and 101 for the camera, this time with the flag false.
        if (grantResults.hasAllPermissionsGranted()) {
            if (requestCode == 100) chooseImageFromGallery(false)
            else if (requestCode == 101) takePhotoFromCamera(false)
        }
    }

    override fun onAddingSocialMediaAccount(type: String, link: String) {
        // Duplicates are found through SocialMediaLink's equals; a repeat only shows a toast and
        // changes nothing.
        if (listOfSocialMediaLinks.contains(SocialMediaLink(link, type))) {
            Toast.makeText(this, getString(R.string.text_already_added_before), Toast.LENGTH_LONG).show()
            return
        }
        // Appending to both the list and the adapter keeps link index i at adapter position i plus
        // the add-item offset.
        listOfSocialMediaLinks.add(SocialMediaLink(link, type))
        fastItemAdapter.add(ItemSocialAccount().withData(link, type.getSocialIconFromSocialName()))
        // Nine links is the cap; the add item comes back when one is deleted.
        if (listOfSocialMediaLinks.size == 9) {
            fastItemAdapter.remove(0)
        }
    }

    private fun showAddingSocialMediaAccounts(title: String, hint: String) {
        try {
            // A dialog already shown under this tag stops a second one from opening on repeated
            // taps.
            if (supportFragmentManager.findFragmentByTag(AddingSocialAccountsDialog.TAG) != null) return
            // The dialog receives the current list and this activity as listener, and new links
            // return through onAddingSocialMediaAccount.
            AddingSocialAccountsDialog.newInstance(title, hint)
                .setListOfSocialMedia(listOfSocialMediaLinks, this)
                .show(supportFragmentManager.beginTransaction(), AddingSocialAccountsDialog.TAG)
        } catch (e: IllegalStateException) {
        }
    }

    override fun showLoading() {
        super.showLoading()
        // Shows the please-wait progress after the base class handles loading.
        showProgress(R.string.text_please_wait)
    }

    override fun showError(message: String) {
        super.showError(message)
        // Posting to the UI thread lets the view model call this from any thread.
        runOnUiThread {
            hideProgress()
            // If an alert is already showing, this error is dropped after the progress is hidden.
            if (supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) return@runOnUiThread
            // The fixed English no-network text, compared ignoring case, is replaced by the
            // localized string resource; any other message is shown as received.
            AlertDialog.newInstance(
                2,
                getString(R.string.title_oops),
                if (message.equals(
                        "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                        true
                    )
                ) getString(R.string.text_no_network_found) else message,
                getString(R.string.btn_okay),
                getString(R.string.btn_cancel)
            ).show(supportFragmentManager, AlertDialog.TAG)
        }
    }

    /**
     * The request was sent: the user is told, the home screens resync the user, and confirming
     * the dialog closes this screen.
     */
    override fun showMessage(message: String) {
        super.showMessage(message)
        runOnUiThread {
            hideProgress()
            // Both flags are static and are set before the dialog appears, whether or not the user
            // confirms it.
            SearchFragment.SYNC_USER = true
            SettingsFragment.SYNC_USER = true
            AlertDialog.newInstance(
                0,
                getString(R.string.title_success),
                message,
                getString(R.string.btn_okay),
                null
            ).setAlertDialogSubmitListener(this)
                .show(supportFragmentManager, AlertDialog.TAG)
        }
    }

    override fun onAlertSubmitClick() {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, configuration changes included, not only when the view model
        // store is cleared.
        viewModel.onCleared()
    }
}
