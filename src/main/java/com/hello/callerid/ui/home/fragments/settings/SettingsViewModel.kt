/*
 * Runs the settings screen's account actions (login, logout and refreshing user info), each as a
 * ServicesApi call run through ioToMainSingleScheduler, with its subscription added to the shared
 * compositeDisposable. Each success handler first passes the response to checkStatus and stops
 * there if it returns true; otherwise it stores the user in dataManager and reports to the
 * navigator. After logout clears local data, login runs with an empty token unless isStartLogin is
 * true. Login and logout errors go to handleError, while sync errors are dropped.
 */
package com.hello.callerid.ui.home.fragments.settings

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.LoginResponse
import com.onesignal.OneSignal
import io.reactivex.disposables.CompositeDisposable

class SettingsViewModel<V : SettingsNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    /**
     * Tags Crashlytics reports with the user's id, name and international number, falling back to
     * "Guest" when the contact or its international value is null. A NullPointerException from any
     * missing part of the response is swallowed, so login still continues without these keys.
     */
    private fun setCrashlyticsUserIdentifiers(loginResponse: LoginResponse) {
        try {
            FirebaseCrashlytics.getInstance()
                .setUserId(loginResponse.userData.user.id.toString())
            FirebaseCrashlytics.getInstance()
                .setCustomKey("user_name", loginResponse.userData.user.name)
            FirebaseCrashlytics.getInstance().setCustomKey(
                "phone_number",
                loginResponse.userData.user.contact?.international ?: "Guest"
            )

        } catch (e: NullPointerException) {
        }
    }

    fun login(idToken: String) {
        navigator.showLoading()
        // The id_token map is passed through AES256Cipher.encryptRequest and that result is sent,
        // not the raw map.
        val params = mutableMapOf("id_token" to idToken)
        servicesApi.login(AES256Cipher.encryptRequest(params))
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // When checkStatus returns true, nothing below runs: no tags are sent and no user
                // or token is stored.
                if (checkStatus(it))
                    return@subscribe

                setCrashlyticsUserIdentifiers(it)
                OneSignal.sendTag("remaining_points", it.userData.user.points.toString())
                // For premium users the tag is the subscription's product id, which is null when
                // subscriptionTo is null; for all others it is "none".
                OneSignal.sendTag(
                    "subscribed_to",
                    if (it.userData.user.isUserPremium()) {
                        it.userData.user.subscriptionTo?.productId
                    } else
                        "none"
                )
                // User and token are stored before the navigator is called, so refreshed screens
                // read the new values.
                dataManager.setUserData(it.userData.user)
                dataManager.setUserToken(it.userData.user.token)

                // Within this class an empty token comes only from logout, so screens are
                // refreshed silently; a real token shows the server message, or an empty string
                // when msg is null.
                if (idToken.isEmpty()) {
                    navigator.refreshScreens()
                } else {
                    navigator.showMessage(it.msg ?: "")
                }
            }, {
                handleError(it)
            }).also { compositeDisposable.add(it) }

    }

    fun logout() {
        navigator.showLoading()
        servicesApi.logout()
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (checkStatus(it))
                    return@subscribe
                // Stored user data and the call history log are cleared only after checkStatus
                // accepts the logout response.
                dataManager.apply {
                    clearData()
                    clearHistoryLog()
                }

                // If isStartLogin is true, a single-space message ends the flow; otherwise
                // login("") signs in again without a token and finishes with refreshScreens.
                if (dataManager.isStartLogin()) {
                    navigator.showMessage(" ")
                } else {
                    login("")
                }
            }, {
                handleError(it)
            }).also { compositeDisposable.add(it) }

    }

    /**
     * Shows no loading indicator, and on failure the stored user stays unchanged.
     */
    fun syncUserInfo() {
        servicesApi.syncUserInfo()
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (checkStatus(it))
                    return@subscribe

                dataManager.setUserData(it.userData.user)
                navigator.syncUserInfoSuccess()
            }, {
                // Sync failures are ignored silently
            }).also { compositeDisposable.add(it) }

    }
}
