/*
 * Shows one candidate name for a contact as a FastAdapter row. It tints a trust-score icon by how
 * the name's count compares with the highest count among the names, and marks new names with a
 * badge. withData must set the name, the last-row flag and that highest count before the row is
 * bound. bindView then reads them to fill the text, pick the tint and hide the divider on the last
 * row.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.setInvisible
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.remote.models.response.Name
import com.hello.callerid.databinding.ItemContactNameBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemContactName() : AbstractBindingItem<ItemContactNameBinding>() {
    var contactName: Name? = null
    private var isLastItem = false

    /**
     * Defaults to 1 so the ratio in bindView has a non-zero divisor if withData never sets it.
     */
    private var highestOfAllCount: Int = 1

    override fun bindView(binding: ItemContactNameBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val application = BaseApplication.getInstance()

        contactName?.let { contactName ->
            binding.tvName.text = contactName.name.replace("\n", " ")

            // Example: a count of 3 against a highest count of 10 gives 0.3, which takes the
            // medium tint. A highest count of 0 yields Infinity or NaN, and both fall through to
            // the most-popular branch.
            val percentage = contactName.count / highestOfAllCount.toFloat()

            when {
                percentage < 0.25 -> {
                    binding.ivTrustScore.setColorFilter(
                        ContextCompat.getColor(
                            application,
                            R.color.colorLowPopular
                        )
                    )
                }

                percentage >= 0.25 && percentage < 0.5 -> {
                    binding.ivTrustScore.setColorFilter(
                        ContextCompat.getColor(
                            application,
                            R.color.colorMedPopular
                        )
                    )
                }

                else -> {
                    binding.ivTrustScore.setColorFilter(
                        ContextCompat.getColor(
                            application,
                            R.color.colorMostPopular
                        )
                    )
                }
            }

            // isNew is nullable, so a null value is treated as not new.
            if (contactName.isNew == true)
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_new_name,
                    0
                )
            else
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        if (isLastItem) binding.viewLine.setInvisible() else binding.viewLine.setVisible()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemContactNameBinding {
        return ItemContactNameBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_contact_name

    fun withData(contactName: Name?, isLastItem: Boolean, highestOfAllCount: Int): ItemContactName {
        this.contactName = contactName
        this.isLastItem = isLastItem
        this.highestOfAllCount = highestOfAllCount

        return this
    }
}
