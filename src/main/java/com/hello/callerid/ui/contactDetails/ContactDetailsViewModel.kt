/*
 * Backs the contact details screen. Each public method builds a small parameter map, passes it
 * through AES256Cipher.encryptRequest into one ServicesApi call, runs that call with the scheduler
 * provider's io-to-main transformer, and adds the subscription to the inherited
 * compositeDisposable. A successful response reaches the screen through the navigator only when
 * checkStatus returns false for it. Failures go to the inherited handleError, except that adding a
 * name or email and translating first read the HTTP error body for server codes that have their
 * own messages.
 */
package com.hello.callerid.ui.contactDetails

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.BaseViewModel
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.Model
import com.hello.callerid.data.remote.models.response.SearchResponseError
import com.hello.callerid.ui.contactDetails.items.ContactDetailsNavigator
import com.hello.callerid.ui.home.fragments.history.HistoryFragment
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

class ContactDetailsViewModel<V : ContactDetailsNavigator> : BaseViewModel<V> {

    constructor(
        dataManager: DataManager,
        servicesApi: ServicesApi,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ) : super(dataManager, servicesApi, schedulerProvider, compositeDisposable)


    companion object {
        // Compared with the code field parsed from the error body, not with the HTTP status; 422
        // there selects the maximum-reached text for names or emails.
        const val REACHED_TO_MAXIMUM_NAME_OR_EMAIL = 422
        // In a translate error body, 403 selects the not-enough-points message instead of the
        // generic handler.
        const val RESPONSE_CODE_NOT_ENOUGH_POINTS = 403
    }

