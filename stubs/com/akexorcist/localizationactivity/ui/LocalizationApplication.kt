// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationApplication of akexorcist
// Localization (not served): an Application whose resources use the chosen language, or the
// one getDefaultLanguage gives until a language is chosen.
package com.akexorcist.localizationactivity.ui

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.core.applyLocale
import java.util.Locale

abstract class LocalizationApplication : Application() {

    abstract fun getDefaultLanguage(context: Context): Locale

    override fun attachBaseContext(base: Context) {
        if (LanguageSetting.getLanguage(base) == null) {
            LanguageSetting.setDefaultLanguage(base, getDefaultLanguage(base))
        }
        super.attachBaseContext(base)
        applyLanguage()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyLanguage()
    }

    private fun applyLanguage() {
        LanguageSetting.getLanguage(this)?.let { resources.applyLocale(it) }
    }
}
