/*
 * List row that displays a count of further names, formatted into the text_more_tags string
 * resource and set on tvNamesCount whenever the item is bound.
 */
package com.hello.callerid.ui.search.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemMoreTagsBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemMoreTags : AbstractBindingItem<ItemMoreTagsBinding>() {

    var namesCount = 0

    override val type: Int get() {
        return R.id.item_more_tags
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemMoreTagsBinding {
        return ItemMoreTagsBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemMoreTagsBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // Uses the TextView's own context to resolve the string and passes the count as a String,
        // e.g. "5" for a namesCount of 5.
        binding.tvNamesCount.text = binding.tvNamesCount.context.getString(R.string.text_more_tags, namesCount.toString())
    }

    fun withData(namesCount: Int): ItemMoreTags {
        this.namesCount = namesCount
        return this
    }
}
