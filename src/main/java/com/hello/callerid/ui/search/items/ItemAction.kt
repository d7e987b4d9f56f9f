/*
 * List row for a single action that draws its name and icon resource into an ItemActionBinding.
 * Callers fill it through withData, which returns the item for chaining.
 */
package com.hello.callerid.ui.search.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemActionBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemAction : AbstractBindingItem<ItemActionBinding>() {
    /**
     * Drawable resource id, passed straight to setImageResource when the row is bound.
     */
    var actionIcon: Int = 0
    var actionType: Int = 0
    var actionName: String = ""

    override val type: Int get() = R.id.item_user

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemActionBinding {
        return ItemActionBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemActionBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.tvActionName.setText(actionName)
        binding.ivActionIcon.setImageResource(actionIcon)
    }

    /**
     * Sets all three fields and returns this, so construction and data can be chained in one
     * expression.
     */
    fun withData(actionName: String, actionIcon: Int, actionType: Int): ItemAction {
        this.actionName = actionName
        this.actionIcon = actionIcon
        this.actionType = actionType
        return this
    }
}
