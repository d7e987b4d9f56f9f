/*
 * Collects the business-account form fields into a string map, encrypts that map into one
 * multipart "payload" part, and sends it with an optional image through the services API. The
 * navigator shows loading before the request starts. A response that passes checkStatus shows a
 * confirmation message, and a thrown error goes to handleError. The subscription is kept in the
 * shared composite disposable.
 */
package com.hello.callerid.ui.businessAccount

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
import io.reactivex.disposables.CompositeDisposable
import okhttp3.RequestBody
import java.io.File

class BusinessAccountViewModel<V : BusinessAccountNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    fun requestBusinessAccount(
        name: String, email: String, businessTypeId: String, location: String, bio: String, lat: String, lng: String, listOfSocialMediaLinks: ArrayList<SocialMediaLink>, file: File?,isoCode: String
    ) {
        navigator.showLoading()
        val requestMap = HashMap<String, String>()
        requestMap["name"] = name
        requestMap["email"] = email
        requestMap["location"] = location
        requestMap["bio"] = bio
        requestMap["lat"] = lat
        requestMap["lng"] = lng
        requestMap["business_type_id"] = businessTypeId
        requestMap["iso_code"] = isoCode
        // An empty list leaves the "links" key out of the request entirely, rather than sending an
        // empty array.
        if (listOfSocialMediaLinks.isNotEmpty()) {
            //Creating social media links JSON array
            val linksJsonArray = GsonBuilder().create()
                .toJsonTree(listOfSocialMediaLinks).asJsonArray
            // The links go in as JSON array text, so two links become one string such as
            // "[{...},{...}]". This keeps every map value a String before encryption.
            requestMap["links"] = linksJsonArray.toString()
        }
        // Every form field travels inside this single encrypted part. The file is passed
        // separately to the call as a multipart part named "image".
        val params: MutableMap<String, RequestBody> = mutableMapOf(
            "payload" to AES256Cipher.encryptRequest(requestMap).toRequestBody()
        )
        compositeDisposable.add(servicesApi.requestBusinessAccount(
            params, FileUploader.createMultipartBody("image", file)
        ).compose(schedulerProvider.ioToMainSingleScheduler()).subscribe({ response ->
            if (checkStatus(response)) return@subscribe
            // This is reached only when checkStatus returns false for the response.
            navigator.showMessage(
                BaseApplication.getInstance().getString(R.string.business_request_sent)
            )
        }) { throwable: Throwable -> handleError(throwable) })
    }
}
