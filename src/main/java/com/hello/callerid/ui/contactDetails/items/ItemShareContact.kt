/*
 * Supplies a FastAdapter list row that inflates the share-contact layout and binds no data of its
 * own, so the row shows only what that layout defines.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemShareContactBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemShareContact : AbstractBindingItem<ItemShareContactBinding>() {

    override fun bindView(
        binding: ItemShareContactBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemShareContactBinding {
        return ItemShareContactBinding.inflate(inflater, parent, false)
    }

    /**
     * This is the view type id the adapter uses to tell this row apart from other row kinds when
     * reusing views.
     */
    override val type: Int = R.id.item_share_contact
}
