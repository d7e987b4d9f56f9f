/*
 * Loads the professions list for a ProfessionsNavigator screen. getProfessions first shows
 * loading, then calls the API on the IO scheduler and delivers the result on the main thread. When
 * checkStatus returns false, the nested professions list goes to showProfessionsList, and errors
 * go to handleError. Each subscription is added to compositeDisposable.
 */
package com.hello.callerid.ui.profissions

import android.annotation.SuppressLint
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import io.reactivex.disposables.CompositeDisposable

class ProfessionsViewModel<V : ProfessionsNavigator>(
    manager: DataManager,
    api: ServicesApi,
    provider: SchedulerProvider,
    disposable: CompositeDisposable,
) : BaseViewModel<V>(manager, api, provider, disposable) {

    @SuppressLint("CheckResult")
    fun getProfessions() {
        navigator.showLoading()

        compositeDisposable.add(
            servicesApi.getProfessions()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ professions ->
                    if (!checkStatus(professions)) {
                        navigator.showProfessionsList(professions.data.professions)
                    }
                }) { throwable ->
                    handleError(throwable)
                })
    }
}
