/*
 * Runs the login request and, on success, saves the returned user, tags it for Crashlytics and
 * OneSignal, and then tells the navigator what to show. login first calls navigator.showLoading,
 * encrypts the token map with AES256Cipher, and sends it through servicesApi. The result comes
 * back on the main scheduler, and the subscription is added to compositeDisposable. Failures go to
 * handleError.
 */
package com.hello.callerid.ui.intro

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.LoginResponse
import com.onesignal.OneSignal
import io.reactivex.disposables.CompositeDisposable

class IntroViewModel<V : IntroNavigator>(
    manager: DataManager,
    apiServices: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(manager, apiServices, schedulerProvider, compositeDisposable) {

    /**
     * An empty idToken leads to showHomeScreen on success; a non-empty one shows the server's
     * message instead.
     */
    fun login(idToken: String) {
        navigator.showLoading()
        compositeDisposable.add(
            servicesApi.login(
                AES256Cipher.encryptRequest(
                    mutableMapOf("id_token" to idToken)
                )
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { response ->
                        if (!checkStatus(response)) {

                            setCrashlyticsUserIdentifiers(response)

                            OneSignal.sendTag("remaining_points", response.userData.user.points.toString())
                            OneSignal.sendTag(
                                "subscribed_to",
                                if (response.userData.user.isUserPremium) response.userData.user.subscriptionTo?.productId else "none"
                            )

                            // The user and token are stored before any navigator callback runs.
                            dataManager.userData = response.userData.user
                            dataManager.userToken = response.userData.user.token

                            if (idToken.isEmpty()) {
                                navigator.showHomeScreen()
                            } else {
                                navigator.showMessage(response.msg.orEmpty())
                            }
                        }
                    },
                    { handleError(it) }
                ))
    }

    /**
     * A NullPointerException from any of these calls is caught and ignored, so the rest of the
     * success callback still runs. The phone key falls back to "Guest" when contact is null.
     */
    private fun setCrashlyticsUserIdentifiers(response: LoginResponse) {
        try {
            FirebaseCrashlytics.getInstance().setUserId(response.userData.user.id.toString())
            // Crash reason user name
            FirebaseCrashlytics.getInstance().setCustomKey(
                "user_name",
                response.userData.user.name
            )
            // Crash reason phone number
            FirebaseCrashlytics.getInstance().setCustomKey(
                "phone_number",
                response.userData.user.contact?.international ?: "Guest"
            )
        } catch (e: NullPointerException) {
        }
    }
}
