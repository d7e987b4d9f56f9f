/*
 * Defines a FastAdapter list row that only inflates the add-social-account layout and binds no
 * data; its resource-id view type keeps its views apart from other row kinds.
 */
package com.hello.callerid.ui.editProfile.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.ItemAddSocialAccountBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemAddSocialAccount : AbstractBindingItem<ItemAddSocialAccountBinding>() {

    override val type: Int
        get() = R.id.item_add_social_account

    override fun bindView(binding: ItemAddSocialAccountBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAddSocialAccountBinding {
        // Passing false leaves the inflated row unattached, since the RecyclerView attaches it
        // itself.
        return ItemAddSocialAccountBinding.inflate(inflater, parent, false)
    }
}
