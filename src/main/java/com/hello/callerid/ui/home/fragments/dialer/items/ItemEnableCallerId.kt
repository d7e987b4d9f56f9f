/*
 * Shows a fixed row, inflated from the item_enable_caller_id layout, inside a FastAdapter list.
 * bindView adds nothing to the base binding, so the row carries no data.
 */
package com.hello.callerid.ui.home.fragments.dialer.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemEnableCallerIdBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemEnableCallerId : AbstractBindingItem<ItemEnableCallerIdBinding>() {

    /**
     * FastAdapter tells view types apart by this Int, and a resource id serves as a unique value
     * for it.
     */
    override val type: Int
        get() = R.id.item_enable_caller_id

    override fun bindView(binding: ItemEnableCallerIdBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemEnableCallerIdBinding {
        return ItemEnableCallerIdBinding.inflate(inflater, parent, false)
    }

}
