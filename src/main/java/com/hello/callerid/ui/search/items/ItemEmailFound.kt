/*
 * List row that shows how many emails were found. On each bind it formats the count set through
 * withData into a string resource and writes it to tvEmailsCount.
 */
package com.hello.callerid.ui.search.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.databinding.ItemEmailFoundBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemEmailFound : AbstractBindingItem<ItemEmailFoundBinding>() {

    var emailsCount = 0

    override val type: Int get() {
        return R.id.item_email_found
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemEmailFoundBinding {
        return ItemEmailFoundBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemEmailFoundBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // The count goes in as text, so the resource's placeholder receives e.g. "3" rather than
        // an int. The application instance supplies the string.
        binding.tvEmailsCount.text = BaseApplication.getInstance().getString(R.string.text_email_found, emailsCount.toString())
    }

    fun withData(emailsCount: Int): ItemEmailFound {
        this.emailsCount = emailsCount
        return this
    }

    /**
     * Plain holder that wraps itemView only. The item itself binds through AbstractBindingItem.
     */
    class MoreTagsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
