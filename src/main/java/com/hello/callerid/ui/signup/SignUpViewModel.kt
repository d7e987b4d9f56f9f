/*
 * Sends the sign-up profile form (name, optional email, image-delete flag and an optional image)
 * to the server and stores the returned user locally. The request runs on the IO scheduler and its
 * result arrives on the main thread. The subscription is held in the shared composite disposable.
 * Loading, messages and errors go through the navigator and the base view model's handlers.
 */
package com.hello.callerid.ui.signup

import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.extinsions.toRequestBody
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.fileUploader.FileUploader
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.UpdateProfileResponse
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class SignUpViewModel<V : SignUpNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(dataManager,servicesApi,schedulerProvider,compositeDisposable){

    /**
     * deleteImage defaults to 0 and is sent as its decimal string, so 1 becomes "1". Whether file
     * is null decides which endpoint is called.
     */
    fun updateProfile(name:String,email:String,file: File?,deleteImage: Int = 0)
    {
        navigator.showLoading()

        val parameters: HashMap<String, String> = HashMap()
        parameters["name"] = name
        // An empty email is left out of the map rather than sent as an empty value.
        if (email.isNotEmpty())
            parameters["email"] = email
        parameters["delete_image"] = deleteImage.toString()

        // The form fields are sent encrypted as a single "payload" part
        compositeDisposable.add(
            (if (file == null) servicesApi.updateUserProfile(mutableMapOf("payload" to AES256Cipher.encryptRequest(parameters).toRequestBody()))
            else servicesApi.updateUserProfileWithImage(mutableMapOf("payload" to AES256Cipher.encryptRequest(parameters).toRequestBody()),
                FileUploader.createMultipartBody("image",file)))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response: UpdateProfileResponse ->
                    if (!checkStatus(response)) {
                        // Runs only when checkStatus returns false.
                        dataManager.setUserData(response.data.user)
                        dataManager.setCompleteProfile(false)
                        navigator.showMessage(BaseApplication.getInstance().getString(R.string.profile_has_updated))
                    }
                }) { throwable -> handleError(throwable) })
    }



}
