/*
 * Defines a contact-details row backed by ItemReportNotSpamBinding that inflates its layout and
 * holds the id of the contact it concerns; bindView adds nothing beyond the base binding.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemReportNotSpamBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemReportNotASpam : AbstractBindingItem<ItemReportNotSpamBinding>() {
    /**
     * Stays 0 until withData assigns it.
     */
    var contactId = 0

    override fun bindView(
        binding: ItemReportNotSpamBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemReportNotSpamBinding {
        return ItemReportNotSpamBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_report_not_spam

    /**
     * Returns this so creation and id assignment chain in one expression.
     */
    fun withData(contactId:Int):ItemReportNotASpam{
        this.contactId=contactId
        return this
    }
}
