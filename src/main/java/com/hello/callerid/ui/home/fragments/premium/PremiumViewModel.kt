/*
 * Loads the subscription packages and reports store purchases to the server, passing each outcome
 * to the navigator. Both requests are added to compositeDisposable and run through
 * ioToMainSingleScheduler, so the navigator is called back on the main thread. In both,
 * checkStatus runs first and can end the success callback early. A purchase sends its seven fields
 * as one map through AES256Cipher.encryptRequest. The restore flag hides the loading indicator,
 * picks the success message and turns a 422 error into a restore-specific message.
 */
package com.hello.callerid.ui.home.fragments.premium

import com.google.gson.Gson
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.Model
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

class PremiumViewModel<V : PremiumNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {
    companion object {
        /**
         * Error code read from the body of a failed restore; only this value leads to the
         * restore_sub_canceled message.
         */
        const val RESPONSE_CODE_NO_SUBSCRIPTIONS = 422
    }

    /**
     * Get subscriptions
     */
    fun getPackages() {
        navigator.showLoading()
        compositeDisposable.add(servicesApi.subscriptions
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                {
                    // When checkStatus returns true the callback stops, so showPackages is not
                    // called for that response.
                    if (checkStatus(it))
                        return@subscribe
                    navigator.showPackages(it.data.subscriptions)
                }, this::handleError
            )
        )
    }

    /**
     * Purchase
     */
    fun purchase(
        orderId: String,
        packageName: String,
        productId: String,
        purchaseTime: String,
        purchaseState: String,
        developerPayload: String,
        purchaseToken: String,
        restore: Boolean = false
    ) {
        // A restore runs without the loading indicator, while a normal purchase shows it.
        if (!restore) {
            navigator.showLoading()
        }
        // Field names are the map keys, and the whole map is encrypted into one request value.
        compositeDisposable.add(servicesApi.purchase(
            AES256Cipher.encryptRequest(
                mutableMapOf(
                    "orderId" to orderId,
                    "packageName" to packageName,
                    "productId" to productId,
                    "purchaseTime" to purchaseTime,
                    "purchaseState" to purchaseState,
                    "developerPayload" to developerPayload,
                    "purchaseToken" to purchaseToken
                )
            )
        )
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                {
                    // Neither success message is shown when checkStatus returns true.
                    if (checkStatus(it)) {
                        return@subscribe
                    }

                    if (restore) {
                        navigator.showMessageRestoreSuccess(BaseApplication.instance.getString(R.string.restore_success), true)
                    } else {
                        navigator.showMessagePurchaseSuccess(BaseApplication.instance.getString(R.string.purchase_success))
                    }
                }, {
                    if (restore) {
                        try {
                            // Only HTTP errors are parsed. The error body becomes a Model, and
                            // both code and msg must be non-null before code is compared with 422.
                            // Any other case falls through to handleError.
                            if (it is HttpException) {
                                val json =
                                    Gson().fromJson((it.response()?.errorBody())?.string(), Model::class.java)
                                if (json.code != null && json.msg != null) {
                                    val code = json.code
                                    if (code == RESPONSE_CODE_NO_SUBSCRIPTIONS) {
                                        navigator.showErrorRestore(BaseApplication.instance.getString(R.string.restore_sub_canceled))
                                        return@subscribe
                                    }
                                }
                            }
                            handleError(it)
                        } catch (e: NullPointerException) {
                            handleError(e)
                        }
                    } else
                        handleError(it)
                }
            ))
    }
}
