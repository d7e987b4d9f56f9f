/*
 * Reads the key_hash property from the app's raw config resource, parsed in Java properties
 * format. It returns null when the resource is missing or unreadable, or when the property is
 * absent.
 */
package com.hello.callerid.application.helpers.encryption

import android.content.Context
import android.content.res.Resources
import android.util.Log
import com.hello.callerid.R
import java.io.IOException
import java.util.Properties

object HelperKey {

    private const val TAG = "HelperKey"

    private const val KEY_HASH = "key_hash"

    fun getConfigValue(context: Context): String? {
        val resources = context.resources

        try {
            val rawResource = resources.openRawResource(R.raw.config)
            val properties = Properties()
            // use closes the stream even when load throws.
            rawResource.use { properties.load(it) }

            return properties.getProperty(KEY_HASH)
        } catch (e: Resources.NotFoundException) {
            Log.e(TAG, "Unable to find the config file: " + e.message)
        } catch (e: IOException) {
            Log.e(TAG, "Failed to open config file.")
        }

        return null
    }
}
