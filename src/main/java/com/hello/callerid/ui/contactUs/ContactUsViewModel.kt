/*
 * Sends a contact request built from four strings to servicesApi.contactUs and reports the outcome
 * through the navigator. contactUs shows loading, passes the request map through
 * AES256Cipher.encryptRequest, and runs the call through
 * schedulerProvider.ioToMainSingleScheduler. On success it shows a fixed success string only when
 * checkStatus returns false; errors go to handleError.
 */
package com.hello.callerid.ui.contactUs

import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import io.reactivex.disposables.CompositeDisposable

class ContactUsViewModel<V : ContactUsNavigator>(
        dataManager: DataManager,
        servicesApi: ServicesApi,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable)
    : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {


    fun contactUs(type: String, name: String, email: String, message: String) {
        navigator.showLoading()
        val requestMap: MutableMap<String, Any> = mutableMapOf()
        requestMap["type"] = type
        requestMap["name"] = name
        requestMap["email"] = email
        requestMap["message"] = message

        // The subscription is added to compositeDisposable so it is tracked with the other
        // subscriptions held there.
        compositeDisposable.add(servicesApi.contactUs(AES256Cipher.encryptRequest(requestMap))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    if (!checkStatus(response)) {
                        navigator.showMessage(BaseApplication.getInstance().getString(R.string.text_contact_us_success))
                    }
                }) { throwable -> handleError(throwable) })
    }
}
