/*
 * Defines a FastAdapter row for one linked social account, showing its name, its icon, a divider
 * and a delete icon. withData sets all four values and returns the item for chaining. bindView
 * reads them each time the row is bound. On the last row the divider is made invisible rather than
 * gone, so it keeps its space. When withoutDelete is set, the delete icon is removed from the
 * layout.
 */
package com.hello.callerid.ui.editProfile.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setInvisible
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.databinding.ItemSocialAccountBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemSocialAccount : AbstractBindingItem<ItemSocialAccountBinding>() {

    override val type: Int
        get() = R.id.item_social_account

    var socialName: String = ""

    var withoutDelete: Boolean = false

    /**
     * Set only through withData; when true, bindView hides the divider under this row.
     */
    private var isLastItem: Boolean = false

    /**
     * A drawable resource id passed straight to setImageResource in bindView.
     */
    private var socialIcon: Int = 0

    override fun bindView(binding: ItemSocialAccountBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        if (isLastItem) {
            binding.viewDivider.setInvisible()
        } else {
            binding.viewDivider.setVisible()
        }

        if (withoutDelete) {
            binding.ivDelete.setGone()
        } else {
            binding.ivDelete.setVisible()
        }

        binding.tvName.text = socialName

        binding.ivIcon.setImageResource(socialIcon)

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemSocialAccountBinding {
        return ItemSocialAccountBinding.inflate(inflater, parent, false)
    }

    fun withData(
        socialName: String,
        socialIcon: Int,
        isLastItem: Boolean = false,
        withoutDelete: Boolean = false
    ): ItemSocialAccount {
        this.socialName = socialName
        this.isLastItem = isLastItem
        this.withoutDelete = withoutDelete
        this.socialIcon = socialIcon
        return this
    }
}
