/*
 * Fetches the verification methods and requests a WhatsApp OTP, reporting each outcome through the
 * attached navigator. Both calls show loading first, then run the request through
 * schedulerProvider's ioToMainSingleScheduler and add the subscription to compositeDisposable. A
 * navigator must be attached before either call.
 */
package com.hello.callerid.ui.verify

import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import io.reactivex.disposables.CompositeDisposable

class VerifyViewModel<V : VerifyNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(
    dataManager,
    servicesApi,
    schedulerProvider,
    compositeDisposable
) {


    fun getVerificationMethods() {
        navigator.showLoading()
        // A failed fetch passes null instead of an error, so the activity falls back to
        // LoginActivity.
        compositeDisposable.add(
            servicesApi.verificationMethods()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { if (!checkStatus(it)) navigator.showVerificationMethods(it.data.verificationMethods) },
                    { navigator.showVerificationMethods(null) }
                )
        )
    }

    fun requestVerificationMethodOtp(id: Int) {
        navigator.showLoading()
        compositeDisposable.add(
            servicesApi.requestVerificationMethodOtp(
                AES256Cipher.encryptRequest(
                    mutableMapOf("id"
                            to id)
                )
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { if (!checkStatus(it)) navigator.onRequestVerificationMethodOtp(it) },
                    { handleError(it) }
                )
        )
    }
}
