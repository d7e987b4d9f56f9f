/*
 * A FastAdapter list row that shows one search keyword. withData stores the text and returns the
 * item for chaining, createBinding inflates the row layout without attaching it to the parent, and
 * bindView copies the stored keyword into the row each time it is bound.
 */
package com.hello.callerid.ui.searchKeywords.items

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hello.callerid.R
import com.hello.callerid.databinding.ItemSearchKeywordBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemKeyword : AbstractBindingItem<ItemSearchKeywordBinding>() {
    var keyword = ""

    /**
     * The layout id is reused as the item's view type, so rows of this class are told apart from
     * other item classes by it.
     */
    override val type: Int
        get() = R.id.item_search_keyword

    override fun bindView(binding: ItemSearchKeywordBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.tvKeyword.text = keyword
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemSearchKeywordBinding {
        return ItemSearchKeywordBinding.inflate(inflater, parent, false)
    }

    fun withData(keyword: String): ItemKeyword {
        this.keyword = keyword
        return this
    }
}
