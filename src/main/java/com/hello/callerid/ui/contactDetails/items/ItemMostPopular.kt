/*
 * Defines a contact-details list row backed by ItemMostPopularBinding that inflates its layout and
 * carries a nullable contact name, which callers attach through withData before adding the row to
 * an adapter.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.data.remote.models.response.Name
import com.hello.callerid.databinding.ItemMostPopularBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemMostPopular : AbstractBindingItem<ItemMostPopularBinding>() {
    var contactName: Name? = null

    override fun bindView(
        binding: ItemMostPopularBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemMostPopularBinding {
        return ItemMostPopularBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_contact_name

    /**
     * Accepts null and returns this, so the call chains straight from the constructor.
     */
    fun withData(contactName: Name?): ItemMostPopular {
        this.contactName = contactName
        return this
    }

}
