/*
 * Displays a static add-contact row in a FastAdapter list, binding no data. Its type comes from
 * R.id.item_add_contact, which keeps it apart from other row kinds.
 */
package com.hello.callerid.ui.home.fragments.dialer.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemAddContactBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemAddContact : AbstractBindingItem<ItemAddContactBinding>() {

    override val type: Int
        get() = R.id.item_add_contact

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAddContactBinding {
        return ItemAddContactBinding.inflate(inflater, parent, false)
    }

    /**
     * Only calls super, so the row shows exactly what the layout defines.
     */
    override fun bindView(binding: ItemAddContactBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
    }
}
