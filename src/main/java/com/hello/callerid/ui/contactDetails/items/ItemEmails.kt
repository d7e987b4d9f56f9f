/*
 * Shows a contact's emails as a nested list inside one row of the details screen, using an inner
 * FastItemAdapter that this item owns. withData stores the email list and a count. bindView fills
 * the inner adapter based on the stored user data. A signed-in user who is not premium gets a
 * single ItemEmailFound row that carries only the count. A premium user, or a session with no
 * stored user data, gets one ItemContactEmail per address. Tapping the found row asks the hosting
 * ContactDetailsActivity to show the premium dialog.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.response.Email
import com.hello.callerid.databinding.ItemEmailsBinding
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity
import com.hello.callerid.ui.search.items.ItemEmailFound
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.android.ext.android.get

class ItemEmails : AbstractBindingItem<ItemEmailsBinding>() {

    var emails: List<Email>? = null
    var emailsCount: Int = 0

    /**
     * Created once per item and reused on every bind, so its contents carry over between bindView
     * calls.
     */
    private val fastItemAdapter = FastItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    private val application: BaseApplication
        get() = BaseApplication.instance

    val pref: PrefsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        application.get()
    }

    override val type: Int
        get() = R.id.item_emails

    fun withData(emails: List<Email>, emailsCount: Int): ItemEmails {
        this.emails = emails
        this.emailsCount = emailsCount
        return this
    }

    override fun bindView(binding: ItemEmailsBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // The adapter, layout manager and animator are set on each bind because the binding may be
        // a recycled view.
        binding.rvEmails.adapter = fastItemAdapter
        binding.rvEmails.layoutManager =
            LinearLayoutManager(this.application)
        binding.rvEmails.itemAnimator = null

        if (pref.userData != null) {
            // The non-premium path passes only emailsCount, never the addresses themselves.
            if (!pref.userData!!.isUserPremium) {
                fastItemAdapter.add(ItemEmailFound().withData(emailsCount))
            } else {
                emails?.let {
                    fastItemAdapter.clear()
                    // The adapter is cleared first so a rebind does not stack copies. Only the
                    // final index is marked last, so with 3 emails only index 2 gets true.
                    it.mapIndexed { index, email ->
                        fastItemAdapter.add(ItemContactEmail().withData(email, index == it.size - 1))
                    }
                }
            }
        } else {
            emails?.let {
                fastItemAdapter.clear()
                it.mapIndexed { index, email ->
                    fastItemAdapter.add(ItemContactEmail().withData(email, index == it.size - 1))
                }
            }
        }

        // The hook attaches to the consEmailFound view of ItemEmailFound rows. The cast requires
        // this list to be hosted in a ContactDetailsActivity context.
        val emailFoundItemClickEventHook = object : ClickEventHook<ItemEmailFound>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.itemView.findViewById(R.id.consEmailFound)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ItemEmailFound>,
                item: ItemEmailFound
            ) {
                (v.context as ContactDetailsActivity).showPremiumDialog(
                    this@ItemEmails.application.getString(
                        R.string.text_all_emails_premium
                    )
                )
            }
        }

        fastItemAdapter.addEventHooks(arrayListOf(emailFoundItemClickEventHook))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemEmailsBinding {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return ItemEmailsBinding.inflate(inflater, parent, false)
    }
}
