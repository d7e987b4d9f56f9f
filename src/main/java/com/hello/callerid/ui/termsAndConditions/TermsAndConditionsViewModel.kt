/*
 * A view model that loads the terms text from servicesApi. It works on the io scheduler and
 * delivers the result on the main thread. A response that passes checkStatus goes to the navigator
 * as HTML text, and a failure goes to handleError.
 */
package com.hello.callerid.ui.termsAndConditions

import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import io.reactivex.disposables.CompositeDisposable

class TermsAndConditionsViewModel<V : TermsAndConditionsNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    fun getTermsAndConditions() {
        // Loading is shown first, so a retry resets the screen before the new result arrives.
        navigator.showLoading()
        // The subscription is added to compositeDisposable so it is disposed together with the
        // others.
        compositeDisposable.add(servicesApi.termsAndConditions()
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { termsAndConditionData ->
                    when (!checkStatus(termsAndConditionData)) {
                        // Only a response for which checkStatus returns false reaches showMessage;
                        // otherwise nothing more happens here.
                        true -> {
                            navigator.showMessage(termsAndConditionData.termsAndCondition.termsConditions)
                        }
                        else -> {}
                    }
                }, { throwable ->
                    handleError(throwable)
                }
            ))
    }
}
