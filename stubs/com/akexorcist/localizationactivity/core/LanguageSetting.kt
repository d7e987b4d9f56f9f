// Stand-in for com.akexorcist.localizationactivity.core.LanguageSetting of akexorcist
// Localization (not served): the chosen and the default language, kept in SharedPreferences.
package com.akexorcist.localizationactivity.core

import android.content.Context
import java.util.Locale

object LanguageSetting {
    private const val PREFS = "localization_language"
    private const val KEY_LANGUAGE = "language"
    private const val KEY_DEFAULT_LANGUAGE = "default_language"

    /** The chosen language, else the default one; null when neither was set. */
    @JvmStatic
    fun getLanguage(context: Context): Locale? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val tag = prefs.getString(KEY_LANGUAGE, null) ?: prefs.getString(KEY_DEFAULT_LANGUAGE, null)
        return tag?.let { Locale.forLanguageTag(it) }
    }

    @JvmStatic
    fun setLanguage(context: Context, locale: Locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, locale.toLanguageTag()).apply()
    }

    @JvmStatic
    fun setDefaultLanguage(context: Context, locale: Locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_DEFAULT_LANGUAGE, locale.toLanguageTag()).apply()
    }
}
