/*
 * A FastAdapter list item that draws one contact row for tagging. It shows a short badge from the
 * name, a title starting with "# ", the number as a subtitle, and a checkbox tied to the item's
 * selected state. Callers fill the fields through the chained with* methods before the adapter
 * binds the row. bindView reads those fields every time a recycled view is bound to this item.
 */
package com.hello.callerid.ui.tagging.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.changeWidth
import com.hello.callerid.application.extinsions.firstTwo
import com.hello.callerid.databinding.ItemTagBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemTagging : AbstractBindingItem<ItemTagBinding>() {

    //Extra
    var contactId: Int = -1
    /**
     * This flag and isFavorite are not used when binding; they are only stored on the item for
     * callers.
     */
    var isBlocked: Boolean = false
    var isFavorite: Boolean = false
    var name: String = ""
    var number: String = ""
    //Utilities
    var numberView: View? = null

    override fun bindView(binding: ItemTagBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val mContext = BaseApplication.getInstance()
        // Holds the number view from the latest bind, and each new bind replaces it.
        numberView = binding.tvNumber
        //User Tag
        binding.tvUser.text = if (name.isNotEmpty()) name.firstTwo() else "?"
        //Number Title
        binding.tvName.text = when {
            name.isNotEmpty() -> {
                binding.tvName.textDirection = View.TEXT_DIRECTION_LOCALE
                binding.tvName.changeWidth(false)
                String.format("# %s", name)
            }
            number.isNotEmpty() -> {
                binding.tvName.textDirection = View.TEXT_DIRECTION_LTR
                binding.tvName.changeWidth(true)
                String.format("# %s", number)
            }
            else -> {
                binding.tvName.textDirection = View.TEXT_DIRECTION_LOCALE
                binding.tvName.changeWidth(false)
                String.format("# %s", mContext.getString(R.string.text_unknown))
            }
        }
        //Subtitle
        binding.tvNumber.text = number
        //Checkbox
        binding.checkTag.setOnCheckedChangeListener { _, isChecked ->
            isSelected = isChecked
        }
        // The listener is replaced on every bind, so a recycled checkbox updates this item and not
        // the one bound before. It is set before isChecked, so this assignment fires it once with
        // the same value.
        binding.checkTag.isChecked = isSelected
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemTagBinding {
        return ItemTagBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this id to group view types, so only items with the same id share recycled
     * views.
     */
    override val type: Int
        get() = R.id.item_tagging

    /**
     * Returns this so the setters can be chained.
     */
    fun withData(contactId: Int, name: String, number: String): ItemTagging {
        this.contactId = contactId
        this.name = name
        this.number = number
        return this
    }

    fun withBlocked(state: Boolean): ItemTagging {
        isBlocked = state
        return this
    }

    fun withFavorite(state: Boolean): ItemTagging {
        isFavorite = state
        return this
    }
}
