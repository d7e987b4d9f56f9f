/*
 * Logs a user in by sending an encrypted id token to the login service. On success it records the
 * returned user for crash reports, push tags and local storage, then tells the navigator where to
 * go. The request runs on the scheduler's io thread and its result is handled on the main thread,
 * with the subscription held in the shared composite disposable. The navigator must be attached
 * before login is called, because it is used at once to show loading.
 */
package com.hello.callerid.ui.login

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.LoginResponse
import com.onesignal.OneSignal
import io.reactivex.disposables.CompositeDisposable

class LoginViewModel<V : LoginNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(
    dataManager,
    servicesApi,
    schedulerProvider,
    compositeDisposable
) {
    /**
     * Fills the Crashlytics identifiers from the response. A missing contact or international
     * number falls back to "Guest", and any NullPointerException from the nested user data is
     * swallowed so login goes on.
     */
    private fun setCrashlyticsUserIdentifiers(loginResponse: LoginResponse) {
        try {
            FirebaseCrashlytics.getInstance()
                .setUserId(loginResponse.userData.user.id.toString())
            FirebaseCrashlytics.getInstance()
                .setCustomKey("user_name", loginResponse.userData.user.name)
            FirebaseCrashlytics.getInstance()
                .setCustomKey(
                    "phone_number", loginResponse.userData.user.contact?.international
                        ?: "Guest"
                )
        } catch (e: NullPointerException) {
        }
    }


    fun login(idToken: String) {
        navigator.showLoading()
        compositeDisposable.add(
            servicesApi.login(AES256Cipher.encryptRequest(mutableMapOf("id_token" to idToken)))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { loginResponse ->
                        if (checkStatus(loginResponse)) {
                            // When checkStatus returns true nothing below runs, so no user data is
                            // stored and the navigator is not moved on.
                            return@subscribe
                        }
                        setCrashlyticsUserIdentifiers(loginResponse)
                        OneSignal.sendTag(
                            "remaining_points",
                            loginResponse.userData.user.points.toString()
                        )
                        // Premium users are tagged with their subscription's product id, which may
                        // be null; everyone else gets "none".
                        OneSignal.sendTag(
                            "subscribed_to",
                            if (loginResponse.userData.user.isUserPremium)
                                loginResponse.userData.user.subscriptionTo?.productId else "none"
                        )
                        dataManager.userData = loginResponse.userData.user
                        dataManager.userToken = loginResponse.userData.user.token
                        // Only non-guest users are marked as having a complete profile; for guests
                        // the stored flag is left unchanged.
                        if (loginResponse.userData.user.isGuest.not()) {
                            dataManager.isCompleteProfile = true
                        }
                        // An empty token leads straight to the home screen; otherwise the server
                        // message is shown, or an empty string when it has none.
                        if (idToken.isEmpty())
                            navigator.showHomeScreen()
                        else
                            navigator.showMessage(loginResponse.msg ?: "")

                    },
                    {
                        handleError(it)
                    }
                )
        )
    }
}
