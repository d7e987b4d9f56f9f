/*
 * Renders the dark-theme toggle row of the settings list and turns switch changes into a saved
 * night mode. On each bind, the switch shows whether dark theme is currently on. A local listener
 * then maps checked to MODE_NIGHT_YES and unchecked to MODE_NIGHT_NO and writes the result to
 * PrefsManager. Callers register a ThemeModeChangedListener through setThemeModeChangedListener to
 * be told once the mode has been saved.
 */
package com.hello.callerid.ui.home.fragments.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.isDarkThemeOn
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.databinding.ItemSettingsSwitchBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.suke.widget.SwitchButton
import org.koin.android.ext.android.inject

class ItemSettingsSwitch : AbstractBindingItem<ItemSettingsSwitchBinding>() {

    interface ThemeModeChangedListener{
        fun onThemeModeChanged()
    }

    var themeModeChangedListener : ThemeModeChangedListener? = null

    /**
     * Resolved lazily from the Koin container through the application instance on first access.
     */
    val pref: PrefsManager by BaseApplication.getInstance().inject()

    override fun bindView(
        binding: ItemSettingsSwitchBinding,
        payloads: List<Any>,
    ) {
        super.bindView(binding, payloads)

        val app = BaseApplication.getInstance()

        with(binding) {
            switchButton.isChecked = isDarkThemeOn(app)

            // Implements both change callbacks so one object can serve as either listener type;
            // which callback runs depends on the setter the switch exposes.
            class ThemeChangeListener : CompoundButton.OnCheckedChangeListener, SwitchButton.OnCheckedChangeListener{
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    pref.setStyleMode(if(isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
                    // This path applies the saved mode to the whole app at once and does not
                    // notify themeModeChangedListener.
                    AppCompatDelegate.setDefaultNightMode(pref.getStyleMode())
                }

                override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                    pref.setStyleMode(if(isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
                    // This path only saves the mode and leaves applying it to the registered
                    // listener, doing nothing more when none is set.
                    themeModeChangedListener?.onThemeModeChanged()
                }

            }
            switchButton.setOnCheckedChangeListener(ThemeChangeListener())
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemSettingsSwitchBinding {
        return ItemSettingsSwitchBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_settings_switch


    /**
     * Stores the callback and returns this item, so it can be chained right after construction.
     */
    fun setThemeModeChangedListener(themeModeChangedListener: ThemeModeChangedListener):ItemSettingsSwitch {
        this@ItemSettingsSwitch.themeModeChangedListener = themeModeChangedListener
        return this@ItemSettingsSwitch
    }
}
