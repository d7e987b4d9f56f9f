/*
 * Fetches the FAQ list from the services API for a FaqNavigator screen. It shows loading first,
 * then passes the FAQs to the navigator or hands failures to the inherited handleError.
 */
package com.hello.callerid.ui.faq

import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import io.reactivex.disposables.CompositeDisposable

class FaqViewModel<V : FaqNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    fun getFaqs(){
        navigator.showLoading()
        // The subscription is kept in the shared compositeDisposable so it is disposed together
        // with the others held there.
        compositeDisposable.add(
            servicesApi.getFaqs()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({response->
                    if (checkStatus(response)) return@subscribe
                    // Runs only when checkStatus returns false. A true result ends the callback
                    // without showing any FAQs.
                    navigator.showFaqs(response.data.faqs)
                },this::handleError)
        )
    }
}
