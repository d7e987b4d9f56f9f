/*
 * Renders one business type as a selectable FastAdapter row. The item is filled through the
 * chaining calls withData and withSetSelected, and bindView then copies the title, icon and
 * selection state onto the inflated binding.
 */
package com.hello.callerid.ui.businessTypes.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setImage
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.remote.models.response.BusinessType
import com.hello.callerid.databinding.ItemBusinessTypeBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemBusinessType : AbstractBindingItem<ItemBusinessTypeBinding>() {
    var businessType: BusinessType? = null
    /**
     * FastAdapter uses this id as the view type, so only items that return the same id share
     * recycled holders.
     */
    override val type: Int
        get() = R.id.item_business_type

    fun withData(businessType: BusinessType): ItemBusinessType {
        this.businessType = businessType
        return this
    }
    fun withSetSelected(selected: Boolean): ItemBusinessType {
        isSelected = selected
        return this
    }


    override fun bindView(binding: ItemBusinessTypeBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // Rows are recycled, so both branches set ivCheck; a holder reused from a selected row
        // would otherwise keep its check.
        if(isSelected) {
            binding.ivCheck.setVisible()
        }else
            binding.ivCheck.setGone()
        businessType?.let {
            binding.tvBusiness.text = it.title
            // The else branch calls setVisible before loading, undoing an earlier setGone on a
            // recycled row.
            if (it.image.isNullOrEmpty())
                binding.ivBusinessIcon.setGone()
            else {
                binding.ivBusinessIcon.setVisible()
                binding.ivBusinessIcon.setImage(it.image)
            }

        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemBusinessTypeBinding {
        return ItemBusinessTypeBinding.inflate(inflater,parent,false)
    }

}
