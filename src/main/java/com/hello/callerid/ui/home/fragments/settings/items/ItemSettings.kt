/*
 * Renders a general settings row as a FastAdapter binding item, carrying the action it stands for,
 * a label, an icon resource and its place in a group. Callers fill these in through withData
 * before the item goes into an adapter, and bindView copies them into the inflated views each time
 * the row is shown. The divider depends only on hideDivider, while the background and bottom
 * margin depend on itemPosition. FIRST gets a rounded top, LAST a rounded bottom plus a bottom
 * margin, and BETWEEN plain white. The language row reuses ItemPosition, so both kinds of rows
 * share the same group styling.
 */
package com.hello.callerid.ui.home.fragments.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.setInvisible
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.databinding.ItemSettingsBinding
import com.hello.callerid.ui.home.fragments.settings.SettingsAction
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemSettings : AbstractBindingItem<ItemSettingsBinding>() {

    /**
     * The action the row stands for. bindView never reads it, so click handling has to take it
     * from the item.
     */
    var settingsAction : SettingsAction = SettingsAction.ABOUT_APP
    var name: String = ""
    /**
     * Drawable resource id for the row icon; it stays 0 until withData sets one.
     */
    var icon = 0

    var itemPosition = ItemPosition.BETWEEN

    /**
     * When true, the divider is hidden whatever the position, so any row can drop its line
     * independently of its corners.
     */
    var hideDivider = false

    /**
     * Copies all fields and returns this item for chaining. The position and divider arguments
     * default to a middle row with its divider shown.
     */
    fun withData(
        settingsAction: SettingsAction,
        name: String,
        icon: Int,
        itemPosition: ItemPosition = ItemPosition.BETWEEN,
        hideDivider: Boolean = false
    ): ItemSettings {
        this.settingsAction = settingsAction
        this.name = name
        this.icon = icon
        this.itemPosition = itemPosition
        this.hideDivider = hideDivider
        return this
    }

    override fun bindView(binding: ItemSettingsBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val app = BaseApplication.getInstance()

        with(binding) {
            this.tvName.text = name
            ivIcon.setImageResource(icon)

            // Both branches run on every bind because a recycled view may still carry the previous
            // item's divider state.
            if (hideDivider) {
                viewDivider.setInvisible()
            } else {
                viewDivider.setVisible()
            }

            // Each branch resets both the background and the layout params, so no styling leaks
            // from an earlier binding of the same view.
            when (itemPosition) {
                ItemPosition.FIRST -> {
                    consContainer.setBackgroundResource(R.drawable.shape_top_corner)
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 0, 0, 0)
                    consContainer.layoutParams = params
                }
                ItemPosition.LAST -> {
                    consContainer.setBackgroundResource(R.drawable.shape_bottom_corner)
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    // 44 is in pixels, as setMargins expects, and leaves a gap below the last row
                    // of a group.
                    params.setMargins(0, 0, 0, 44)
                    consContainer.layoutParams = params
                }
                ItemPosition.BETWEEN -> {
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
    ): ItemSettingsBinding {
        return ItemSettingsBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_settings

    /**
     * Where a row sits in its group, chosen by the caller through withData and read on every bind.
     */
    enum class ItemPosition {
        FIRST, BETWEEN, LAST
    }

}
