/*
 * Renders one Profession as a FastAdapter list row: the title, an icon shown only when an image is
 * present, and a check mark that follows the item's selection. Callers fill it through withData;
 * the adapter then inflates it through createBinding and calls bindView.
 */
package com.hello.callerid.ui.profissions.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setImage
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.remote.models.response.Profession
import com.hello.callerid.databinding.ItemProfissionBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemProfession : AbstractBindingItem<ItemProfissionBinding>() {

    override val type: Int
        get() = R.id.item_profission

    var profession: Profession? = null

    override fun bindView(binding: ItemProfissionBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // Both branches run on every bind, since a recycled row may still show the previous item's
        // check mark.
        if (isSelected) {
            binding.ivCheck.setVisible()
        } else  {
            binding.ivCheck.setGone()
        }

        profession?.run {
            binding.tvProfession.text = title
            if(image.isNullOrEmpty()) {
                binding.ivProfessionIcon.setGone()
            } else {
                binding.ivProfessionIcon.setVisible()
                binding.ivProfessionIcon.setImage(this.image)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemProfissionBinding {
        // Pass false so the RecyclerView, not the inflater, attaches the row to its parent.
        return ItemProfissionBinding.inflate(inflater, parent, false)
    }

    fun withData(profession: Profession): ItemProfession {
        this.profession = profession
        return this
    }
}
