/*
 * Loads the about content from servicesApi on the scheduler pair from ioToMainSingleScheduler and
 * reports each stage to the attached navigator. The subscription is kept in compositeDisposable.
 */
package com.hello.callerid.ui.aboutApp

import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.AboutData
import io.reactivex.disposables.CompositeDisposable

class AboutUsViewModel<V : AboutUsNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    fun getAboutUs() {
        navigator.showLoading()
        val singleSubscribe = servicesApi.aboutUs()
            .compose(schedulerProvider.ioToMainSingleScheduler())
        compositeDisposable.add(
            singleSubscribe.subscribe(
                { it: AboutData ->
                    if (checkStatus(it))
                        return@subscribe

                    navigator.showMessage(it.about.description)
                },
                {
                    // Request errors go to handleError.
                    handleError(it)
                }
            )
        )
    }
}
