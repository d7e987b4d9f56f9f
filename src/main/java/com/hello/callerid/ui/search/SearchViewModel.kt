/*
 * Runs paged contact searches by phone number, name or email against the remote API and reports
 * results or errors to the navigator. Each search first shows full loading for page 1 or load-more
 * loading for later pages. It then sends an AES256Cipher-encrypted request map, moves the work
 * from io to main threads and adds the subscription to the shared composite disposable. Responses
 * pass through checkStatus before being shown as a first or next page. Failures go through
 * handleSearchError, which maps server error codes to specific screens and otherwise falls back to
 * handleError for page 1 or handleLoadingMoreError for later pages.
 */
package com.hello.callerid.ui.search

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.extinsions.arabicNumbersToEnglish
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.Model
import com.hello.callerid.data.remote.models.response.SearchResponseError
import io.reactivex.disposables.CompositeDisposable
import java.net.UnknownHostException
import retrofit2.HttpException

class SearchViewModel<V : SearchNavigator>(dataManager: DataManager, servicesApi: ServicesApi, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    /**
     * Sent as "length" in every search request, so each page asks for 20 items.
     */
    private val length = 20

    /**
     * Pages are 1-based: only page 1 takes the first-page path, and any other value, including 0
     * or negative, is handled as a later page.
     */
    fun searchByNumber(isoCode: String, number: String, page: Int) {
        if (page == 1)
            navigator.showLoading()
        else
            navigator.showLoadingMore()

        compositeDisposable.add(
                servicesApi
                        .searchByNumber(
                                AES256Cipher.encryptRequest(mutableMapOf("iso_code" to isoCode, "contact" to number.arabicNumbersToEnglish(), "page" to page, "length" to length))
                        )
                        .compose(schedulerProvider.ioToMainSingleScheduler())
                        .subscribe(
                                { response ->
                                    if (checkStatus(response)) return@subscribe
                                    // Reached only when checkStatus returned false. Page 1 passes
                                    // both contact lists and an empty-state text, while later
                                    // pages pass only data to be added.
                                    if (page == 1)
                                        // Only the number search passes the trailing true. Name
                                        // and email searches leave that argument out and use a
                                        // different empty-state text.
                                        navigator.showSearchResultFirstPage(response.data.contacts.data, response.data.contacts._contacts, BaseApplication.instance.getString(R.string.text_no_result_found_desc), true)
                                    else
                                        navigator.showSearchResultNextPage(response.data.contacts.data)
                                },
                                {
                                    // The page decides whether the failure is shown as a
                                    // full-screen error or as a load-more error.
                                    handleSearchError(it, page)
                                }
                        )

        )
    }

    /**
     * Same flow as searchByNumber, but the name is sent without digit conversion.
     */
    fun searchByName(isoCode: String, name: String, page: Int) {
        if (page == 1)
            navigator.showLoading()
        else
            navigator.showLoadingMore()

        compositeDisposable.add(
                servicesApi
                        .searchByName(
                                AES256Cipher.encryptRequest(mutableMapOf("iso_code" to isoCode, "name" to name, "page" to page, "length" to length))
                        )
                        .compose(schedulerProvider.ioToMainSingleScheduler())
                        .subscribe(
                                { response ->
                                    if (checkStatus(response)) return@subscribe
                                    if (page == 1)
                                        navigator.showSearchResultFirstPage(response.data.contacts.data, response.data.contacts._contacts, BaseApplication.instance.getString(R.string.text_no_result_found_desc_2))
                                    else
                                        navigator.showSearchResultNextPage(response.data.contacts.data)
                                },
                                {
                                    handleSearchError(it, page)
                                }
                        )

        )
    }

    /**
     * Email search sends no iso_code, only the email and the paging fields.
     */
    fun searchByEmail(email: String, page: Int) {
        if (page == 1)
            navigator.showLoading()
        else
            navigator.showLoadingMore()

        compositeDisposable.add(
                servicesApi
                        .searchByEmail(
                                AES256Cipher.encryptRequest(mutableMapOf("email" to email, "page" to page, "length" to length))
                        )
                        .compose(schedulerProvider.ioToMainSingleScheduler())
                        .subscribe(
                                { response ->
                                    if (checkStatus(response)) return@subscribe
                                    if (page == 1)
                                        navigator.showSearchResultFirstPage(response.data.contacts.data, response.data.contacts._contacts, BaseApplication.instance.getString(R.string.text_no_result_found_desc_2))
                                    else
                                        navigator.showSearchResultNextPage(response.data.contacts.data)
                                },
                                {
                                    handleSearchError(it, page)
                                }
                        )

        )
    }

    /**
     * Handles only the routing by server code and page. Message selection for later pages is left
     * to handleLoadingMoreError, and for page 1 to the inherited handleError.
     */
    private fun handleSearchError(it: Throwable?, page: Int) {

        try {
            when (it) {
                is HttpException -> {
                    // The body is read through peek() so it is not consumed, and
                    // handleLoadingMoreError can still read it in full with string().
                    val body = it.response()?.errorBody()
                    // When there is no body, Gson returns null for a null string, and reading
                    // exception.code then throws. The outer catch turns that into generic handling
                    // of the original throwable.
                    val exception = Gson().fromJson(body?.source()?.peek()?.readUtf8(), SearchResponseError::class.java)

                    // The not-enough-points case needs both code and msg. The hidden-number case
                    // below needs only code.
                    if (exception.code != null && exception.msg != null) {

                        when (exception.code) {
                            RESPONSE_CODE_NOT_ENOUGH_POINTS -> {
                                // When the error data has no auth info, the add button defaults to
                                // shown, the ad defaults to hidden and the remaining duration is
                                // passed as null.
                                navigator.onHaveNoEnoughPointsToSearch(BaseApplication.instance.getString(R.string.text_consumed_search_points), exception.data?.authInfo?.showAddButton ?: true, exception.data?.authInfo?.showAd ?: false, exception.data?.authInfo?.remainingDuration)

                                // when user not have enough points to make search should show error
                                if (page == 1) {
                                    navigator.showErrorConsumedPoints(BaseApplication.instance.getString(R.string.text_consumed_search_points))
                                } else {
                                    navigator.showLoadingMoreError(BaseApplication.instance.getString(R.string.text_consumed_search_points))
                                }

                                // Returning here skips the generic error handling and its network
                                // event.
                                return
                            }
                        }
                    }

                    // A 422 code with a null msg still reaches this branch.
                    if (exception.code != null) {
                        when (exception.code) {
                            RESPONSE_CODE_NUMBER_IS_HIDDEN -> {
                                // when the number is hidden
                                if (page == 1) {
                                    // On page 1 a hidden number is shown as an empty result with
                                    // the generic no-result text, not as an error.
                                    navigator.showSearchResultFirstPage(arrayListOf(), arrayListOf(), BaseApplication.instance.getString(R.string.text_no_result_found_desc_2))
                                } else {
                                    navigator.showLoadingMoreError(BaseApplication.instance.getString(R.string.text_no_result_found_desc_2))
                                }
                                return
                            }
                        }
                    }


                    // Any other code, for example 500, or a body with no code at all ends up here.
                    if (page != 1) {
                        handleLoadingMoreError(it)
                    } else {
                        handleError(it)
                    }


                }
                is JsonSyntaxException -> {
                    // A parse failure raised by the request itself goes straight to generic
                    // handling and is never treated as a server code.
                    if (page != 1)
                        handleLoadingMoreError(it)
                    else
                        handleError(it)
                }
                else -> {
                    // A null throwable shows nothing.
                    if (page != 1) it?.let { it1 -> handleLoadingMoreError(it1) }
                    else it?.let { it1 -> handleError(it1) }
                }
            }

        } catch (e: Exception) {
            // Any exception thrown while inspecting the error, including the null-body case, ends
            // here and uses the same page split on the original throwable.
            if (page != 1) {
                it?.let { it1 -> handleLoadingMoreError(it1) }
            } else {
                it?.let { it1 -> handleError(it1) }
            }

        }
    }

    /**
     * Always sends the block-network event first. It then picks a load-more message: the msg from
     * a JSON body, the raw body text when the body is not JSON, or the no-network text for a
     * missing body, an unknown host or a throwable without a message.
     */
    private fun handleLoadingMoreError(it: Throwable) {
        sendBlockNetworkEvent(it)
        try {
            when (it) {
                is HttpException -> {
                    val body = it.response()?.errorBody()
                    if (body == null)
                        navigator.showLoadingMoreError(BaseApplication.instance.getString(R.string.text_no_network_found))
                    else {
                        // string() consumes the body. This works because handleSearchError only
                        // peeked at it.
                        val bodyString = body.string()
                        val error: Model? = try {
                            Gson().fromJson(bodyString, Model::class.java)
                        } catch (e: JsonIOException) {
                            // A body that is not JSON, such as plain text, is shown word for word
                            // as the error.
                            navigator.showLoadingMoreError(bodyString)
                            return
                        } catch (e: JsonSyntaxException) {
                            navigator.showLoadingMoreError(bodyString)
                            return
                        }

                        // Gson returns null for an empty body string, so an empty body shows the
                        // no-network text.
                        if (error != null)
                            navigator.showLoadingMoreError(error.msg ?: BaseApplication.instance.getString(R.string.text_no_network_found))
                        else
                            navigator.showLoadingMoreError(BaseApplication.instance.getString(R.string.text_no_network_found))
                    }
                }

                is UnknownHostException -> {
                    navigator.showLoadingMoreError(BaseApplication.instance.getString(R.string.text_no_network_found))
                }
                else -> {
                    navigator.showLoadingMoreError(it.message ?: BaseApplication.instance.getString(R.string.text_no_network_found))
                }
            }
        } catch (e: Exception) {
            // Used if reading or parsing the body fails in any other way, so the user still gets a
            // message.
            navigator.showLoadingMoreError(it.message ?: BaseApplication.instance.getString(R.string.text_no_network_found))

        }
    }

    companion object {
        /**
         * Compared with the code field parsed from the error body, not directly with the HTTP
         * status.
         */
        const val RESPONSE_CODE_NOT_ENOUGH_POINTS = 403
        const val RESPONSE_CODE_NUMBER_IS_HIDDEN = 422
    }
}
