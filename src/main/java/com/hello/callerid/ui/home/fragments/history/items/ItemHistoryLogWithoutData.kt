/*
 * Binds a reduced call-history row that shows only the phone number and the country flag of a
 * contact search result, without a name, an avatar or tags. withData fills the fields and bindView
 * reads them through the same FastAdapter binding-item contract; while historyContact is null only
 * the swipe state is applied.
 */
package com.hello.callerid.ui.home.fragments.history.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.setImage
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.databinding.ItemHistoryLogWithoutDataBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.util.Locale
import org.koin.android.ext.android.inject

class ItemHistoryLogWithoutData : AbstractBindingItem<ItemHistoryLogWithoutDataBinding>() {
    var historyContact: ContactSearch? = null
    var historyId: Int = 0
    var groupDate: String = ""
    /**
     * Injected lazily through Koin and read only for the base API URL that the flag path is built
     * on.
     */
    val pref: PrefsManager by BaseApplication.getInstance().inject()

    var disableDelete = false

    override fun bindView(binding: ItemHistoryLogWithoutDataBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val context = BaseApplication.getInstance()

        // A true disableDelete turns off swiping, so the delete action cannot be revealed on this
        // row.
        binding.swipe.setSwipeEnabled(!disableDelete)
        historyContact?.let {

            binding.tvPhoneNumber.text = it.international
            // Builds baseApiUrl + "public/images/flags/" + the lowercased ISO code + ".png", so
            // "US" resolves to flags/us.png.
            binding.ivFlag.setImage(
                String.format(
                    "%s%s%s",
                    pref.baseApiUrl + "public/images/flags/",
                    it.isoCode.lowercase(Locale.ROOT),
                    ".png"
                ), R.drawable.ovel_place_holder
            )

            // Only the selection state changes the background: grey when selected, transparent
            // otherwise.
            binding.consResultEmptyItem.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.grey100Light2
                    else R.color.full_transparent
                )
            )

        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemHistoryLogWithoutDataBinding {
        return ItemHistoryLogWithoutDataBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_history_log_without_data

    /**
     * historyId and groupDate default to 0 and "" and are only stored; binding never reads them.
     */
    fun withData(
        historyContact: ContactSearch, historyId: Int = 0, groupDate: String = "",
        disableDelete: Boolean = false
    ): ItemHistoryLogWithoutData {
        this.historyContact = historyContact
        this.disableDelete = disableDelete
        this.historyId = historyId
        this.groupDate = groupDate
        return this
    }
}
