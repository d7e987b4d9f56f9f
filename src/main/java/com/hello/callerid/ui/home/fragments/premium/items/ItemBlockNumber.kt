/*
 * Shows one subscription as a row in a FastAdapter list. withData stores the SubscriptionRes,
 * createBinding inflates the row layout, and bindView copies the title and price into it. withData
 * has to run before the row is bound, because bindView writes no text when the subscription is
 * null.
 */
package com.hello.callerid.ui.home.fragments.premium.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.data.remote.models.response.SubscriptionRes
import com.hello.callerid.databinding.ItemBlockNumberBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemBlockNumber: AbstractBindingItem<ItemBlockNumberBinding>() {

    var subscription: SubscriptionRes?=null

    override val type: Int
        get() = R.id.item_block_number

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemBlockNumberBinding =
        ItemBlockNumberBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemBlockNumberBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        subscription?.let { subscriptionRes ->
            binding.tvName.text=subscriptionRes.title
            // The price is turned into text with toString and a dollar sign is put after it, so a
            // price of 4.99 shows as "4.99$".
            binding.tvPrice.text=String.format("%s$", subscriptionRes.price.toString())

        }

    }

    fun withData(
        subscription: SubscriptionRes
    ): ItemBlockNumber {

        this.subscription = subscription
        return this
    }

}
