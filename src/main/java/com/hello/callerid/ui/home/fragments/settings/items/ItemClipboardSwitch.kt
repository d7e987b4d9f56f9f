/*
 * Shows the clipboard switch as a FastAdapter row, backed by the clipboard flag in PrefsManager,
 * which is resolved through Koin from the application. bindView loads the stored flag into the
 * switch and then attaches a listener that saves every toggle back. The row is styled by position:
 * a top-rounded shape for FIRST, white for BETWEEN, and a bottom-rounded shape with a bottom
 * margin for LAST.
 */
package com.hello.callerid.ui.home.fragments.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.databinding.ItemClipboardSwitchBinding
import com.hello.callerid.ui.home.fragments.settings.items.ItemSettings.ItemPosition
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import org.koin.android.ext.android.inject

class ItemClipboardSwitch : AbstractBindingItem<ItemClipboardSwitchBinding>() {

    /**
     * getInstance()!! runs when the item is built and throws if the application is unset; inject
     * is lazy, so PrefsManager is looked up on first use in bindView.
     */
    val pref: PrefsManager by BaseApplication.getInstance()!!.inject()

    var itemPosition = ItemPosition.BETWEEN

    /**
     * Returns this item for chaining; position defaults to BETWEEN.
     */
    fun withData(
        itemPosition: ItemPosition = ItemPosition.BETWEEN
    ) =
        apply {
            this.itemPosition = itemPosition
        }

    override fun bindView(binding: ItemClipboardSwitchBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        val context = BaseApplication.getInstance()!!
        // The !! throws if the stored preference comes back null.
        binding.switchButton.isChecked = pref.isClipboardEnabled()!!
        // Attached after the checked state is set, so on a first bind loading the value does not
        // write it back; after that each toggle is saved at once.
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            pref.setClipboardEnabled(isChecked)
        }

        val layoutParams: ViewGroup.MarginLayoutParams
        // Any other ItemPosition value returns here, leaving the container's current layout params
        // in place.
        when (itemPosition) {
            ItemPosition.FIRST -> {
                binding.apply {
                    root.apply {
                        consContainer.setBackgroundResource(R.drawable.shape_top_corner)
                        layoutParams = ConstraintLayout.LayoutParams(-1, -2).apply {
                            setMargins(0, 0, 0, 0)
                        }
                    }
                }
            }
            ItemPosition.BETWEEN -> {
                binding.apply {
                    root.apply {
                        consContainer.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorWhite
                            )
                        )
                        layoutParams = ConstraintLayout.LayoutParams(-1, -2).apply {
                            setMargins(0, 0, 0, 0)
                        }
                    }
                }

            }
            ItemPosition.LAST -> {
                binding.apply {
                    root.apply {
                        consContainer.setBackgroundResource(R.drawable.shape_bottom_corner)
                        layoutParams = ConstraintLayout.LayoutParams(-1, -2).apply {
                            // The 44 is in pixels and leaves space below the final row.
                            setMargins(0, 0, 0, 44)
                        }
                    }
                }
            }
            else -> return
        }

        // Replacing the params resets margins on recycled views, for example a former LAST row now
        // bound as FIRST.
        binding.consContainer.layoutParams = layoutParams
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemClipboardSwitchBinding.inflate(inflater, parent, false)

    /**
     * The view type id lets the adapter recycle only matching rows.
     */
    override val type: Int
        get() = R.id.item_clipboard_switch
}
