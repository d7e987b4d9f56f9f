/*
 * Builds and sends account-change requests for the edit-profile screen and reports the results
 * through the navigator. Each action shows loading, then runs a ServicesApi Single through
 * schedulerProvider's io-to-main transformer, and keeps the subscription in compositeDisposable.
 * On success, a response that checkStatus flags ends the handler; otherwise the returned user is
 * stored via dataManager and a message is shown. Failures go to handleError. updateProfile first
 * flattens its arguments into a string map and leaves out values that count as unset.
 */
package com.hello.callerid.ui.editProfile

import com.google.gson.GsonBuilder
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.extinsions.toRequestBody
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.fileUploader.FileUploader
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.request.SocialMediaLink
import com.onesignal.OneSignal
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class EditProfileViewModel<V : EditProfileNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    fun switchToPersonalAccount() {
        navigator.showLoading()
        compositeDisposable.add(
            servicesApi.switchToPersonalAccount()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // When checkStatus returns true, nothing below runs, so the stored user data
                    // and the OneSignal tags stay unchanged.
                    if (checkStatus(it))
                        return@subscribe
                    OneSignal.sendTag("remaining_points", it.data.user!!.points.toString())
                    // The subscribed_to tag holds the subscription's productId for premium users
                    // and "none" otherwise; a null subscriptionTo sends a null value.
                    OneSignal.sendTag("subscribed_to", if (it.data.user!!.isUserPremium) it.data.user!!.subscriptionTo?.productId else "none")
                    dataManager.setUserData(it.data.user!!)
                    navigator.showMessageSwicthToPersonalAccount(BaseApplication.getInstance().getString(R.string.switched_to_personal))
                }, {
                    handleError(it)
                })
        )
    }

    /**
     * Empty strings, a 0.0 coordinate, a null category and a professionId of -1 all mean "not
     * provided", so their keys are left out; name and delete_image are always sent.
     */
    fun updateProfile(
        name: String,
        email: String,
        gender: String,
        birthDay: String,
        image: File?,
        location: String,
        bio: String,
        lat: Double,
        lng: Double,
        listOfSocialMediaLinks: ArrayList<SocialMediaLink>,
        deleteImage: Int,
        businessSelectedCategoryId: Int?,
        isoCode: String,
        professionId: Int
    ) {
        navigator.showLoading()
        val params: HashMap<String, String> = hashMapOf()
        params["name"] = name
        if (email.isNotEmpty())
            params["email"] = email
        if (location.isNotEmpty())
            params["location"] = location
        if (bio.isNotEmpty())
            params["bio"] = bio
        if (businessSelectedCategoryId != null)
            params["business_type_id"] = businessSelectedCategoryId.toString()
        // Each coordinate is checked on its own, so lat 0.0 with lng 31.2 sends only the lng key.
        if (lat != 0.0)
            params["lat"] = lat.toString()
        if (lng != 0.0)
            params["lng"] = lng.toString()
        if (gender.isNotEmpty()) {
            params["gender"] = gender
        }
        if (birthDay.isNotEmpty()) {
            params["birthday"] = birthDay
        }
        if (isoCode.isNotEmpty()) {
            params["iso_code"] = isoCode
        }
        if (professionId != -1)
            params["profession_id"] = professionId.toString()

        params["delete_image"] = deleteImage.toString()

        // The links go as one JSON array string under the links key; an empty list adds no key.
        if (!listOfSocialMediaLinks.isNullOrEmpty()) {
            var gson = GsonBuilder().create()
            var request = gson.toJsonTree(listOfSocialMediaLinks)
                .asJsonArray.toString()

            params["links"] = request

        }
        // Both branches encrypt the same params into a single payload part. The image branch also
        // adds a multipart file part named image. The success handler checks image again to match
        // the branch taken here.
        compositeDisposable.add(
            (
                    if (image == null) {
                        servicesApi.updateUserProfile(mutableMapOf("payload" to AES256Cipher.encryptRequest(params).toRequestBody()))
                            .compose(schedulerProvider.ioToMainSingleScheduler())
                    } else {
                        servicesApi.updateUserProfileWithImage(
                            mutableMapOf("payload" to AES256Cipher.encryptRequest(params).toRequestBody()),
                            FileUploader.createMultipartBody("image", image)
                        )
                            .compose(schedulerProvider.ioToMainSingleScheduler())
                    }
                    ).subscribe({
                    // Only the path without an image refreshes the OneSignal tags; both paths
                    // store the returned user and show the same message.
                    if (image == null) {
                        if (checkStatus(it))
                            return@subscribe
                        OneSignal.sendTag("remaining_points", it.data.user!!.points.toString())
                        OneSignal.sendTag(
                            "subscribed_to",
                            if (it.data.user!!.isUserPremium) it.data.user!!.subscriptionTo?.productId else "none"
                        )
                        dataManager.setUserData(it.data.user!!)
                        navigator.showMessage(BaseApplication.getInstance().getString(R.string.profile_has_updated))
                    } else {
                        if (checkStatus(it))
                            return@subscribe
                        dataManager.setUserData(it.data.user!!)
                        navigator.showMessage(BaseApplication.getInstance().getString(R.string.profile_has_updated))
                    }
                }, {
                    handleError(it)
                })
        )
    }
}
