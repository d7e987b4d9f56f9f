/*
 * Binds one blocked-contact row for FastAdapter, filled in builder style through withBlocked and
 * withData. bindView picks what to show. Initials come from the name unless it is empty or equal
 * to the number, giving "?". The main label falls back from name to number to a localized
 * "unknown" text. Only the number row switches to left-to-right direction and a different width.
 */
package com.hello.callerid.ui.home.fragments.blocked.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.changeWidth
import com.hello.callerid.application.extinsions.firstTwo
import com.hello.callerid.databinding.ItemBlockedContactBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemBlockedContact : AbstractBindingItem<ItemBlockedContactBinding>() {
    var isBlocked: Boolean = false
    var number: String = ""
    var name: String = ""
    /**
     * Points at the number view of the last bindView call on this item, and is null before any
     * bind.
     */
    var numberView: View? = null

    /**
     * FastAdapter uses this id to tell this row type from others.
     */
    override val type: Int
        get() = R.id.item_blocked_contact

    fun withBlocked(isBlocked: Boolean): ItemBlockedContact {
        this.isBlocked = isBlocked
        return this
    }
    fun withData(name: String, number: String): ItemBlockedContact {
        this.name = name
        this.number = number
        return this
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemBlockedContactBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemBlockedContactBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        numberView = binding.tvNumber

        // For example, name "123" with number "123" shows "?", so a number stored as a name yields
        // no initials.
        val initials = if (name.isNotEmpty() && name != number) name.firstTwo() else "?"
        binding.tvUser.text = initials

        binding.tvName.text =
            if (name.isNotEmpty()) {
                binding.tvName.textDirection = View.TEXT_DIRECTION_LOCALE
                binding.tvName.changeWidth(false)
                name
            } else if (number.isNotEmpty()) {
                // Forced left-to-right so a phone number keeps its digit order in right-to-left
                // locales.
                binding.tvName.textDirection = View.TEXT_DIRECTION_LTR
                binding.tvName.changeWidth(true)
                number
            } else {
                binding.tvName.textDirection = View.TEXT_DIRECTION_LOCALE
                binding.tvName.changeWidth(false)
                binding.tvName.context.getString(R.string.text_unknown)
            }

        // Always shows the number, even when it is also the main label.
        binding.tvNumber.text = number
    }
}
