/*
 * Shows one email address of a contact as a FastAdapter row. withData stores the address and a
 * last-row flag before the row is bound. bindView then shows the address, wires the copy button to
 * put it on the clipboard and save it in preferences, and wires the row itself to start an email
 * through the host activity.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.copy
import com.hello.callerid.application.extinsions.sendEmail
import com.hello.callerid.application.extinsions.setInvisible
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.response.Email
import com.hello.callerid.databinding.ItemContactEmailBinding
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import org.koin.android.ext.android.inject

class ItemContactEmail() : AbstractBindingItem<ItemContactEmailBinding>() {
    /**
     * Resolved lazily from the application's Koin container, so it is first looked up only when
     * the copy button is tapped.
     */
    val pref: PrefsManager by BaseApplication.getInstance().inject()
    var email: Email? = null
    var isLastItem = false

    override fun bindView(binding: ItemContactEmailBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val application = BaseApplication.getInstance()
        // With a null email the text and click listeners are left untouched, and only the divider
        // is updated.
        email?.let { email ->
            binding.tvEmail.text = email.email
            binding.btnCopy.setOnClickListener {
                application.copy(email.email)
                pref.setLastCopiedText(email.email)
            }

            binding.consEmail.setOnClickListener {
                (binding.consEmail.context as ContactDetailsActivity).sendEmail(email.email)
            }
        }

        if (isLastItem) binding.viewLine.setInvisible() else binding.viewLine.setVisible()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemContactEmailBinding {
        return ItemContactEmailBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_email

    fun withData(email: Email?, isLastItem: Boolean): ItemContactEmail {
        this.email = email
        this.isLastItem = isLastItem

        return this
    }
}
