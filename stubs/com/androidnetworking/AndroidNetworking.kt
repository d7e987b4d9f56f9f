// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry here serves: only the GET-as-string call the app makes, performed with OkHttp.
package com.androidnetworking

import com.androidnetworking.common.ANRequest

object AndroidNetworking {

    @JvmStatic
    fun get(url: String): ANRequest.GetRequestBuilder = ANRequest.GetRequestBuilder(url)
}
