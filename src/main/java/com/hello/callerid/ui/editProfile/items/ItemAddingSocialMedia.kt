/*
 * Defines a selectable FastAdapter row for choosing a social network. withData stores its name,
 * icon resource and SocialAccount value, and withSetSelected sets the adapter's selection flag.
 * Both return the same item, so calls can be chained while building a list. bindView draws the
 * icon and shows the check mark and its overlay only while the item is selected. A change in
 * selection appears only after the row is bound again.
 */
package com.hello.callerid.ui.editProfile.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.databinding.ItemAddingSoicalMediaBinding
import com.hello.callerid.ui.editProfile.SocialAccount
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemAddingSocialMedia : AbstractBindingItem<ItemAddingSoicalMediaBinding>() {

    /**
     * Kept for code that reads the item; bindView never draws it.
     */
    var socialName: String = ""

    var socialIcon: Int = 0

    /**
     * Starts as FACEBOOK until withData sets another value.
     */
    var socialAccount = SocialAccount.FACEBOOK

    override val type: Int
        get() = R.id.item_adding_soical_media

    override fun bindView(binding: ItemAddingSoicalMediaBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        binding.ivSocialAccount.setImageResource(socialIcon)

        if (isSelected) {
            binding.ivCheck.setVisible()
            binding.viewCheck.setVisible()

        } else {
            binding.ivCheck.setGone()
            binding.viewCheck.setGone()

        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAddingSoicalMediaBinding {
        return ItemAddingSoicalMediaBinding.inflate(inflater, parent, false)
    }

    fun withData(socialName: String, socialIcon: Int, socialAccount: SocialAccount): ItemAddingSocialMedia {
        this.socialName = socialName
        this.socialIcon = socialIcon
        this.socialAccount = socialAccount
        return this
    }

    fun withSetSelected(isSelected: Boolean): ItemAddingSocialMedia {
        this.isSelected = isSelected
        return this
    }
}