    /**
     * Failures are routed through handleAddingError with isName true, so a 422 body shows the
     * name-specific limit text.
     */
    fun addName(contactId: Int, name: String) {
        navigator.showLoading()

        val map = mutableMapOf<String, Any>()
        map["contact_id"] = contactId
        map["name"] = name

        compositeDisposable.add(servicesApi.addName(AES256Cipher.encryptRequest(map))
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // The screen shows success only when checkStatus returns false for the response.
                if (!checkStatus(it))
                    navigator.showSuccessAddingData()

            }, {
                handleAddingError(it, true)
            }))

    }

    /**
     * Mirrors addName with the email key, and passes isName false so a 422 body shows the email
     * limit text.
     */
    fun addEmail(contactId: Int, email: String) {
        navigator.showLoading()

        val map = mutableMapOf<String, Any>()
        map["contact_id"] = contactId
        map["email"] = email

        compositeDisposable.add(servicesApi.addEmail(AES256Cipher.encryptRequest(map))
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (!checkStatus(it))
                    navigator.showSuccessAddingData()

            }, {
                handleAddingError(it, false)
            }))

    }

    /**
     * The nullable throwable and the isName flag decide the path: a 422 body goes to
     * onReachToMaximumAdding, a null throwable is dropped, and anything else ends in handleError.
     */
    private fun handleAddingError(it: Throwable?, isName: Boolean) {


        // The catches below also cover a malformed body that Gson rejects with
        // JsonSyntaxException, so a parse problem still reports the original throwable.
        try {
            if (it is HttpException) {
                // Gson returns null for a null body string, so reading messages.code then throws
                // the NullPointerException caught below, which still reports the original error.
                val messages =
                    Gson().fromJson(it.response()?.errorBody()?.source()?.peek()?.readUtf8(), SearchResponseError::class.java)
                // Both fields must be present. A body with a code but no msg falls through to
                // handleError. For example, code 422 with a msg and isName false shows the email
                // limit text.
                if (messages.code != null && messages.msg != null) {
                    if (messages.code == REACHED_TO_MAXIMUM_NAME_OR_EMAIL) {
                        val message = if (isName)
                            BaseApplication.getInstance().getString(R.string.text_reach_maximum_adding_name)
                        else
                            BaseApplication.getInstance().getString(R.string.text_reach_maximum_adding_email)
                        navigator.onReachToMaximumAdding(message, isName)
                        // Returning here skips the generic handleError at the end of the try.
                        return
                    }
                }
            } else if (it is JsonSyntaxException) {

            } else if (it == null) {
                // A null throwable ends the method without reporting anything.
                return
            }
            handleError(it)
        } catch (ex: NullPointerException) {
            if (it != null)
                handleError(it)
        } catch (ex: JsonSyntaxException) {
            if (it != null)
                handleError(it)
        }
    }

    /**
     * No loading is shown for this request, and a failure goes straight to handleError.
     */
    fun addToHistory(contactId: Int) {
        val map = mutableMapOf<String, Any>()
        map["contact_id"] = contactId
        compositeDisposable.add(servicesApi.addToHistory(AES256Cipher.encryptRequest(map))
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (!checkStatus(it))
                    // Sets a static flag on HistoryFragment instead of calling the navigator, so
                    // this screen does not need to be shown to record the sync need.
                    HistoryFragment.SYNC_HISTORY = true

            }, {
                handleError(it)
            }))
    }

    /**
     * show loading by default
     */
    fun getContactDetails(id: Int, showLoading: Boolean = true) {
        // Callers can pass false to refresh the details without showing the loading state.
        if (showLoading)
            navigator.showLoading()


        val map = mutableMapOf<String, Any>()
        map["id"] = id
        compositeDisposable.add(servicesApi.getContactDetails(AES256Cipher.encryptRequest(map))
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (!checkStatus(it))
                    navigator.showContactDetails(it.contact.contact)

            }, {
                handleError(it)
            }))
    }

    // delete spam report
    fun reportAsNotSpam(contactId: Int) {
        navigator.showLoading()

        val map = mutableMapOf<String, Any>()
        map["contact_id"] = contactId
        // The type value "delete" is sent to the addNotSpam endpoint to remove a spam report for
        // this contact id.
        map["type"] = "delete"
        compositeDisposable.add(servicesApi.addNotSpam(AES256Cipher.encryptRequest(map))
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (!checkStatus(it))
                    navigator.showSuccessReportNotSpam()

            }, {
                handleError(it)
            }))
    }

    // spam report
    fun reportContactAsSpam(contact: String) {
        navigator.showLoading()

        val map = mutableMapOf<String, Any>()
        // Sends the contact string itself rather than a contact id.
        map["contact"] = contact
        compositeDisposable.add(servicesApi.reportContactAsSpam(AES256Cipher.encryptRequest(map))
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (!checkStatus(it))
                    navigator.showMessage("")

            }, {
                handleError(it)
            }))
    }

    fun translate(contactId: Int, locale: String) {
        navigator.showLoading()

        val map = mutableMapOf<String, Any>()
        map["contact_id"] = contactId
        map["locale"] = locale
        compositeDisposable.add(servicesApi.translate(AES256Cipher.encryptRequest(map))
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (!checkStatus(it)) {
                    // Drops names that are blank after trimming, that equal a single newline, or
                    // that are exactly two quote characters. The rest are sorted by plain string
                    // order, descending. For example, Zed, ali, Bob becomes ali, Zed, Bob, because
                    // lowercase letters sort after uppercase.
                    val names = it.data.names
                        .filter { n ->
                            n.name.trim().isNotEmpty() && n.name != "\n" && n.name != "\"\""
                        }
                        .sortedByDescending { n -> n.name }

                    navigator.showTranslatedNames(names)
                }

            }, {
                try {
                    if (it is HttpException) {
                        // The error body is parsed into Model here, not SearchResponseError. A
                        // null body yields a null result, whose field read throws the
                        // NullPointerException caught below.
                        val messages =
                            Gson().fromJson(it.response()?.errorBody()?.source()?.peek()?.readUtf8(), Model::class.java)
                        if (messages.code != null && messages.msg != null) {
                            if (messages.code == RESPONSE_CODE_NOT_ENOUGH_POINTS) {
                                val responseMsg = BaseApplication.getInstance().getString(R.string.text_consumed_translate_points)
                                navigator.showErrorNotEnoughPoints(responseMsg)
                                // Ends only this error lambda, so handleError is not called for
                                // the points case.
                                return@subscribe
                            }
                        }
                    }
                    handleError(it)
                } catch (ex: NullPointerException) {
                    if (it != null)
                        handleError(it)
                } catch (ex: JsonSyntaxException) {
                    if (it != null)
                        handleError(it)
                }
            }))
    }

}
