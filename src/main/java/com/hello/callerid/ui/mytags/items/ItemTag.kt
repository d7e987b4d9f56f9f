/*
 * A FastAdapter list row that shows a tag's name. withData fills the item, and bindView writes the
 * name into the inflated binding.
 */
package com.hello.callerid.ui.mytags.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.data.remote.models.response.Name
import com.hello.callerid.databinding.ItemTagBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemTag : AbstractBindingItem<ItemTagBinding>() {
    var name: Name? = null
    /**
     * Starts at 1 and is replaced only through withData.
     */
    private var highestOfAllCount: Int = 1

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemTagBinding {
        return ItemTagBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this id to tell this row's view type apart from others.
     */
    override val type: Int
        get() = R.id.item_my_tag

    override fun bindView(binding: ItemTagBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val context = BaseApplication.getInstance()

        // When name is null, nothing is written to the binding.
        name?.let {
            with(binding) {
                tvName.text = it.name
                it.count
            }
        }
    }

    /**
     * Returns the same instance so creating an item and setting its data can be chained.
     */
    fun withData(name: Name, highestOfAllCount: Int): ItemTag {
        this.name = name
        this.highestOfAllCount = highestOfAllCount
        return this
    }
}
