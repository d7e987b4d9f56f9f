// Stand-in for com.androidnetworking.common.ANRequest of Fast Android Networking (not served): a
// GET whose body comes back as a string on the main thread, sent with OkHttp.
package com.androidnetworking.common

import android.os.Handler
import android.os.Looper
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class ANRequest private constructor(private val request: Request) {

    class GetRequestBuilder(private val url: String) {
        private var tag: Any? = null

        fun setTag(tag: Any): GetRequestBuilder = apply { this.tag = tag }

        // OkHttp has no request priority, so the value is not used.
        fun setPriority(priority: Priority): GetRequestBuilder = this

        fun build(): ANRequest = ANRequest(Request.Builder().url(url).get().tag(tag).build())
    }

    /** Sends the request; the listener is called on the main thread. */
    fun getAsString(listener: StringRequestListener) {
        val mainHandler = Handler(Looper.getMainLooper())
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onError(ANError(e.message, e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.use { r ->
                    try {
                        val body = r.body?.string()
                        if (r.isSuccessful) body to null else null to ANError("HTTP ${r.code}: $body")
                    } catch (e: IOException) {
                        null to ANError(e.message, e)
                    }
                }
                mainHandler.post {
                    if (result.second == null) listener.onResponse(result.first)
                    else listener.onError(result.second)
                }
            }
        })
    }

    private companion object {
        val client = OkHttpClient()
    }
}
