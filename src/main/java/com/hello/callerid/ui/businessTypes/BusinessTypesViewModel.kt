/*
 * Loads the business types from the services API for the business types screen. It shows loading
 * on the navigator first, then runs the request on the IO scheduler and delivers the result on the
 * main scheduler. A successful result goes to showBusinessTypesList. The subscription is held in
 * the shared composite disposable, and errors go to handleError.
 */
package com.hello.callerid.ui.businessTypes

import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import io.reactivex.disposables.CompositeDisposable

class BusinessTypesViewModel<V : BusinessTypesNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    fun getBusinessTypes() {
        navigator.showLoading()
        compositeDisposable.add(
            servicesApi
                .getBusinessTypes()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        // When checkStatus returns true, this stops and the list is not shown.
                        if (checkStatus(it)) return@subscribe
                        navigator.showBusinessTypesList(it.data.businessTypes)
                    },
                    { throwable: Throwable -> handleError(throwable) })
        )
    }

}
