package com.hello.callerid.ui.banner

import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import io.reactivex.disposables.CompositeDisposable

class BannerViewModel<V : BannerNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BaseViewModel<V>(
        dataManager, servicesApi, schedulerProvider,
        compositeDisposable
    ) {
    /**
     * Reports the banner id as seen. The loading indicator is shown first and hidden when the answer
     * or error comes; the request map is encrypted with AES256Cipher before sending.
     */
    fun seeBanner(id: Int) {
        this.navigator.showLoading()
        // The subscription is added to compositeDisposable so it can be disposed together with the
        // view model's other subscriptions.
        compositeDisposable.add(
            servicesApi.seeBanner(
                AES256Cipher.encryptRequest(
                    mutableMapOf<String, Any>(
                        "banner_id" to id
                    )
                )
            ).compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { response ->
                        navigator.successResponse()
                    },
                    { error ->
                        navigator.showError(getErrorMessage(error))
                    }
                )
        )
    }
}
