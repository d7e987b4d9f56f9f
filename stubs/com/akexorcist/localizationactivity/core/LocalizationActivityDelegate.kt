// Stand-in for com.akexorcist.localizationactivity.core.LocalizationActivityDelegate of akexorcist
// Localization (not served): applies the chosen language to the activity and application
// resources, and on a change tells the listeners before and after, then recreates the activity.
package com.akexorcist.localizationactivity.core

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import java.util.Locale

class LocalizationActivityDelegate(private val activity: Activity) {
    private val listeners = ArrayList<OnLocaleChangedListener>()

    // The language of the activity's first resume; a later resume in another language recreates it.
    private var shownLanguage: Locale? = null

    fun addOnLocaleChangedListener(listener: OnLocaleChangedListener) {
        listeners.add(listener)
    }

    fun onCreate() {
        activity.resources.applyLocale(getLanguage(activity))
    }

    /** A language set elsewhere while this activity was in the background recreates it here. */
    fun onResume(context: Context) {
        val language = getLanguage(context)
        if (shownLanguage == null) {
            shownLanguage = language
        } else if (shownLanguage != language) {
            listeners.forEach { it.onBeforeLocaleChanged() }
            applyLanguage(context, language)
            listeners.forEach { it.onAfterLocaleChanged() }
            activity.recreate()
        }
    }

    fun setLanguage(context: Context, language: String) {
        setLanguage(context, Locale(language))
    }

    fun setLanguage(context: Context, locale: Locale) {
        if (locale == getLanguage(context)) return
        listeners.forEach { it.onBeforeLocaleChanged() }
        LanguageSetting.setLanguage(activity, locale)
        applyLanguage(context, locale)
        listeners.forEach { it.onAfterLocaleChanged() }
        activity.recreate()
    }

    /** The chosen language, else the default one, else the device's. */
    fun getLanguage(context: Context): Locale =
        LanguageSetting.getLanguage(context) ?: Locale.getDefault()

    fun getApplicationContext(applicationContext: Context): Context {
        applicationContext.resources.applyLocale(getLanguage(applicationContext))
        return applicationContext
    }

    fun getResources(resources: Resources): Resources = resources.applyLocale(getLanguage(activity))

    private fun applyLanguage(context: Context, locale: Locale) {
        activity.resources.applyLocale(locale)
        context.applicationContext.resources.applyLocale(locale)
    }
}
