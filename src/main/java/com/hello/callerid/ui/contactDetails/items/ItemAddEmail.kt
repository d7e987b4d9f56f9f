/*
 * A FastAdapter row for adding an email address: it only inflates its layout, binding no data and
 * setting no listeners.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemAddEmailBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemAddEmail() : AbstractBindingItem<ItemAddEmailBinding>() {

    override fun bindView(binding: ItemAddEmailBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAddEmailBinding {
        return ItemAddEmailBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this resource id as the view type, keeping this row's views apart from
     * other row kinds.
     */
    override val type: Int
        get() = R.id.item_add_email
}
