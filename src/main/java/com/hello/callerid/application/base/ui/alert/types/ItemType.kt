/*
 * A list row for the FastAdapter library that shows one string. Callers set the string through
 * withData before adding the item, and bindView copies it into tvType each time the row is bound.
 */
package com.hello.callerid.application.base.ui.alert.types

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemTypeBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemType : AbstractBindingItem<ItemTypeBinding>() {
    var _type: String = ""

    override fun bindView(binding: ItemTypeBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.tvType.text = _type
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemTypeBinding {
        return ItemTypeBinding.inflate(inflater, parent, false)
    }

    /**
     * Used as the view type, so rows of this class are only recycled among themselves.
     */
    override val type: Int
        get() = R.id.item_type

    fun withData(_type: String): ItemType {
        this._type = _type
        return this
    }
}
