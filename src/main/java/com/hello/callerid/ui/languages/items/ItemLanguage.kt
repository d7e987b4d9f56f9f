/*
 * A FastAdapter list row that shows one language. withData stores the entity on the item,
 * FastAdapter calls createBinding to inflate the row, and bindView then fills in the names and the
 * flag image. The flag URL is built from the API base URL held in preferences.
 */
package com.hello.callerid.ui.languages.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.setImage
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.response.LanguageEntity
import com.hello.callerid.databinding.ItemLanguageBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import org.koin.android.ext.android.inject

class ItemLanguage : AbstractBindingItem<ItemLanguageBinding>() {

    /**
     * Resolved lazily through Koin from the application instance, so the preferences are looked up
     * only on the first bind.
     */
    val pref: PrefsManager by BaseApplication.instance.inject()

    var language: LanguageEntity? = null
    var isCurrentLanguage: Boolean = false

    override fun bindView(binding: ItemLanguageBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // With no language set, the row keeps the text and image that the inflated layout already
        // had.
        language?.let {
            binding.tvLanguage.text = it.englishName
            binding.tvLanguageOriginal.text = it.nativeName
            // The flag code is lowercased, so a flag of "EG" loads public/images/flags/eg.png
            // under the base API URL, with ovel_place_holder passed as the placeholder drawable.
            binding.ivFlag.setImage(
                "%s%s%s".format(
                    pref.baseApiUrl.plus("public/images/flags/"),
                    it.flag.lowercase(),
                    ".png"
                ), R.drawable.ovel_place_holder
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemLanguageBinding {
        return ItemLanguageBinding.inflate(inflater, parent, false)
    }

    // withData
    fun withData(language: LanguageEntity, isCurrentLanguage: Boolean = false): ItemLanguage {
        this.language = language
        this.isCurrentLanguage = isCurrentLanguage
        return this
    }

    override val type: Int
        get() = R.id.item_language
}
