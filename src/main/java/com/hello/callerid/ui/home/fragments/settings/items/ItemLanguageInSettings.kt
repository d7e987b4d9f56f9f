/*
 * Renders the language row of the settings list as a FastAdapter binding item. A caller sets the
 * row's place in its group through withData. bindView then shows the current language code in
 * upper case and styles the row for that place. Rows at the top or bottom of a group get a
 * rounded-corner drawable, and middle rows a plain white background. The last row also gives up
 * its divider and gains a bottom margin, and every bind rebuilds the row's whole look from
 * itemPosition.
 */
package com.hello.callerid.ui.home.fragments.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.getSystemLanguage
import com.hello.callerid.application.extinsions.setInvisible
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.databinding.ItemLanguageInSettingsBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemLanguageInSettings : AbstractBindingItem<ItemLanguageInSettingsBinding>() {
    /**
     * Where this row sits in its group. It defaults to BETWEEN, which means a white background
     * with the divider shown.
     */
    var itemPosition = ItemSettings.ItemPosition.BETWEEN

    /**
     * Stores the position and returns the same item so creation and setup can be chained, for
     * example ItemLanguageInSettings().withData(ItemSettings.ItemPosition.LAST).
     */
    fun withData(
        itemPosition: ItemSettings.ItemPosition = ItemSettings.ItemPosition.BETWEEN
    ): ItemLanguageInSettings {
        this.itemPosition = itemPosition
        return this
    }

    override fun bindView(
        binding: ItemLanguageInSettingsBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        val app = BaseApplication.getInstance()

        with(binding) {
            // Reads the stored language from preferences, passing the device's system language,
            // and upper-cases the result, so a stored "en" shows as "EN".
            tvLanguage.text = BaseApplication.getInstance().pref.getCurrentLanguage(getSystemLanguage()).uppercase()
            when (itemPosition) {
                ItemSettings.ItemPosition.FIRST -> {
                    viewDivider.setVisible()
                    consContainer.setBackgroundResource(R.drawable.shape_top_corner)
                    // Fresh layout params are assigned on each bind so a recycled view never keeps
                    // the margin set for another position.
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 0, 0, 0)
                    consContainer.layoutParams = params
                }
                ItemSettings.ItemPosition.LAST -> {
                    // LAST is the only position that hides the divider; FIRST and BETWEEN both
                    // show it.
                    viewDivider.setInvisible()
                    consContainer.setBackgroundResource(R.drawable.shape_bottom_corner)
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    // setMargins takes pixels, so the last row leaves a 44-pixel gap below its
                    // group.
                    params.setMargins(0, 0, 0, 44)
                    consContainer.layoutParams = params
                }
                ItemSettings.ItemPosition.BETWEEN -> {
                    viewDivider.setVisible()
                    consContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            app,
                            R.color.colorWhite
                        )
                    )
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 0, 0, 0)
                    consContainer.layoutParams = params
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemLanguageInSettingsBinding {
        return ItemLanguageInSettingsBinding.inflate(inflater, parent, false)
    }

    /**
     * View type id that FastAdapter uses to tell this row apart from the other settings items when
     * it creates and recycles views.
     */
    override val type: Int
        get() = R.id.item_language_in_settings

}
