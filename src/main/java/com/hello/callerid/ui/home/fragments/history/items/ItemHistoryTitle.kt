/*
 * Binds a date header for the history list, with a localized result count beside it. withData
 * stores the raw title and the count, and bindView turns the title into "today", "yesterday" or a
 * formatted date.
 */
package com.hello.callerid.ui.home.fragments.history.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.formatDate
import com.hello.callerid.application.extinsions.isToday
import com.hello.callerid.application.extinsions.isYesterday
import com.hello.callerid.databinding.ItemHistoryTitleBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemHistoryTitle : AbstractBindingItem<ItemHistoryTitleBinding>() {
    var title: String = ""
    var resultCount: String = ""

    override fun bindView(binding: ItemHistoryTitleBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val context = BaseApplication.getInstance()

        // resultCount is already a string and is inserted as-is into the text_result_count
        // template.
        binding.tvResultCount.text = context.getString(R.string.text_result_count, resultCount)

        // The checks run in order: isToday first, then isYesterday, and only when neither matches
        // is the title passed to formatDate.
        if (title.isToday()) binding.tvTitle.text = context.getString(R.string.text_today)
        else if (title.isYesterday()) binding.tvTitle.text = context.getString(R.string.text_yesterday)
        else binding.tvTitle.text = title.formatDate()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemHistoryTitleBinding {
        return ItemHistoryTitleBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_history_title

    fun withData(
        title: String,
        resultCount: String
    ): ItemHistoryTitle {
        this.title = title
        this.resultCount = resultCount
        return this
    }
}
