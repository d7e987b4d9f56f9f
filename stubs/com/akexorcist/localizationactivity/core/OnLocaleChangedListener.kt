// Stand-in for com.akexorcist.localizationactivity.core.OnLocaleChangedListener of akexorcist
// Localization (not served).
package com.akexorcist.localizationactivity.core

interface OnLocaleChangedListener {
    fun onBeforeLocaleChanged()

    fun onAfterLocaleChanged()
}
