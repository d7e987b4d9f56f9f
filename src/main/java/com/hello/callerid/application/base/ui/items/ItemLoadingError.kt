/*
 * A list row for FastAdapter that shows an error message. withData sets the text and returns the
 * same item, so it can be built and added in one expression. bindView writes the message into
 * tvMessageError on every bind, and an empty message leaves that view blank.
 */
package com.hello.callerid.application.base.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.RowLoadingErrorBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemLoadingError : AbstractBindingItem<RowLoadingErrorBinding>() {
    var errorMessage: String = ""

    override fun bindView(binding: RowLoadingErrorBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.tvMessageError.text = errorMessage
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RowLoadingErrorBinding {
        return RowLoadingErrorBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_loading_error

    fun withData(errorMessage: String) : ItemLoadingError {
        this.errorMessage = errorMessage
        return this
    }
}
