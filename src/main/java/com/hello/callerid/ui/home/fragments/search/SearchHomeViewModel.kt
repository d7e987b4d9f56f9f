/*
 * Drives the search home screen: it deletes history entries, loads the history list (showing a
 * cached copy first), and syncs the user's profile. Each request builds a map, encrypts it with
 * AES256Cipher.encryptRequest, and sends it through servicesApi. Results are moved to the main
 * thread by ioToMainSingleScheduler and reported to the navigator, and each subscription is added
 * to compositeDisposable. When checkStatus returns true, the success handler stops at once. The
 * shared state is the history and user data held by dataManager, plus the SearchFragment.SYNC_USER
 * flag.
 */
package com.hello.callerid.ui.home.fragments.search

import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.request.DeleteBody
import com.onesignal.OneSignal
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONArray

class SearchHomeViewModel<V : SearchHomeNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
) :
    BaseViewModel<V>(
        dataManager,
        servicesApi,
        schedulerProvider,
        compositeDisposable
    ) {

    /**
     * delete History
     */

    fun deleteHistory(
        ids: MutableList<Int>,
        positions: MutableList<Int>,
        groupDate: MutableList<String>
    ) {
        navigator.showLoadingDelete()
        // Each id goes into a JSON array under "history_ids", with "_method" set to "DELETE" in
        // the body; for example, ids [4, 9] become history_ids [4, 9].
        val jsonArray = JSONArray()
        ids.map {
            jsonArray.put(it)
        }

        val map = mutableMapOf<String, Any>()
        map["history_ids"] = jsonArray
        map["_method"] = "DELETE"
        val encryptedBody = AES256Cipher.encryptRequest(map)
        var disposable: Disposable? = null
        disposable = servicesApi.deleteHistories(DeleteBody(encryptedBody))
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (checkStatus(it))
                    return@subscribe
                // positions and groupDate are not sent to the server; they are passed back
                // unchanged to the navigator.
                navigator.onSuccessDeleteHistory(positions, groupDate)
            }) {
               handleError(it)
            }

        compositeDisposable.add(disposable)
    }

    /**
     * get History
     */

    fun getHistory() {
        // show stays true only when no cached contacts were displayed, so a failed request reports
        // an error only if the screen has no cached list.
        var show = true
        val savedHistory = dataManager.getLogHistory()
        if (savedHistory != null && (savedHistory.contacts?.isNotEmpty() == true)) {
            show = false
            navigator.showHistory(savedHistory.contacts)
        }

        // The loading indicator starts even when cached contacts are already on screen.
        navigator.showLoading()

        val map = mutableMapOf<String, Any>()
        map["length"] = 10

        val encryptedBody = AES256Cipher.encryptRequest(map)

        var disposable: Disposable? = null
        disposable = servicesApi.getHistory(encryptedBody)
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                navigator.hideRefreshProgress()
                if (checkStatus(it))
                    return@subscribe
                // A non-empty server list is saved and shown only when the cache is empty or the
                // two lists differ. containsAll is checked both ways, so order and repeats are
                // ignored: with cache [A, B], a reply of [B, A] causes no redraw, while [A, B, C]
                // does.
                if (it.data.contacts.isNotEmpty()) {
                    if (!dataManager.getLogHistory()?.contacts.isNullOrEmpty()) {
                        if (!(dataManager.getLogHistory()?.contacts?.containsAll(it.data.contacts) == true && it.data.contacts.containsAll(
                                dataManager.getLogHistory()?.contacts ?: mutableListOf()
                            ))
                        ) {
                            dataManager.setLogHistory(it.data)
                            navigator.showHistory(it.data.contacts)
                        }
                    } else {
                        dataManager.setLogHistory(it.data)
                        navigator.showHistory(it.data.contacts)
                    }
                } else {
                    // An empty server list always replaces the cache and is shown, which clears
                    // the list.
                    dataManager.setLogHistory(it.data)
                    navigator.showHistory(it.data.contacts)
                }
            }) {
                navigator.hideRefreshProgress()
                if (show)
                    handleError(it)
            }

        compositeDisposable.add(disposable)
    }

    /**
     * Unlike getHistory, this shows no loading state and checks no cache: every successful reply
     * overwrites the saved history. Errors are dropped by the empty handler.
     */
    fun getHistoryFromRemote() {
        val map = mutableMapOf<String, Any>()
        map["length"] = 10
        val encryptedBody = AES256Cipher.encryptRequest(map)

        var disposable: Disposable? = null
        disposable = servicesApi.getHistory(encryptedBody)
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (checkStatus(it))
                    return@subscribe
                dataManager.setLogHistory(it.data)
                navigator.showHistory(it.data.contacts)
            }) {
            }

        compositeDisposable.add(disposable)
    }

    fun syncUserInfo() {

        var disposable: Disposable? = null
        disposable = servicesApi.syncUserInfo()
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (checkStatus(it))
                    return@subscribe

                OneSignal.sendTag("remaining_points", it.userData.user.points.toString())
                // Premium users are tagged with the subscription's productId, which is null if
                // subscriptionTo is null; all other users get "none".
                OneSignal.sendTag(
                    "subscribed_to",
                    if (it.userData.user.isUserPremium)
                        it.userData.user.subscriptionTo?.productId
                    else
                        "none"
                )

                dataManager.setUserData(it.userData.user)

                // The flag is cleared only after a successful sync; a failure or a true
                // checkStatus leaves it unchanged.
                SearchFragment.SYNC_USER = false

                // The banner is shown only when the user data contains one.
                if (it.userData.user.banner != null)
                    navigator.showBanner(it.userData.user.banner)
            }) {
            }

        compositeDisposable.add(disposable)
    }

}
