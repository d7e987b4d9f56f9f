// Part of the stand-in for akexorcist Localization (not served): puts a locale into the
// configuration of a context's resources.
package com.akexorcist.localizationactivity.core

import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

internal fun Resources.applyLocale(locale: Locale): Resources {
    if (configuration.locales[0] != locale) {
        val config = Configuration(configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        updateConfiguration(config, displayMetrics)
    }
    return this
}
