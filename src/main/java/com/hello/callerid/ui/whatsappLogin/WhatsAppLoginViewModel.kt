/*
 * Performs the WhatsApp token login for the screen above. It encrypts the OTP token into the
 * request, calls the login endpoint off the main thread and delivers the result on the main
 * thread. On success it records the user in Crashlytics and OneSignal, saves the user and token
 * through DataManager and tells the navigator to move on. An HTTP 401 code in the error body is
 * reported as a token that was not sent, and every other failure goes to handleError.
 */
package com.hello.callerid.ui.whatsappLogin

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.LoginResponse
import com.hello.callerid.data.remote.models.response.Model
import com.onesignal.OneSignal
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

class WhatsAppLoginViewModel<V : WhatsAppLoginNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    /**
     * Sets the logged-in user's id, name and phone number on Crashlytics
     */
    private fun setCrashlyticsUserIdentifiers(response: LoginResponse) {
        // A NullPointerException from any missing field is swallowed here, so failing to tag crash
        // reports never interrupts the login.
        try {
            FirebaseCrashlytics.getInstance().setUserId(response.userData.user.id.toString())
            FirebaseCrashlytics.getInstance().setCustomKey("user_name", response.userData.user.name)
            // Users with no contact or no international number get the value "Guest" for this key.
            FirebaseCrashlytics.getInstance().setCustomKey(
                "phone_number",
                response.userData.user.contact?.international ?: "Guest"
            )
        }catch (e: NullPointerException){ }
    }

    fun whatsappLogin(otpToken: String) {
        // Called before the request is built so the screen switches to its authenticating state at
        // once.
        navigator.showLoading()
        // Held in the shared CompositeDisposable so the request can be disposed together with the
        // view model's other subscriptions.
        compositeDisposable.add(
            servicesApi
                .login(AES256Cipher.encryptRequest(mutableMapOf("otp_token" to otpToken)))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    when {
                        // When checkStatus returns true, the lambda exits and none of the user
                        // data below is stored.
                        checkStatus(response) -> return@subscribe
                        else -> {
                            setCrashlyticsUserIdentifiers(response)
                            OneSignal.sendTag("remaining_points",response.userData.user.points.toString())
                            // Premium users are tagged with their subscription's productId, and
                            // everyone else with "none".
                            OneSignal.sendTag("subscribed_to", if (response.userData.user.isUserPremium) response.userData.user.subscriptionTo?.productId else "none")
                            dataManager.userData = response.userData.user
                            dataManager.userToken = response.userData.user.token
                            // The activity starts sign-up and finishes itself here, yet the two
                            // writes below still run afterward within this same callback.
                            navigator.showMessage(response.msg ?: "")
                            dataManager.isCompleteProfile = true
                            dataManager.verificationMethodToken = " "

                        }
                    }
                }, { throwable ->
                    try {
                        if (throwable is HttpException) {
                            // peek reads ahead without consuming the buffered body, so the body
                            // stays unread for anything that reads it later.
                            val responseBody = throwable.response()?.errorBody()
                            // A null error body makes fromJson return null, and the
                            // code check below is then skipped.
                            val getResponse = Gson().fromJson(responseBody?.source()?.peek()?.readUtf8(), Model::class.java)
                            // Only a parsed body with both code and msg set can end in
                            // showTokenNotSent. For example, code 401 with a msg stops here, while
                            // code 500, or a 401 without a msg, falls through to handleError.
                            if (getResponse?.code != null && getResponse.msg != null) {
                                val code = getResponse.code
                                if (code == 401) {
                                    navigator.showTokenNotSent()
                                    return@subscribe
                                }
                            }
                            handleError(throwable)
                        } else if (throwable is JsonSyntaxException) {
                            handleError(throwable)
                        } else {
                            handleError(throwable)
                        }
                    }catch (e: NullPointerException){
                        // Covers a NullPointerException thrown while reading the error body. That
                        // exception, not the original throwable, is passed on.
                        handleError(e)
                    }catch (e: JsonSyntaxException){
                        // A malformed error body makes fromJson throw here. The original HTTP
                        // error is then reported instead of the parse failure.
                        handleError(throwable)
                    }
                })
        )
    }
}
