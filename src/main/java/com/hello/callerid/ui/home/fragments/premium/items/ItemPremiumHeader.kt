/*
 * Provides the header row of the premium list as a FastAdapter binding item with no data of its
 * own. createBinding inflates the header layout, and bindView adds nothing beyond the base class
 * binding, so everything the row shows comes from the layout itself.
 */
package com.hello.callerid.ui.home.fragments.premium.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemPremiumHeaderBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemPremiumHeader: AbstractBindingItem<ItemPremiumHeaderBinding>() {

    override val type: Int
        get() = R.id.item_premium_header

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemPremiumHeaderBinding =
        ItemPremiumHeaderBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemPremiumHeaderBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

    }

}
