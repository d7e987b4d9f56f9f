/*
 * Sends encrypted requests to add a name to a contact and to fetch a contact's details, then
 * reports results to the navigator. Each call subscribes through the scheduler provider's
 * IO-to-main transformer, so navigator callbacks run on the main thread. Each subscription is
 * added to compositeDisposable. A response counts as success only when checkStatus returns false.
 * Failed name additions go through handleAddingError, which turns the server's limit code into a
 * localized message and passes every other failure to handleError.
 */
package com.hello.callerid.ui.mytags

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.SearchResponseError
import com.hello.callerid.ui.contactDetails.ContactDetailsViewModel
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

class MyTagsViewModel<V : MyTagsNavigator>(
    dataManager: DataManager,
    servicesApi: ServicesApi,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BaseViewModel<V>(dataManager, servicesApi, schedulerProvider, compositeDisposable) {

    /**
     * A limit error produces a message for a name when addingName is true and for an email when it
     * is false. All other non-null throwables go to handleError, and a null throwable is ignored.
     */
    private fun handleAddingError(throwable: Throwable?, addingName: Boolean) {
        try {
            if (throwable is HttpException) {
                val gson = Gson()
                val responseBody = throwable.response()?.errorBody()
                val type = SearchResponseError::class.java
                // peek reads the error body without consuming it, so the body can still be read
                // later. If the body is missing or empty, fromJson returns null and the next line
                // throws NullPointerException, which the catch below handles.
                var error = gson.fromJson(responseBody?.source()?.peek()?.readUtf8(), type)
                if (error.code != null && error.msg != null) {
                    when (error.code) {
                        ContactDetailsViewModel.REACHED_TO_MAXIMUM_NAME_OR_EMAIL -> {
                            navigator
                                .onReachToMaximumAdding(
                                    if (addingName) BaseApplication.getInstance()
                                        .getString(R.string.text_reach_maximum_adding_name) else BaseApplication.getInstance()
                                        .getString(R.string.text_reach_maximum_adding_email),
                                    addingName
                                )
                        }
                        else -> handleError(throwable)
                    }
                } else handleError(throwable)
            } else if (throwable is JsonSyntaxException) handleError(throwable)
            else if (throwable != null) {
                handleError(throwable)
            }
        } catch (exception: NullPointerException) {
            if (throwable != null) {
                handleError(throwable)
            }
        } catch (exception: JsonSyntaxException) {
            if (throwable != null) {
                handleError(throwable)
            }
        }

    }

    /**
     * The loading indicator is shown before the request. Errors are routed with addingName set to
     * true, so a limit error shows the name-specific text.
     */
    fun addName(contactId: Int, name: String) {
        navigator.showLoading()
        compositeDisposable.add(
            servicesApi.addName(
                AES256Cipher.encryptRequest(
                    mutableMapOf<String, Any?>("contact_id" to contactId, "name" to name)
                )
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        if (!checkStatus(it)) navigator.showSuccessAddingData()
                    },
                    { throwable ->
                        handleAddingError(throwable, true)
                    }
                )
        )
    }

    /**
     * Pass isShowingLoading as false to refresh without showing the loading indicator. Failures go
     * straight to handleError, with no limit-code check.
     */
    fun getContactDetails(id: Int, isShowingLoading: Boolean = true) {
        if (isShowingLoading) navigator.showLoading()
        compositeDisposable.add(
            servicesApi.getContactDetails(
                AES256Cipher.encryptRequest(
                    mutableMapOf<String, Any?>("id" to id)
                )
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        // The navigator receives the nested contact object, not the whole
                        // response.
                        if (!checkStatus(it)) navigator.showContactDetails(it.contact.contact)
                    },
                    { throwable ->
                        handleError(throwable)
                    }
                )
        )
    }
}
