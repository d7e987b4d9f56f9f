/*
 * Shows the caller ID switch as a FastAdapter row in the settings list. withData sets the enabled
 * flag and the row position before binding. bindView checks the switch only when that flag and the
 * system permissions both allow it, then styles the row by position: a top-rounded shape for
 * FIRST, plain white for BETWEEN, and a bottom-rounded shape with a bottom margin for LAST. No
 * change listener is set on the switch here.
 */
package com.hello.callerid.ui.home.fragments.settings.items

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.isAlreadyTheDefaultScreeningApp
import com.hello.callerid.application.extinsions.canDrawOverlays
import com.hello.callerid.application.extinsions.requiredPermissionsGranted
import com.hello.callerid.databinding.ItemCallerIdSwitchBinding
import com.hello.callerid.ui.home.fragments.settings.items.ItemSettings.ItemPosition
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemCallerIdSwitch : AbstractBindingItem<ItemCallerIdSwitchBinding>() {

    /**
     * Can only narrow the checked state: true leaves the switch unchecked unless the permission
     * checks also pass.
     */
    var isCallerIdEnabled = true
    var itemPosition = ItemPosition.BETWEEN

    /**
     * Returns this item for chaining; position defaults to BETWEEN.
     */
    fun withData(
        isCallerIdEnabled: Boolean,
        itemPosition: ItemPosition = ItemPosition.BETWEEN
    ) =
        apply {
            this.isCallerIdEnabled = isCallerIdEnabled
            this.itemPosition = itemPosition
        }

    override fun bindView(binding: ItemCallerIdSwitchBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // The !! throws if the application instance has not been set.
        val context = BaseApplication.getInstance()!!
        // On API 29 and above the app must be the default screening app; below that,
        // requiredPermissionsGranted is checked instead. For example, on API 29 with overlays
        // granted and the flag true, the switch is still unchecked if the app is not the screener.
        binding.switchButton.isChecked =
            if (Build.VERSION.SDK_INT >= 29)
                context.canDrawOverlays() && context.isAlreadyTheDefaultScreeningApp() && isCallerIdEnabled
            else
                context.canDrawOverlays() && context.requiredPermissionsGranted() && isCallerIdEnabled

        // Has no initial value; every branch that does not return assigns it, so it is always set
        // by the time it is used.
        val layoutParams: ViewGroup.MarginLayoutParams
        // Any other ItemPosition value returns here, before layout params are applied.
        when (itemPosition) {
            ItemPosition.FIRST -> {
                binding.apply {
                    root.apply {
                        consContainer.setBackgroundResource(R.drawable.shape_top_corner)
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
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
                            // setMargins takes pixels, so the last row gets a 44 px bottom gap,
                            // not 44 dp.
                            setMargins(0, 0, 0, 44)
                        }
                    }
                }
            }
            else -> return
        }

        // Fresh params replace the old ones, so a recycled view bound first as LAST loses its
        // bottom margin when rebound at another position.
        binding.consContainer.layoutParams = layoutParams
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemCallerIdSwitchBinding.inflate(inflater, parent, false)

    /**
     * The view type id lets the adapter recycle only matching rows.
     */
    override val type: Int
        get() = R.id.item_caller_id_switch
}
