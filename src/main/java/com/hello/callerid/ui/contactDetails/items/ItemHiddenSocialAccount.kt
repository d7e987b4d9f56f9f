/*
 * Draws one row in a list of social accounts. withData stores a name, a drawable resource id and
 * whether this row is the last one. bindView copies these three values into the layout.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.setInvisible
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.databinding.ItemHiddenSocialAccountBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemHiddenSocialAccount : AbstractBindingItem<ItemHiddenSocialAccountBinding>() {

    var socialName = ""
    /**
     * A drawable resource id; the default of 0 clears the icon when the row is bound.
     */
    private var socialIcon: Int = 0
    private var isLastItem: Boolean = false

    override val type: Int
        get() = R.id.item_hidden_social_account


    fun withData(
        socialName: String,
        socialIcon: Int,
        isLastItem: Boolean = false
    ): ItemHiddenSocialAccount {
        this.socialName = socialName
        this.isLastItem = isLastItem
        this.socialIcon = socialIcon
        return this
    }

    override fun bindView(binding: ItemHiddenSocialAccountBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // The divider is hidden on the last row only and shown on every other row, so a recycled
        // row gets the right state.
        if (isLastItem) binding.viewDivider.setInvisible() else binding.viewDivider.setVisible()
        binding.tvName.text = socialName
        binding.ivIcon.setImageResource(socialIcon)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemHiddenSocialAccountBinding {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return ItemHiddenSocialAccountBinding.inflate(inflater, parent, false)
    }
}
