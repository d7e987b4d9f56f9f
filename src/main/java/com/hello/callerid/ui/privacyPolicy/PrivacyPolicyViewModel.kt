/*
 * View model that requests the privacy policy from ServicesApi and reports loading, content or
 * errors to its attached navigator.
 */
package com.hello.callerid.ui.privacyPolicy

import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi

import io.reactivex.disposables.CompositeDisposable

class PrivacyPolicyViewModel<V : PrivacyPolicyNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(
    dataManager, servicesApi, schedulerProvider, compositeDisposable
) {

    fun getPrivacyPolicy() {
        navigator.showLoading()
        // Added to compositeDisposable so the request is disposed along with the view model; the
        // work runs on io and results arrive on the main thread.
        compositeDisposable.add(
            servicesApi.privacyPolicy()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // Text reaches showMessage only when checkStatus returns false, and a failed
                    // request goes to handleError.
                    if (!checkStatus(it)) {
                        navigator.showMessage(it.privacyPolicy.privacyPolicy)
                    }
                }, {
                    handleError(it)
                })
        )
    }
}
