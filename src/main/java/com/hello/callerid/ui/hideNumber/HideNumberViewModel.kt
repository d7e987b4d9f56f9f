/*
 * Sends hide-number, spam-report and purchase requests to the services API and reports what
 * happens to the navigator. Each method builds a mutable map, encrypts it with
 * AES256Cipher.encryptRequest and runs the call through ioToMainSingleScheduler, so the callbacks
 * touch the navigator on the main thread. Each success result goes to checkStatus first, and the
 * screen-specific callback fires only when that returns false. Hide and purchase subscriptions are
 * added to compositeDisposable, while spam reports are not. requestHideNumber and purchase (when
 * not silent) call the navigator before the request starts, so it must already be set.
 */
package com.hello.callerid.ui.hideNumber

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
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

class HideNumberViewModel<V : HideNumberNavigator> internal constructor(dataManager: DataManager,
                                                                        servicesApi: ServicesApi,
                                                                        schedulerProvider: SchedulerProvider,
                                                                        compositeDisposable: CompositeDisposable)
    : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    /**
     * Values the hide-number error path compares with the code field parsed from an HTTP error
     * body; 422 and 402 both lead to the same not-enough-points callback.
     */
    companion object {
        const val RESPONSE_CODE_NOT_ENOUGH_POINTS = 422
        const val RESPONSE_CODE_NOT_ENOUGH_POINTS_2 = 402
        const val RESPONSE_CODE_CONTACT_ALREADY_HIDDEN = 302
        const val RESPONSE_CODE_NUMBER_NOT_FOUND = 404
    }

    /**
     * Shows loading at once, then sends the number with its ISO code; the success message is
     * formatted with the same number.
     */
    fun requestHideNumber(number: String, isoCode: String) {
        navigator.showLoading()
        val requestData = mutableMapOf<String, Any>()
        requestData["contact"] = number
        requestData["iso_code"] = isoCode
        compositeDisposable.add(servicesApi.hideContact(AES256Cipher.encryptRequest(requestData))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        {
                            // When checkStatus returns true, this callback does nothing more here.
                            if (!checkStatus(it)) {
                                navigator.showMessage(BaseApplication.getInstance().getString(R.string.success_hide_number, number))
                            }
                        },
                        { throwable: Throwable ->
                            try {
                                when (throwable) {
                                    is HttpException -> {
                                        // peek reads the error body without consuming the source.
                                        // If any link in the chain is null, Gson returns null for
                                        // a null string, and the next line's field access throws a
                                        // NullPointerException caught below. Malformed JSON throws
                                        // JsonSyntaxException, a JsonParseException, which is also
                                        // caught below.
                                        val errorMessage = Gson().fromJson(throwable.response()?.errorBody()?.source()?.peek()?.readUtf8(), Model::class.java)
                                        // The four checks run in order, and the first match
                                        // returns from the error lambda, so handleError is
                                        // skipped. For example, a body with code 402 and msg "x"
                                        // fails the 422 test, matches the second check and passes
                                        // "x" on. Each check also needs a non-null msg, so a 302
                                        // or 404 with no msg falls through to handleError even
                                        // though those branches never use msg.
                                        if (errorMessage.code != null && errorMessage.msg != null) {
                                            if (errorMessage.code == RESPONSE_CODE_NOT_ENOUGH_POINTS) {
                                                navigator.onHaveNoEnoughPointsToHideNumber(errorMessage.msg)
                                                return@subscribe
                                            }
                                        }
                                        if (errorMessage.code != null && errorMessage.msg != null) {
                                            if (errorMessage.code == RESPONSE_CODE_NOT_ENOUGH_POINTS_2) {
                                                navigator.onHaveNoEnoughPointsToHideNumber(errorMessage.msg)
                                                return@subscribe
                                            }
                                        }

                                        if (errorMessage.code != null && errorMessage.msg != null) {
                                            if (errorMessage.code == RESPONSE_CODE_CONTACT_ALREADY_HIDDEN) {
                                                // The text comes from a local string resource, not
                                                // from the server's msg.
                                                navigator.showNumberAlreadyHidden(BaseApplication.getInstance().getString(R.string.number_already_hidden))
                                                return@subscribe
                                            }
                                        }
                                        if (errorMessage.code != null && errorMessage.msg != null) {
                                            if (errorMessage.code == RESPONSE_CODE_NUMBER_NOT_FOUND) {
                                                navigator.showErrorNumberNotFound(BaseApplication.getInstance().getString(R.string.number_not_found))
                                                return@subscribe
                                            }
                                        }
                                        // Reached for any other code, or when code or msg is null.
                                        handleError(throwable)
                                    }
                                    is JsonSyntaxException -> {
                                        handleError(throwable)
                                    }
                                    else -> {
                                        handleError(throwable)
                                    }
                                }
                            } catch (e: NullPointerException) {
                                // handleError gets the NullPointerException itself, not the HTTP
                                // error that caused it.
                                handleError(e)
                            } catch (e: JsonParseException) {
                                // Here the original throwable is passed, unlike the branch above.
                                handleError(throwable)
                            }
                        }
                ))
    }


    /**
     * Takes a raw number under "contact"; the Int overload below sends "contact_id" to a different
     * endpoint. Both ignore failures without telling the navigator, and both requests stay out of
     * compositeDisposable, so the dialog closing right after does not cancel the report.
     */
    fun addToSpam(contact: String) {
        val requestData = mutableMapOf<String, Any>()
        requestData["contact"] = contact
        servicesApi.reportContactAsSpam(AES256Cipher.encryptRequest(requestData))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        {
                            // The Boolean from checkStatus is discarded, so nothing is shown on
                            // success either.
                            checkStatus(it)
                        },
                        {
                            //none
                        }
                )
    }

    fun addToSpam(contactId: Int) {
        val requestData = mutableMapOf<String, Any>()
        requestData["contact_id"] = contactId
        servicesApi.addToSpam(AES256Cipher.encryptRequest(requestData))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        {
                            checkStatus(it)
                        },
                        {
                            //none
                        }
                )
    }

    /**
     * With silent set, no loading is shown and failures are dropped, but a successful purchase
     * still reaches the navigator, which is told the silent flag.
     */
    fun purchase(orderId: String, packageName: String, productId: String, purchaseTime: String, purchaseState: String,
                 developerPayload: String, purchaseToken: String, silent: Boolean) {

        if (!silent) {
            navigator.showLoading()
        }

        val requestData = mutableMapOf<String, Any>()
        // These keys use camelCase, unlike the snake_case keys in the other requests.
        requestData["orderId"] = orderId
        requestData["packageName"] = packageName
        requestData["productId"] = productId
        requestData["purchaseTime"] = purchaseTime
        requestData["purchaseState"] = purchaseState
        requestData["developerPayload"] = developerPayload
        requestData["purchaseToken"] = purchaseToken

        compositeDisposable.add(servicesApi.purchase(AES256Cipher.encryptRequest(requestData))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        {
                            if (!checkStatus(it)) {
                                // The purchase token is handed back so the navigator can tell
                                // which purchase was confirmed.
                                navigator.showSuccessPurchaseHideNumberService(purchaseToken, silent)
                            }
                        },
                        {
                            // A silent failure makes no navigator call, and no loading was shown
                            // in that mode.
                            if (!silent) {
                                handleError(it)
                            }
                        }
                ))
    }
}
