/*
 * Base ViewModel that holds the data, API, scheduler and disposable dependencies for screens, and
 * turns failed responses and thrown errors into messages shown through an attached navigator.
 * attachNavigator must be called before checkStatus, handleError or getNavigator, because the
 * navigator is lateinit. handleError both shows a message and reports errors other than
 * NoConnectivityException to Firebase Analytics through sendBlockNetworkEvent. onCleared disposes
 * the shared CompositeDisposable, so subscriptions end with the ViewModel.
 */
package com.hello.callerid.application.base.mvvm

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.getCountryRegionFromPhone
import com.hello.callerid.application.extinsions.getDeviceId
import com.hello.callerid.application.helpers.network.NetworkState
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.NoConnectivityException
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.Model
import io.reactivex.disposables.CompositeDisposable
import java.net.UnknownHostException
import retrofit2.HttpException

open class BaseViewModel<N : MvvmNavigator>(
    var dataManager: DataManager,
    var servicesApi: ServicesApi,
    var schedulerProvider: SchedulerProvider,
    var compositeDisposable: CompositeDisposable
) : ViewModel(), MvvmModel<N> {

    /**
     * Reading this before attachNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var navigator: N

    fun isSuccess(code: Int): Boolean {
        // 426 is treated as a success along with 200, 201 and 202, so 204 returns false while 426
        // returns true.
        return code == 200 || code == 201 || code == 202 || code == 426
    }

    override fun attachNavigator(navigator: N) {
        this.navigator = navigator
    }

    open fun onDetach() {
    }

    override fun getNavigator(): N {
        return navigator
    }


    /**
     * Returns true when the model reports failure, so callers go on only when it returns false; a
     * failed model with a null msg still returns true but shows nothing.
     */
    override fun checkStatus(model: Model): Boolean {
        if (!model.isSuccess) {
            val msg = model.msg
            if (msg != null) {
                getNavigator().showError(msg)
            }
            return true
        }
        return false
    }

    public override fun onCleared() {
        super.onCleared()
        // Once disposed, the CompositeDisposable disposes anything later added to it, so no
        // subscription outlives this ViewModel.
        compositeDisposable.dispose()
    }

    /**
     * Builds the message without showing it; every path yields text_no_network_found except a JSON
     * error body with a non-null msg, e.g. {"msg":"Invalid code"} gives "Invalid code".
     */
    fun getErrorMessage(throwable: Throwable): String {
        return when (throwable) {
            is HttpException -> {
                val errorBody = throwable.response()?.errorBody()
                var customError: Model? = null
                if (errorBody != null) {
                    // The body can only be read once
                    val errorText = errorBody.string()
                    try {
                        // An empty body makes Gson return null, which falls through to the default
                        // message below.
                        customError = Gson().fromJson(errorText, Model::class.java)
                    } catch (e: JsonIOException) {
                        // not a JSON error body; the default message is used
                    } catch (e: JsonSyntaxException) {
                        // not a JSON error body; the default message is used
                    }
                    if (customError == null) {
                        BaseApplication.instance.getString(R.string.text_no_network_found)
                    } else {
                        customError.msg
                            ?: BaseApplication.instance.getString(R.string.text_no_network_found)
                    }
                } else {
                    BaseApplication.instance.getString(R.string.text_no_network_found)
                }
            }
            is UnknownHostException ->
                BaseApplication.instance.getString(R.string.text_no_network_found)
            else -> BaseApplication.instance.getString(R.string.text_no_network_found)
        }.let {
            // Applied after the when, so even a server msg containing "timed out" is replaced by
            // the default text.
            if (it.contains("timed out")) {
                BaseApplication.instance.getString(R.string.text_no_network_found)
            } else it
        }
    }

    /**
     * Unlike getErrorMessage, a non-JSON error body is shown as raw text rather than the default
     * message.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            is HttpException -> {
                val errorBody = error.response()?.errorBody()
                if (errorBody != null) {
                    var customError: Model? = null
                    // The body can only be read once
                    val errorText = errorBody.string()
                    try {
                        customError = Gson().fromJson(errorText, Model::class.java)
                    } catch (e: JsonIOException) {
                        // The early return skips the event call at the end, so this sends its own
                        // event so that each path sends exactly one.
                        navigator.showError(errorText)
                        sendBlockNetworkEvent(error)
                        return
                    } catch (e: JsonSyntaxException) {
                        navigator.showError(errorText)
                        sendBlockNetworkEvent(error)
                        return
                    }

                    if (customError != null)
                        navigator.showError(
                            customError.msg
                                ?: BaseApplication.instance.getString(R.string.text_no_network_found)
                        )
                    else
                        navigator.showError(BaseApplication.instance.getString(R.string.text_no_network_found))
                } else
                    navigator.showError(R.string.text_no_network_found)
            }

            is UnknownHostException -> navigator.showError(R.string.text_no_network_found)
            else -> navigator.showError(BaseApplication.instance.getString(R.string.text_no_network_found))
        }

        // Reached on every path except the two early returns above.
        sendBlockNetworkEvent(error)
    }

    fun sendBlockNetworkEvent(error: Throwable) {
        // NoConnectivityException errors are skipped, so only errors raised while a connection was
        // assumed are reported.
        val blockNetwork = error is NoConnectivityException
        Log.d("BlockNetwork", "sendBlockNetworkEvent, ConnectivityException: ${!blockNetwork}")
        if (!blockNetwork) {
            FirebaseAnalytics.getInstance(BaseApplication.instance).also {
                val bundle = Bundle()
                bundle.putString("url", dataManager.getBaseApiUrl())
                bundle.putString("error", error.message.toString())
                // A missing user or a null error message is stored as the literal text "null", not
                // omitted.
                bundle.putString("user_id", dataManager.getUserData()?.id.toString())
                bundle.putString("device_id", getDeviceId(BaseApplication.instance))
                bundle.putString("app_version", NetworkState.appVersion)
                bundle.putString("ip_address", dataManager.getPublicIP())
                bundle.putString("provider", NetworkState(BaseApplication.instance).provider)
                bundle.putString(
                    "country",
                    BaseApplication.instance.getCountryRegionFromPhone()
                )
                bundle.putString("brand", Build.BRAND)
                bundle.putString("model", Build.MODEL)
                bundle.putString("os_version", NetworkState.osVersion)
                // All values are sent as strings under the single event name network_block.
                it.logEvent("network_block", bundle)
            }
        }
    }

}
