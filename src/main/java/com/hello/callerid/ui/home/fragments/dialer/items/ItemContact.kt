/*
 * Shows one contact as a FastAdapter row. withData, withFavorite and withBlocked set fields and
 * return the same item, so the setup calls can be chained. bindView fills an avatar label from the
 * name, a title from the name, the number or an unknown placeholder, and a line with the raw
 * number. It also saves that number view in numberView.
 */
package com.hello.callerid.ui.home.fragments.dialer.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.changeWidth
import com.hello.callerid.application.extinsions.firstTwo
import com.hello.callerid.databinding.ItemContactBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemContact : AbstractBindingItem<ItemContactBinding>() {
    /**
     * Stays -1 until withData supplies an id.
     */
    var contactId = -1

    var name = ""
    var number = ""

    var isFavorite = false
    var isBlocked = false

    var numberView: View? = null

    fun withData(
        contactId: Int,
        name: String,
        number: String
    ): ItemContact {
        this.contactId = contactId
        this.name = name
        this.number = number

        return this
    }

    fun withFavorite(isFavorite: Boolean): ItemContact {
        this.isFavorite = isFavorite

        return this
    }

    fun withBlocked(isBlocked: Boolean): ItemContact {
        this.isBlocked = isBlocked

        return this
    }

    override val type: Int
        get() = R.id.item_contact

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemContactBinding {
        return ItemContactBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemContactBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // Reassigned on every bind, so it always points at the view this item was last bound to.
        numberView = binding.tvNumber

        // An empty name shows "?" in place of the firstTwo result.
        binding.tvUser.text = if (name.isNotEmpty() && name.length > 0) {
            firstTwo(name)
        } else {
            "?"
        }

        // Name comes first, then number. For example, name "" and number "12345" gives the title
        // "12345" with left-to-right direction.
        binding.tvName.text = when {
            name.isNotEmpty() -> {
                binding.tvName.textDirection = View.TEXT_DIRECTION_LOCALE
                binding.tvName.changeWidth(false)

                name
            }
            number.isNotEmpty() -> {
                binding.tvName.textDirection = View.TEXT_DIRECTION_LTR
                binding.tvName.changeWidth(true)

                number
            }
            else -> {
                binding.tvName.textDirection = View.TEXT_DIRECTION_LOCALE
                binding.tvName.changeWidth(false)

                // The placeholder is read through the view's own context.
                binding.tvName.context.getString(R.string.text_unknown)
            }
        }

        // Set even when empty, and repeated when the number is also the title.
        binding.tvNumber.text = number
    }
}
