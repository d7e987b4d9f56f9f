/*
 * Loads a raw resource as text and parses JSON text into a LanguagesEntity with Gson, as two
 * separate steps: a caller reads with readJSON and passes the string on to getLanguages. The
 * JvmName forms give Java callers plain static calls for both.
 */
package com.hello.callerid.application.extinsions

import android.content.Context
import androidx.annotation.RawRes
import com.google.gson.Gson
import com.hello.callerid.data.remote.models.response.LanguagesEntity
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

/**
 * Returns null, after printing the stack trace, if opening or reading the resource throws
 * IOException.
 */
fun Context.readJSON(@RawRes resId: Int): String? {
    return try {
        val ins: InputStream = resources.openRawResource(resId)
        val size: Int = ins.available()
        val buffer = ByteArray(size)
        ins.read(buffer)
        ins.close()
        // Bytes are decoded with the platform default charset, so the raw file must be stored in
        // that encoding.
        String(buffer, Charset.defaultCharset())
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

@JvmName("readJSONOf")
fun readJSON(context: Context, @RawRes resId: Int): String? = context.readJSON(resId)

fun getLanguages(jsonString: String): LanguagesEntity {
    return Gson().fromJson(jsonString, LanguagesEntity::class.java)
}

@JvmName("getLanguagesOf")
fun String.getLanguages(): LanguagesEntity = getLanguages(this)
