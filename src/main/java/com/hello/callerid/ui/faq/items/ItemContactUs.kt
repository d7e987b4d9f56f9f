/*
 * A FastAdapter list row with no data of its own that inflates the contact-us layout through view
 * binding.
 */
package com.hello.callerid.ui.faq.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemContactUsBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemContactUs : AbstractBindingItem<ItemContactUsBinding>() {
    /**
     * Binding adds nothing beyond the base class, so the row shows the layout exactly as inflated.
     */
    override fun bindView(binding: ItemContactUsBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemContactUsBinding {
        // attachToParent is false because the adapter attaches the view itself.
        return ItemContactUsBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_contact_us
}
