/*
 * Sends spam reports for a contact to the remote services API and passes the outcome to the
 * navigator. Each overload shows loading, encrypts a one-entry request map with AES256Cipher, runs
 * the call through the scheduler provider's transformer and adds the subscription to the shared
 * CompositeDisposable. A success message appears only when checkStatus returns false, and errors
 * go to handleError.
 */
package com.hello.callerid.ui.search.dialogs.action

import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import io.reactivex.disposables.CompositeDisposable

class ActionViewModel<V : ActionNavigator>(dataManager: DataManager, servicesApi: ServicesApi, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    /**
     * Reports by numeric id through the addToSpam endpoint, with the request keyed "contact_id".
     */
    fun addToSpam(id: Int) {
        navigator.showLoading()
        compositeDisposable.add(servicesApi.addToSpam(AES256Cipher.encryptRequest(mutableMapOf("contact_id" to id))).compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ model ->
                if (!checkStatus(model)) {
                    navigator.showMessage(BaseApplication.getInstance().getString(R.string.report_as_spam_success))
                }
            }, {
                handleError(it)
            }))
    }

    /**
     * Reports by contact string through reportContactAsSpam, keyed "contact". The parameter type
     * alone picks this overload over the Int one.
     */
    fun addToSpam(contact: String) {
        navigator.showLoading()
        compositeDisposable.add(servicesApi.reportContactAsSpam(AES256Cipher.encryptRequest(mutableMapOf("contact" to contact))).compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ model ->
                if (!checkStatus(model)) {
                    navigator.showMessage(BaseApplication.getInstance().getString(R.string.report_as_spam_success))
                }
            }, {
                handleError(it)
            }))
    }
}
