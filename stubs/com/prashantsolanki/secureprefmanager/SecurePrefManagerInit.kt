// Stand-in for com.prashantsolanki.secureprefmanager.SecurePrefManagerInit of Secure-Pref-Manager
// (not served). The stand-in keeps values in plain SharedPreferences, so the encryption setting
// is accepted and not applied.
package com.prashantsolanki.secureprefmanager

import android.content.Context

class SecurePrefManagerInit {

    class Initializer(private val context: Context) {

        fun useEncryption(useEncryption: Boolean): Initializer = this

        /** Opens the preferences file early; SecurePrefManager.with works without it too. */
        fun initialize() {
            context.getSharedPreferences(SecurePrefManager.PREFS, Context.MODE_PRIVATE)
        }
    }
}
