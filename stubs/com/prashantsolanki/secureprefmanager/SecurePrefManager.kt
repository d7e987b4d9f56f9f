// Stand-in for com.prashantsolanki.secureprefmanager.SecurePrefManager of Secure-Pref-Manager (not
// served): String, Boolean, Int and Long values kept in SharedPreferences.
package com.prashantsolanki.secureprefmanager

import android.content.Context
import android.content.SharedPreferences

class SecurePrefManager private constructor(private val prefs: SharedPreferences) {

    fun set(key: String): Setter = Setter(key)

    fun get(key: String): Getter = Getter(key)

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    inner class Setter(private val key: String) {
        fun <T> value(value: T): Value<T> = Value(key, value)
    }

    inner class Value<T>(private val key: String, private val value: T) {
        fun go() {
            val editor = prefs.edit()
            when (value) {
                is String -> editor.putString(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                else -> throw IllegalArgumentException("Unsupported type for $key: $value")
            }
            editor.apply()
        }
    }

    inner class Getter(private val key: String) {
        fun <T> defaultValue(defaultValue: T): Default<T> = Default(key, defaultValue)
    }

    inner class Default<T>(private val key: String, private val defaultValue: T) {
        @Suppress("UNCHECKED_CAST")
        fun go(): T = when (defaultValue) {
            is String -> prefs.getString(key, defaultValue)
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            else -> throw IllegalArgumentException("Unsupported type for $key: $defaultValue")
        } as T
    }

    companion object {
        internal const val PREFS = "secure_pref_manager"

        @JvmStatic
        fun with(context: Context): SecurePrefManager =
            SecurePrefManager(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE))
    }
}
