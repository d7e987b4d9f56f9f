/*
 * Loads the call history page by page, deletes chosen entries or clears all of them, and reports
 * each outcome to the navigator. Each request map is encrypted with AES256Cipher.encryptRequest,
 * passed through the ioToMainSingleScheduler transformer and added to compositeDisposable. Every
 * successful response goes through checkStatus first, and a true result stops any further
 * handling. Failures on the first page go to handleError, while later pages go to
 * handleLoadingMoreError.
 */
package com.hello.callerid.ui.home.fragments.history

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.request.DeleteBody
import com.hello.callerid.data.remote.models.response.Model
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import retrofit2.HttpException
import java.net.UnknownHostException

class HistoryViewModel<V : HistoryNavigator>(dataManager: DataManager,
                                             servicesApi: ServicesApi,
                                             schedulerProvider: SchedulerProvider,
                                             compositeDisposable: CompositeDisposable) :
        BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    /**
     * Turns a failed next-page request into one message for showLoadingMoreError. An HTTP error
     * body is parsed as Model and its msg is shown. Unparsable JSON shows the raw body text. A
     * missing body, a null msg or an unknown host falls back to text_no_network_found, and any
     * other error shows its own message when it has one.
     */
    fun handleLoadingMoreError(it: Throwable) {
        when (it) {
            is HttpException -> {
                val responseBody = it.response()?.errorBody()
                var model: Model? = null
                if (responseBody != null) {
                    // The body can only be read once, so keep its text for the fallback message
                    val errorText = responseBody.string()
                    try {
                        // Gson returns null for an empty body, which then reaches the fallback
                        // branch below.
                        model = Gson().fromJson<Model>(errorText, Model::class.java)
                    } catch (e: JsonIOException) {
                        // Each catch returns right away, so the model checks below run only after
                        // a successful parse.
                        navigator.showLoadingMoreError(errorText)
                        return
                    } catch (e: JsonSyntaxException) {
                        navigator.showLoadingMoreError(errorText)
                        return
                    }

                    if (model != null) {
                        navigator.showLoadingMoreError(model.msg
                                ?: BaseApplication.getInstance().getString(R.string.text_no_network_found))
                    } else {
                        navigator.showLoadingMoreError(BaseApplication.getInstance().getString(R.string.text_no_network_found))
                    }
                } else {
                    navigator.showLoadingMoreError(BaseApplication.getInstance().getString(R.string.text_no_network_found))
                }
            }
            is UnknownHostException -> navigator.showLoadingMoreError(BaseApplication.getInstance().getString(R.string.text_no_network_found))
            else -> navigator.showLoadingMoreError(it.message
                    ?: BaseApplication.getInstance().getString(R.string.text_no_network_found))
        }
    }

    /**
     * Shows the delete loader, then sends clear_all=true. On success the navigator gets the server
     * msg, or an empty string when msg is null.
     */
    fun clearHistory() {
        navigator.showLoadingDelete()
        compositeDisposable.add(servicesApi.clearHistories(AES256Cipher.encryptRequest(mutableMapOf<String, Any>(
                "clear_all" to true)))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        {
                            if (checkStatus(it))
                                return@subscribe
                            navigator.showSuccessClearHistory(it.msg ?: "")
                        }, {
                    handleError(it)
                }
                )
        )
    }

    /**
     * Only ids go to the server. The positions and groupDate lists are passed back unchanged to
     * onSuccessDeleteHistory after a successful delete.
     */
    fun deleteHistory(ids: List<Int>, positions: List<Int>, groupDate: List<String>) {
        navigator.showLoadingDelete()
        val jsonArray = JSONArray()
        // map is used only for its side effect. Each id is appended in list order, and duplicates
        // are kept.
        ids.map { jsonArray.put(it) }
        compositeDisposable.add(servicesApi.deleteHistories(
                DeleteBody(AES256Cipher.encryptRequest(mutableMapOf<String, Any>(
                        "history_ids" to jsonArray,
                        "_method" to "DELETE")))
        )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        {
                            if (checkStatus(it))
                                return@subscribe
                            navigator.onSuccessDeleteHistory(positions, groupDate)
                        }, {
                    handleError(it)
                }
                )
        )
    }

    /**
     * Page 1 shows the full loader and routes its results to showSearchHistoryFirstPage. Any other
     * page, for example 3, shows the load-more indicator and goes to showSearchHistoryNextPage.
     * Each request asks for 10 entries grouped by date.
     */
    fun getHistory(page: Int) {
        if (page == 1)
            navigator.showLoading()
        else
            navigator.showLoadingMore()
        compositeDisposable.add(servicesApi.getHistoryGroup(AES256Cipher.encryptRequest(mutableMapOf<String, Any>(
                "length" to 10,
                "page" to page,
                "group" to "date")))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        {
                            // A true result from checkStatus means the response was already dealt
                            // with, so no list update follows.
                            if (checkStatus(it))
                                return@subscribe
                            if (page == 1)
                                navigator.showSearchHistoryFirstPage(it.data.contacts)
                            else
                                navigator.showSearchHistoryNextPage(it.data.contacts)
                        }, {
                    // Errors are split the same way as the loaders: full-screen handling for page
                    // 1 and the load-more message for later pages.
                    if (page == 1)
                        handleError(it)
                    else
                        handleLoadingMoreError(it)
                }
                )
        )
    }
}
