/*
 * Lets the user edit a profile: fields are prefilled from the stored user in pref, checked on save
 * and then passed to EditProfileViewModel.updateProfile. The photo is picked from the gallery or
 * camera, then cropped. Profession, business type and location come back from other activities
 * through onActivityResult, matched by request code. Social links live in listOfSocialMediaLinks
 * and, in step with it, in a FastItemAdapter that holds an add item at position 0 while fewer than
 * nine links exist. The view model answers through the navigator callbacks, which show alert
 * dialogs and set reload flags on the home fragments.
 */
package com.hello.callerid.ui.editProfile

import android.content.Intent
import android.location.Address
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlelia.leku.LocationPickerActivity
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.USER_PLACE_HOLDER
import com.hello.callerid.application.extinsions.chooseImageFromGallery
import com.hello.callerid.application.extinsions.getCameraFilePath
import com.hello.callerid.application.extinsions.hasAllPermissionsGranted
import com.hello.callerid.application.extinsions.isAlpha
import com.hello.callerid.application.extinsions.isValidEmailAddress
import com.hello.callerid.application.extinsions.isValidName
import com.hello.callerid.application.extinsions.getSocialIconFromSocialName
import com.hello.callerid.application.extinsions.setCircleImage
import com.hello.callerid.application.extinsions.setCircleImageFromFile
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.shake
import com.hello.callerid.application.extinsions.takePhotoFromCamera
import com.hello.callerid.application.helpers.ui.DialogEditProfileImage
import com.hello.callerid.application.helpers.ui.EditTextDatePicker
import com.hello.callerid.data.remote.models.request.SocialMediaLink
import com.hello.callerid.databinding.ActivityEditProfileBinding
import com.hello.callerid.ui.businessTypes.BusinessTypesActivity
import com.hello.callerid.ui.editProfile.dialogs.AddingSocialAccountsDialog
import com.hello.callerid.ui.editProfile.items.ItemAddSocialAccount
import com.hello.callerid.ui.editProfile.items.ItemSocialAccount
import com.hello.callerid.ui.home.fragments.history.HistoryFragment
import com.hello.callerid.ui.home.fragments.search.SearchFragment
import com.hello.callerid.ui.home.fragments.settings.SettingsFragment
import com.hello.callerid.ui.profissions.ProfessionsActivity
import com.elvalia.croppylib.Croppy
import com.elvalia.croppylib.main.CropRequest
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * Serves as its own listener for the photo sheet, the alert dialogs and the social link dialog,
 * and as the view model's navigator, so dialog results come straight back into this activity's
 * methods.
 */
