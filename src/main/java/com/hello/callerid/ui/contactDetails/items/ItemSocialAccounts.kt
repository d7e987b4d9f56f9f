/*
 * Builds a FastAdapter row that holds a nested vertical list of social media links, with one child
 * row per account. The parent keeps its own child adapter for as long as the item exists. withData
 * stores the accounts. bindView then attaches that adapter to the inflated RecyclerView, refills
 * it from the stored list and adds a click hook that opens the tapped child's link.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.getSocialIconFromSocialName
import com.hello.callerid.application.extinsions.openUrl
import com.hello.callerid.data.remote.models.request.SocialMediaLink
import com.hello.callerid.databinding.ItemSocialmediaAccountsBinding
import com.hello.callerid.ui.editProfile.items.ItemSocialAccount
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class ItemSocialAccounts : AbstractBindingItem<ItemSocialmediaAccountsBinding>() {

    /**
     * Stays null until withData is called, and while it is null bindView leaves the child
     * adapter's current contents untouched.
     */
    var accounts: List<SocialMediaLink>? = null

    /**
     * Created once per parent item and reused on every bind, rather than rebuilt with each new
     * view.
     */
    private val fastItemAdapter = FastItemAdapter<ItemSocialAccount>()

    override fun bindView(
        binding: ItemSocialmediaAccountsBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)

        // The layout manager gets the application context here, not the context of the bound view.
        val context = BaseApplication.getInstance()

        with(binding) {
            rvSocialAccounts.apply {
                adapter = fastItemAdapter
                layoutManager = LinearLayoutManager(context)
                itemAnimator = null
            }
        }

        accounts?.apply {
            // Cleared first so that binding the same item again does not append the accounts a
            // second time.
            fastItemAdapter.clear()
            // Only the last entry gets true as its third argument. For example, with three
            // accounts, index 2 equals size - 1 and gets true, while indices 0 and 1 get false.
            mapIndexed { index, account ->
                fastItemAdapter.add(
                    ItemSocialAccount().withData(
                        account.link,
                        account.slug.getSocialIconFromSocialName(),
                        index == size - 1, true
                    )
                )
            }
        }

        // The hook listens on the consContainerSocialLink view inside each child row and passes
        // the tapped item's socialName to openUrl.
        fastItemAdapter.addEventHook(
            object : ClickEventHook<ItemSocialAccount>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return viewHolder.itemView.findViewById<View>(R.id.consContainerSocialLink)
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<ItemSocialAccount>,
                    item: ItemSocialAccount
                ) {
                    v.context.openUrl(item.socialName)
                }
            }
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemSocialmediaAccountsBinding {
        return ItemSocialmediaAccountsBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_socialmedia_accounts

    fun withData(accounts: List<SocialMediaLink>): ItemSocialAccounts {
        this.accounts = accounts
        return this
    }
}
