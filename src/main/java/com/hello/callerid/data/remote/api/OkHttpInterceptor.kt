/*
 * Rejects calls when offline; otherwise rebuilds each request with auth and device headers, and
 * forwards any Tag annotation value from the Retrofit method. The offline exception is an
 * IOException, so callers see an ordinary I/O failure.
 */
package com.hello.callerid.data.remote.api

import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.isNetworkConnected
import com.hello.callerid.data.local.prefs.PrefsManager
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/*
              It is the interceptor class that handles request calls going out of the app.
              It makes sure that all requests from the app have the required headers
           */
class OkHttpInterceptor constructor(
    private val apiHeader: ApiHeader,
    private val pref: PrefsManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!BaseApplication.instance.isNetworkConnected()) {
            throw NoConnectivityException()
        }
        val original = chain.request()

        // addHeader appends rather than replaces, so a header already on the request is sent
        // twice; the format gives "Bearer", two spaces, then the token.
        val request = original.newBuilder()
            .addHeader("Authorization", String.format("%s %s", "Bearer ", pref.getUserToken()))
            .addHeader("api-version", apiHeader.apiVersion)
            .addHeader("x-request-encrypted", apiHeader.requestEncrypted)
            .addHeader("Accept", apiHeader.accept)
            .addHeader("Content-Type", apiHeader.type)
            .addHeader("device-type", apiHeader.deviceType)
            .addHeader("locale", apiHeader.locale)
            .addHeader("player-id", apiHeader.playerId)
            .addHeader("device-id", apiHeader.deviceId)
            .addHeader("country", apiHeader.country)



        // Retrofit adds an Invocation naming the service method; it is null for requests built
        // elsewhere, which skip this step.
        val invocation = original.tag(Invocation::class.java)
        val tag = invocation?.let { invocation.method().getAnnotation(Tag::class.java) }
        if (tag != null) {
            // Stored as the untyped tag, readable downstream via request.tag().
            request.tag(tag.value)
        }

        return chain.proceed(request.build())
    }
}
