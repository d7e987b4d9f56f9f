/*
 * Sends one name suggestion for a contact name to the server and reports the outcome through the
 * attached SuggestNavigator. suggestName shows loading, builds the request map, encrypts it with
 * AES256Cipher.encryptRequest, and runs suggestAndEdit through the scheduler provider's
 * ioToMainSingleScheduler.
 */
package com.hello.callerid.ui.suggest

import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import io.reactivex.disposables.CompositeDisposable

class SuggestViewModel<V : SuggestNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    fun suggestName(nameId: Int, reasonType: String, reason: String, name: String) {
        navigator.showLoading()
        compositeDisposable.add(servicesApi.suggestAndEdit(AES256Cipher.encryptRequest(mutableMapOf(
            "contact_name_id" to nameId,
            "reason_type" to reasonType,
            "reason" to reason,
            "alternative_name" to name)))
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // A success message reaches the navigator only when checkStatus returns false;
                // errors go to handleError, and the subscription is held in compositeDisposable
                // until it is cleared.
                if (!(checkStatus(it))) {
                    navigator.showMessage(BaseApplication.instance.getString(R.string.we_recieved_your_name_suggestion_request))
                }
            }, {
                handleError(it)
            }))
    }

}