class EditProfileActivity : BaseActivity<ActivityEditProfileBinding>(ActivityEditProfileBinding::inflate),
    View.OnClickListener, DialogEditProfileImage.EditImageListener,
    EditProfileNavigator,
    AlertDialog.AlertDialogListener, AddingSocialAccountsDialog.AddSocialMediaListener {

    companion object {
        /**
         * Request codes for the picker activities. They must stay distinct from the literal codes
         * 100, 101 and 301, which onActivityResult matches in the same when block.
         */
        private const val PICK_LOCATION_REQUEST = 160
        private const val PICK_PROFESSION_REQUEST = 170
        private const val PICK_BUSINESS_TYPE_REQUEST = 102

    }

    /**
     * Obtained through Koin; onDestroy calls its onCleared directly.
     */
    private val viewModel: EditProfileViewModel<EditProfileNavigator> by viewModel()
    /**
     * Sent to the server as an int flag. onDeleteImage sets it to 1, and a newly cropped image
     * sets it back to 0.
     */
    private var isDeleteImage: Int = 0
    /**
     * Together with longitude, 0.0 means "no location". pickLocation tests latitude alone to
     * decide whether the picker opens on a preset point.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Country code of the business location. It comes from the stored preference, then from the
     * picked address, falling back to the user's contact code and then to an empty string.
     */
    private var isoCode: String = ""
    /**
     * Set only in setUserData, when businessStatus is "accepted". When true, updateProfile also
     * requires a business type, a location and a bio.
     */
    private var isBusinessAccount: Boolean = false
    /**
     * -1 means no profession. The value is sent to ProfessionsActivity so it can mark the current
     * choice, and is also sent on save.
     */
    private var selectedProfessionId: Int = -1
    /**
     * Null until it is loaded from preferences or picked. Save is blocked for a business account
     * while it is null, and any OK result from the picker makes it non-null.
     */
    private var businessTypeId: Int? = null

    /**
     * Holds two item types, ItemAddSocialAccount and ItemSocialAccount, so the click hooks must
     * convert adapter positions into list indexes.
     */
    private val fastItemAdapter = FastItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * This exact instance is handed to AddingSocialAccountsDialog and sent on save. Index i here
     * matches adapter position i plus one while the add item is shown, and position i otherwise.
     */
    private val listOfSocialMediaLinks: ArrayList<SocialMediaLink> = arrayListOf()

    /**
     * Cropped image to upload. It is null when nothing new was picked or after the image was
     * deleted.
     */
    private var profileImage: File? = null
    /**
     * initAdapter must run before the restored dialog is rewired, because it fills
     * listOfSocialMediaLinks, the list that the dialog receives by reference.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        setupUI(binding.consContainer)
        setUserData()
        setListeners()
        initViewModel()
        initAdapter()
        // A links dialog or photo sheet restored with the activity gets its data and listener again.
        (supportFragmentManager.findFragmentByTag(AddingSocialAccountsDialog.TAG) as AddingSocialAccountsDialog?)
            ?.setListOfSocialMedia(listOfSocialMediaLinks, this)
        (supportFragmentManager.findFragmentByTag(DialogEditProfileImage.TAG) as DialogEditProfileImage?)
            ?.withDeleteImage(!pref.userData?.imageUrl.isNullOrEmpty())?.setEditImageListener(this)
    }

    /**
     * Clicks on the add item open the social link dialog with an empty title and hint.
     */
    private val onAddItemClick = object : ClickEventHook<ItemAddSocialAccount>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consContainerAddSocialAccount)
        }

        override fun onClick(
            v: View, position: Int, fastAdapter: FastAdapter<ItemAddSocialAccount>,
            item: ItemAddSocialAccount
        ) {
            showAddSocialAccountDialog()
        }
    }

    /**
     * Removes a link from both the list and the adapter, then restores the add item if the count
     * has fallen below nine.
     */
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
            // Example: the add item is shown and the links are [a, b]. Tapping b at position 2
            // removes index 2 - 1 = 1 from the list, and adapter position 2.
            listOfSocialMediaLinks.removeAt(position - offset)
            fastItemAdapter.remove(position)
            // At nine links the add item was removed. Deleting one leaves eight, so the add item
            // goes back in at position 0, which keeps the offset rule valid.
            if (listOfSocialMediaLinks.size < 9 &&
                fastItemAdapter.getItem(0) !is ItemAddSocialAccount
            ) {
                fastItemAdapter.add(0, ItemAddSocialAccount())
            }
        }
    }

    /**
     * Tapping a link reopens the dialog prefilled with that link's slug and URL.
     */
    private val onSocialItemClick = object : ClickEventHook<ItemSocialAccount>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consContainerSocialLink)
        }

        override fun onClick(
            v: View, position: Int, fastAdapter: FastAdapter<ItemSocialAccount>,
            item: ItemSocialAccount
        ) {
            // The "add" item sits at position 0 only while it is shown
            val offset = if (fastItemAdapter.getItem(0) is ItemAddSocialAccount) 1 else 0
            showAddingSocialMediaAccounts(
                listOfSocialMediaLinks[position - offset].slug,
                listOfSocialMediaLinks[position - offset].link
            )
        }
    }


    /**
     * Each field is filled only when the stored value is non-empty, so a missing value leaves the
     * view at its layout default.
     */
    private fun setUserData() {
        pref.userData?.let { user ->
            if (!user.name.isNullOrEmpty() && !user.name.startsWith("user_")) {
                binding.etName.setText(user.name)
            }

            if (!user.email.isNullOrEmpty()) {
                binding.etEmail.setText(user.email)
            }

            if (!user.gender.isNullOrEmpty()) {
                when {
                    user.gender.equals("male", true) -> {
                        binding.rbMale.isChecked = true
                    }
                    user.gender.equals("female", true) -> {
                        binding.rbFemale.isChecked = true
                    }
                }
            }

            if (!user.birthday.isNullOrEmpty()) {
                // Keeps only the text before the first space. For example, "1990-01-01 00:00:00"
                // is shown as "1990-01-01".
                binding.tvDateOfBirth.text = user.birthday.split(" ")[0]
            }


            // With an existing image, the label switches to the edit text; otherwise the
            // placeholder is shown.
            if (!user.imageUrl.isNullOrEmpty()) {
                binding.ivUserImage.setCircleImage(
                    user.imageUrl,
                    USER_PLACE_HOLDER()
                )
                binding.tvEditImage.text = getString(R.string.btn_edit)
            } else {
                binding.ivUserImage.setImageResource(
                    USER_PLACE_HOLDER()
                )
            }
            // Business fields are shown and loaded only for accepted business accounts. Missing
            // preference values give 0.0 coordinates and an empty location and iso code.
            isBusinessAccount = user.businessStatus == "accepted"
            if (isBusinessAccount) {
                binding.lnBusinessData.setVisible()
                binding.tvBusinessTypeTitle.setVisible()
                binding.btnSwitchToPersonal.setVisible()
                binding.tvType.setVisible()
                binding.lnBusinessData.setVisible()
                binding.etLocation.text = user.preference?.location ?: ""
                binding.etBio.text = user.preference?.bio
                latitude = user.preference?.lat?.toDouble() ?: 0.0
                longitude = user.preference?.lng?.toDouble() ?: 0.0
                isoCode = user.preference?.isoCode ?: ""
                binding.tvType.text = user.preference?.businessTypeName
                businessTypeId = user.preference?.businessTypeId
            }

            // A null profession id becomes -1, the same "none" value used elsewhere.
            selectedProfessionId = user.professionId ?: -1
        }

    }

    /**
     * Every button is routed to onClick(View), which tells them apart by view id.
     */
    private fun setListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.tvDateOfBirth.setOnClickListener(this)
        binding.ivUserImage.setOnClickListener(this)
        binding.tvEditImage.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.etProfession.setOnClickListener(this)
        binding.etLocation.setOnClickListener(this)
        binding.btnSelectLocation.setOnClickListener(this)
        binding.tvType.setOnClickListener(this)
        binding.btnSwitchToPersonal.setOnClickListener(this)
    }

    private fun initViewModel() {
        viewModel.attachNavigator(
            this@EditProfileActivity
        )
    }

    /**
     * Reverse layout draws position 0 at the bottom, so the add item sits below the links.
     */
    private fun initAdapter() {
        binding.rvSocialAccounts.adapter = fastItemAdapter
        val layoutManager = LinearLayoutManager(this)
        layoutManager.reverseLayout = true
        binding.rvSocialAccounts.layoutManager = layoutManager

        // Turns off item animations for the adds and removes done by the click hooks.
        binding.rvSocialAccounts.itemAnimator = null

        // The three hooks bind by child view id, so each one fires only for the item type whose
        // layout contains that view.
        fastItemAdapter.addEventHooks(
            arrayListOf(
                onAddItemClick,
                onDeleteClick,
                onSocialItemClick
            )
        )

        // Below the cap of nine links, the add item is added before the stored links so that it
        // takes position 0. The click hooks depend on this.
        if ((pref.userData?.links?.size ?: 0) < 9) {
            // The add item is added before the stored links so that it takes position 0, on which
            // both click hooks rely.
            fastItemAdapter.add(ItemAddSocialAccount())
        }
        pref.userData?.links?.let { list ->
            listOfSocialMediaLinks.addAll(list)
            // map is used only for its side effect of adding one adapter item per stored link, in
            // list order, so list index and adapter position line up.
            list.withIndex().map {
                fastItemAdapter.add(
                    ItemSocialAccount().withData(
                        it.value.link,
                        it.value.slug.getSocialIconFromSocialName(),
                        it.index == list.size - 1
                    )
                )
            }
        }
    }

    /**
     * Dispatches by view id; an unknown or null view does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnBack.id -> {
                onBackPressed()
            }
            binding.tvDateOfBirth.id -> {
                EditTextDatePicker(this, binding.tvDateOfBirth.id)
            }
            binding.ivUserImage.id -> {
                // The delete option is offered only when the stored user already has an image URL.
                // The same call is repeated in bindView for a restored sheet.
                DialogEditProfileImage.newInstance()
                    .withDeleteImage(!pref.userData?.imageUrl.isNullOrEmpty())
                    .setEditImageListener(this)
                    .show(supportFragmentManager, DialogEditProfileImage.TAG)
            }
            binding.btnSave.id -> {
                updateProfile()
            }

            binding.tvEditImage.id -> {
                // The label simply forwards to the image click, so both open the same sheet.
                binding.ivUserImage.performClick()
            }
            binding.etProfession.id -> {
                // The chosen profession comes back in onActivityResult under
                // PICK_PROFESSION_REQUEST.
                startActivityForResult(
                    Intent(
                        this,
                        ProfessionsActivity::class.java
                    ).apply {
                        putExtra(
                            "bundle_profession_id",
                            selectedProfessionId
                        )
                    },
                    PICK_PROFESSION_REQUEST
                )
            }
            binding.btnSelectLocation.id, binding.etLocation.id -> {
                pickLocation()
            }
            binding.tvType.id -> {
                // The current businessTypeId is passed, possibly null, and the pick returns under
                // PICK_BUSINESS_TYPE_REQUEST.
                startActivityForResult(
                    Intent(
                        this,
                        BusinessTypesActivity::class.java
                    ).apply {
                        putExtra(
                            "bundle_business_id",
                            businessTypeId
                        )
                    },
                    PICK_BUSINESS_TYPE_REQUEST
                )
            }
            binding.btnSwitchToPersonal.id -> {
                showConvertToPersonalAccountDialog()
            }
        }
    }

    /**
     * Only the confirm button calls switchToPersonalAccount; the outcome arrives in
     * showMessageSwicthToPersonalAccount.
     */
    private fun showConvertToPersonalAccountDialog() {
        AlertDialog.newInstance(
            3,
            getString(R.string.switch_personal_account_title_confirm),
            getString(R.string.switch_personal_account_message_confirm),
            getString(R.string.btn_confirm),
            getString(R.string.btn_cancel)
        ).setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener {
            override fun onAlertSubmitClick() {
                viewModel.switchToPersonalAccount()
            }
        }).show(supportFragmentManager, AlertDialog.TAG)
    }

    /**
     * Runs the checks in order and stops at the first failing one, showing only that hint. For
     * example, an empty name on a personal account scrolls to the top and shakes tvName; nothing
     * is sent.
     */
    private fun updateProfile() {
        val name = binding.etName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val location = binding.etLocation.text.toString().trim()
        val bio = binding.etBio.text.toString().trim()

        when {
            // The business type check comes first, so a business account without a type sees only
            // that hint, even if other fields are also wrong.
            isBusinessAccount && businessTypeId == null -> {
                binding.scrollLayout.fullScroll(View.FOCUS_UP)
                binding.tvBusinessTypeTitle.shake()
            }
            name.isEmpty() -> {
                binding.scrollLayout.fullScroll(View.FOCUS_UP)
                binding.tvName.shake()
            }
            !name.isValidName() -> {
                binding.scrollLayout.fullScroll(View.FOCUS_UP)
                binding.etName.error = getString(R.string.error_invalid_name)
            }

            !name.isAlpha() -> {
                binding.scrollLayout.fullScroll(View.FOCUS_UP)
                binding.etName.error = getString(R.string.error_not_real_name)
            }
            // Email is optional: it is checked only when something was typed.
            email.isNotEmpty() && !email.isValidEmailAddress() -> {
                binding.etEmail.error = getString(R.string.error_invalid_email)
            }

            // Location and bio are required only for business accounts.
            isBusinessAccount && location.isEmpty() -> {
                binding.tvLocation.shake()
            }
            isBusinessAccount && bio.isEmpty() -> {
                binding.tvBio.shake()
            }

            else -> {
                val birthday = binding.tvDateOfBirth.text.toString().trim()
                // rbMale checked sends "male", rbFemale "female"; neither sends an empty gender.
                val gender =
                    if (binding.rbMale.isChecked) "male" else if (binding.rbFemale.isChecked) "female" else ""
                // Arguments are positional and must stay in the view model's parameter order. The
                // links list is passed by reference.
                viewModel.updateProfile(
                    name,
                    email,
                    gender,
                    birthday,
                    profileImage,
                    location, bio, latitude, longitude, listOfSocialMediaLinks, isDeleteImage,businessTypeId,isoCode,selectedProfessionId
                )
            }
        }
    }

    /**
     * Any result other than OK returns early, so a cancelled pick leaves the current image,
     * location, profession and type unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) {
            return
        }

        Log.d("MediaExtension", "requestCode: $requestCode")

        when (requestCode) {
            // Code 100 returns a content URI in data, which is sent to the cropper. The cropped
            // result comes back under 301.
            100 -> {
                data?.data?.let { uri ->
                    val request = CropRequest.Auto(sourceUri = uri, requestCode = 301)
                    Croppy.start(this, request)
                }
            }
            101 -> {
                // Code 101 carries no URI; the image is read from the file path that
                // getCameraFilePath returns, then cropped under 301.
                val uri = getCameraFilePath()?.let { Uri.fromFile(File(it)) }
                uri?.let {
                    val request = CropRequest.Auto(sourceUri = uri, requestCode = 301)
                    Croppy.start(this, request)
                }
            }
            301 -> {
                // The cropped file becomes the upload image and is shown at once; a crop result
                // without data yields a file with an empty path.
                val imagePath = data?.data?.path ?: ""
                val file = File(imagePath)
                profileImage = file
                // A new image cancels an earlier delete request.
                isDeleteImage = 0
                try {
                    binding.ivUserImage.setCircleImageFromFile(file, USER_PLACE_HOLDER())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            PICK_LOCATION_REQUEST -> {
                setLocationResult(data)
            }
            PICK_PROFESSION_REQUEST -> {
                data?.let {
                    // A missing extra gives -1 for the profession.
                    val professionId = it.getIntExtra("bundle_profession_id", -1)
                    selectedProfessionId = professionId
                    val title = it.getStringExtra("bundle_profession_title")
                    binding.etProfession.text = title
                }
            }
            PICK_BUSINESS_TYPE_REQUEST -> {
                data?.let {
                    // A missing extra gives -1 rather than null, so businessTypeId is non-null
                    // after any OK result.
                    val businessId = it.getIntExtra("bundle_business_id", -1)
                    businessTypeId = businessId
                    val title = it.getStringExtra("bundle_business_title")
                    binding.tvType.text = title
                }
            }
        }
    }

    /**
     * Clears any picked file so save does not upload it, and marks the image for deletion.
     */
    override fun onDeleteImage() {
        isDeleteImage = 1
        profileImage = null
        binding.ivUserImage.setImageResource(USER_PLACE_HOLDER())
    }

    override fun onTakePhotoFromCamera() {
        takePhotoFromCamera(true)
    }

    override fun onChooseImageFromGallery() {
        chooseImageFromGallery(true)
    }

    /**
     * When every requested permission is granted, the gallery or camera action matching code 100
     * or 101 runs again with false; a denial does nothing here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Handle permission response
        if (grantResults.hasAllPermissionsGranted()) {
            if (requestCode == 100) {
                chooseImageFromGallery(false)
            } else if (requestCode == 101) {
                takePhotoFromCamera(false)
            }
        }

    }


    /**
     * Used by the success dialogs: pressing OK leaves the screen.
     */
    override fun onAlertSubmitClick() {
        onBackPressed()
    }


    /**
     * Latitude 0.0 opens the picker with no preset point; otherwise it starts at the stored
     * coordinates. The two builders differ only in withLocation. The result returns under
     * PICK_LOCATION_REQUEST.
     */
    private fun pickLocation() {
        val mapsApiKey = "YOUR_GOOGLE_MAPS_API_KEY"
        startActivityForResult(
            if (latitude == 0.0)
                LocationPickerActivity.Builder()
                    .withGooglePlacesApiKey(mapsApiKey)
                    .withGeolocApiKey(mapsApiKey)
                    .withDefaultLocaleSearchZone()
                    .shouldReturnOkOnBackPressed()
                    .withGoogleTimeZoneEnabled()
                    .withVoiceSearchHidden()
                    .withUnnamedRoadHidden()
                    .build(applicationContext)
            else
                LocationPickerActivity.Builder()
                    .withGooglePlacesApiKey(mapsApiKey)
                    .withLocation(latitude, longitude)
                    .withGeolocApiKey(mapsApiKey)
                    .withDefaultLocaleSearchZone()
                    .shouldReturnOkOnBackPressed()
                    .withGoogleTimeZoneEnabled()
                    .withVoiceSearchHidden()
                    .withUnnamedRoadHidden()
                    .build(applicationContext)
            , PICK_LOCATION_REQUEST
        )
    }

    /**
     * Reads the coordinates first, then needs the Address parcel to show the text. Without it,
     * coordinates and text are reset, so a business save is blocked by the empty location check.
     */
    private fun setLocationResult(data: Intent?) {
        data?.let {
            latitude = it.getDoubleExtra("latitude", 0.0)

            Log.d("LATITUDE****", latitude.toString())
            longitude = it.getDoubleExtra("longitude", 0.0)

            Log.d("LONGITUDE****", longitude.toString())
            Log.d("ADDRESS****", data.getStringExtra("location_address").toString())

            val fullAddress = data.getParcelableExtra<Address>("address")
            // Example: an address with country code "EG" gives "EG". With no address, the user's
            // contact iso code is used, or an empty string.
            isoCode = fullAddress?.countryCode ?: pref.userData?.contact?.isoCode ?: ""


            fullAddress?.let {
                Log.d("FULL ADDRESS****", fullAddress.toString())

                // TYPE_NULL stops typing into the field, so its text comes only from the picker.
                binding.etLocation.inputType = EditorInfo.TYPE_NULL
                binding.etLocation.setText(fullAddress.getAddressLine(0))

            } ?: run {
                latitude = 0.0
                longitude = 0.0
                binding.etLocation.setText("")
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
        showProgress(R.string.text_please_wait)
    }

    /**
     * Hides the progress, and returns without a new dialog if one is already shown under
     * AlertDialog.TAG, so repeated errors do not stack.
     */
    override fun showError(message: String) {
        super.showError(message)
        runOnUiThread {
            hideProgress()
            if (supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) {
                return@runOnUiThread
            }
            // One fixed English no-connection message, compared without case, is swapped for the
            // localized string; any other message is shown as received.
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
     * Sets the static sync flags so the history, search and settings screens reload, then shows a
     * success dialog whose OK closes this screen through onAlertSubmitClick.
     */
    override fun showMessage(message: String) {
        super.showMessage(message)
        runOnUiThread {
            hideProgress()
            HistoryFragment.SYNC_HISTORY = true
            SearchFragment.SYNC_USER = true
            SettingsFragment.SYNC_USER = true
            AlertDialog.newInstance(
                0,
                getString(R.string.title_success),
                getString(R.string.profile_has_updated),
                getString(R.string.btn_okay),
                null
            ).setAlertDialogSubmitListener(this@EditProfileActivity)
                .show(supportFragmentManager, AlertDialog.TAG)
        }
    }

    /**
     * Same flags and closing behaviour as showMessage, with the switched-to-personal text.
     */
    override fun showMessageSwicthToPersonalAccount(message: String) {
        runOnUiThread {
            hideProgress()
            HistoryFragment.SYNC_HISTORY = true
            SearchFragment.SYNC_USER = true
            SettingsFragment.SYNC_USER = true
            AlertDialog.newInstance(
                0,
                getString(R.string.title_success),
                getString(R.string.switched_to_personal),
                getString(R.string.btn_okay),
                null
            ).setAlertDialogSubmitListener(this@EditProfileActivity)
                .show(supportFragmentManager, AlertDialog.TAG)
        }
    }

    override fun onAddingSocialMediaAccount(name: String, link: String) {
        Log.d(
            "SocialTag",
            "name: $name, link: $link, listOfSocialMediaLinks: ${listOfSocialMediaLinks.size}"
        )

        // The duplicate check uses contains, so a duplicate is whatever SocialMediaLink's equals
        // treats as equal. A match shows a toast and changes nothing.
        if (listOfSocialMediaLinks.contains(SocialMediaLink(link, name))) {
            Toast.makeText(
                this,
                getString(R.string.text_already_added_before),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // The new link is appended to the end of both the list and the adapter, which keeps the
        // index mapping used by the click hooks.
        listOfSocialMediaLinks.add(SocialMediaLink(link, name))
        fastItemAdapter.add(
            ItemSocialAccount().withData(
                link,
                name.getSocialIconFromSocialName()
            )
        )
        // Example: with eight links and the add item shown, adding one makes nine, and position 0,
        // the add item, is removed. onDeleteClick puts it back.
        if (listOfSocialMediaLinks.size == 9) {
            fastItemAdapter.remove(0)
        }
    }

    private fun showAddSocialAccountDialog() {
        showAddingSocialMediaAccounts("", "")
    }

    /**
     * The tag check stops a second dialog from opening. An IllegalStateException from showing the
     * dialog, such as a commit after the state is saved, is swallowed, and the dialog is simply
     * not shown.
     */
    private fun showAddingSocialMediaAccounts(title: String, hint: String) {
        try {
            supportFragmentManager.let {
                if (it.findFragmentByTag(AddingSocialAccountsDialog.TAG) != null) return
                it.beginTransaction().let { ft ->
                    AddingSocialAccountsDialog.newInstance(title, hint)
                        .setListOfSocialMedia(
                            listOfSocialMediaLinks,
                            this@EditProfileActivity
                        )
                        .show(ft, AddingSocialAccountsDialog.TAG)
                }
            }
        } catch (e: IllegalStateException) {

        }

    }

    /**
     * Runs on every destroy, including configuration changes, not only when the view model store
     * is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }
}
