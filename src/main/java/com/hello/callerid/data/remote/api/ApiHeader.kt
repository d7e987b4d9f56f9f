/*
 * Holds the header values OkHttpInterceptor adds to each request. Country, device id and player id
 * are read once, when an instance is built, so later changes on the device are not picked up.
 */
package com.hello.callerid.data.remote.api

import android.annotation.SuppressLint
import android.provider.Settings
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.getCountryRegionFromPhone
import com.onesignal.OneSignal

class ApiHeader {

    var type: String = "application/json"
    var accept: String = "application/json"
    val deviceType: String = "android"
    val apiVersion: String = "1"
    val requestEncrypted: String = "1"
    var locale = "en"
    val country = getCountryRegionFromPhone(BaseApplication.instance).trim()
    @SuppressLint("HardwareIds")
    val deviceId = Settings.Secure.getString(BaseApplication.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    /**
     * Empty when OneSignal has no device state or user id yet.
     */
    val playerId = OneSignal.getDeviceState()?.userId ?: ""


}
