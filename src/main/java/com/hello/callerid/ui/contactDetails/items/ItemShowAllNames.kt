/*
 * Supplies a FastAdapter row that shows how many names are left unshown. The count is set through
 * withData before the item is added. Each time the row is bound, bindView formats that count into
 * a localized string.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemShowAllNamesBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemShowAllNames : AbstractBindingItem<ItemShowAllNamesBinding>() {

    /**
     * Defaults to 0, so an item added without calling withData shows zero remaining names.
     */
    var remainingNamesNumber: Int = 0

    override fun bindView(
        binding: ItemShowAllNamesBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)

        binding.tvRemainingNames.text =
            binding.tvRemainingNames.context.getString(
                R.string.text_remaining_names,
                remainingNamesNumber.toString()
            )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemShowAllNamesBinding {
        return ItemShowAllNamesBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_show_all_names

    /**
     * Returns this same item, so creating and configuring it can happen in one chained expression.
     */
    fun withData(remainingNamesNumber: Int): ItemShowAllNames {
        this.remainingNamesNumber = remainingNamesNumber
        return this
    }

    class ShowAllNamesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
