/*
 * Builds a contact-details row that lists social account names in a nested RecyclerView, one
 * ItemHiddenSocialAccount per name with an icon looked up from that name. Callers set the list
 * with withData before the row is bound. bindView then rebuilds the nested adapter from that list
 * and attaches a click hook. A tap on any account asks the hosting ContactDetailsActivity to show
 * a premium dialog.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.getSocialIconFromSocialName
import com.hello.callerid.databinding.ItemHiddenSocialmediaAccountsBinding
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class ItemHiddenSocialAccounts : AbstractBindingItem<ItemHiddenSocialmediaAccountsBinding>() {
    /**
     * When null, bindView skips the rebuild and the nested adapter keeps whatever it held before;
     * an empty list clears it and adds nothing.
     */
    var accounts: List<String>? = null
    /**
     * Owned by this row instance and reattached on every bind, so its entries persist between
     * binds of the same item.
     */
    private val fastItemAdapter: FastItemAdapter<ItemHiddenSocialAccount> =
        FastItemAdapter()


    override fun bindView(
        binding: ItemHiddenSocialmediaAccountsBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        val rvSocialAccounts = binding.rvSocialAccounts
        rvSocialAccounts.adapter = fastItemAdapter
        rvSocialAccounts.layoutManager = LinearLayoutManager(rvSocialAccounts.context)
        // With the animator off, the clear and re-add below replace rows without change
        // animations.
        rvSocialAccounts.itemAnimator = null
        accounts?.let { social_accounts ->
            fastItemAdapter.clear()
            social_accounts.mapIndexed { index, s ->
                val item = ItemHiddenSocialAccount()
                // Only the final entry is flagged; for example, with three accounts only index 2
                // gets true.
                val isLastItem = index == social_accounts.size - 1
                val icon = getSocialIconFromSocialName(s)
                fastItemAdapter.add(item.withData(s, icon, isLastItem))
            }
        }
        val socialClick = object : ClickEventHook<ItemHiddenSocialAccount>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Only taps on the consContainerSocialLink view inside each nested row reach
                // onClick.
                return viewHolder.itemView.findViewById(R.id.consContainerSocialLink)
            }

            // The tapped account is not read, so every entry opens the same dialog; the view's
            // context must be a ContactDetailsActivity for the cast to succeed.
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ItemHiddenSocialAccount>,
                item: ItemHiddenSocialAccount
            ) {
                (v.context as ContactDetailsActivity).showPremiumDialog(v.context.getString(R.string.text_social_accounts_premium))

            }

        }
        fastItemAdapter.addEventHook(socialClick)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemHiddenSocialmediaAccountsBinding {
        return ItemHiddenSocialmediaAccountsBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_hidden_socialmedia_accounts

    /**
     * Returns this so construction and data assignment chain in one expression; it must run before
     * binding for the list to appear.
     */
    fun withData(accounts: List<String>): ItemHiddenSocialAccounts {
        this.accounts = accounts
        return this
    }

}
