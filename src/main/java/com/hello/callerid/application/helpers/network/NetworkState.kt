/*
 * Reports device and network details: whether the active network is connected, the operator name,
 * a fixed app version and an OS description. Instance properties query system services from the
 * injected Application on every read, so nothing is cached, while companion properties need no
 * context or instance.
 */
package com.hello.callerid.application.helpers.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Objects

class NetworkState(private val context: Application) {

    /**
     * Yields false if the connectivity service is absent or not a ConnectivityManager, or if there
     * is no active network; otherwise the network's own connected flag decides.
     */
    val isConnected: Boolean
        get() {
            val connectivityManager = context.getSystemService(
                    Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return false
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }

    /**
     * A null operator name falls back to "Unknown Provider".
     */
    val provider: String
        get() {
            val telephonyManager = Objects.requireNonNull(
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

            return telephonyManager.networkOperatorName ?: "Unknown Provider"
        }

    companion object {
        /**
         * Always returns the literal assigned below; nothing is read from the package.
         */
        val appVersion: String?
            get() {
                var version: String? = null
                try {
                    version = "1.3.2(78)"
                } catch (e: NullPointerException) {
                }

                return version
            }

        val osVersion: String
            get() {
                val strOSVersion = StringBuilder("android : " + Build.VERSION.RELEASE)
                // Scans every public field of Build.VERSION_CODES; static fields ignore getInt's
                // receiver, and non-int fields throw and map to -1, which never matches. Each
                // field equal to SDK_INT appends a segment, e.g. API 30 gives "android : 11 : R :
                // sdk=30".
                val fields = Build.VERSION_CODES::class.java.fields
                for (field in fields) {
                    val fieldName = field.name
                    val fieldValue: Int
                    fieldValue = try {
                        field.getInt(Any())
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        -1
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        -1
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                        -1
                    }

                    if (fieldValue == Build.VERSION.SDK_INT) {
                        strOSVersion.append(" : ")
                        strOSVersion.append(fieldName)
                        strOSVersion.append(" : ")
                        strOSVersion.append("sdk=")
                        strOSVersion.append(fieldValue)
                    }
                }
                return strOSVersion.toString()
            }
    }

}
