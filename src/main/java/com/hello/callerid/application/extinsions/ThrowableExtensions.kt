/*
 * Turns a failed network call's Throwable into user-facing text. For Retrofit HTTP errors, the
 * JSON error body is parsed into Model and its msg is used. A missing body or an offline host
 * gives the no-network string. Any other throwable gives "500".
 */
package com.hello.callerid.application.extinsions

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.hello.callerid.R
import com.hello.callerid.data.remote.models.response.Model
import java.net.UnknownHostException
import retrofit2.HttpException

fun Throwable.getApiErrorMessage(context: Context): String {
    when (this) {
        is HttpException -> {
            if (this.response()?.errorBody() == null) {
                return context.getString(R.string.text_no_network_found)
            }
            // string() consumes the body, so it can be read only once; later branches reuse this
            // copy.
            val body = this.response()?.errorBody()?.string()
            val error: Model? = try {
                Gson()
                    .fromJson(
                        body, Model::class.java,
                    )
            } catch (e: JsonIOException) {
                // A body that is not valid JSON is returned as raw text.
                return body
                    ?: context.getString(R.string.text_no_network_found)
            } catch (e: JsonSyntaxException) {
                return body
                    ?: context.getString(R.string.text_no_network_found)
            }
            // Gson yields null for empty input, so control falls through to the exception message.
            if (error != null) {
                return error.msg ?: context.getString(R.string.text_no_network_found)
            }
        }
        is UnknownHostException -> {
            return context.getString(R.string.text_no_network_found)
        }
        else -> {
            return 500.toString()
        }
    }
    // Reached only for an HttpException whose parsed model is null. A null message becomes the
    // text "null".
    return message.toString()
}
