/*
 * Builds one row of a FastAdapter country list. withData copies a Countries.Country into display
 * fields, and bindView later writes those fields into the inflated ItemCountryBinding. The name
 * shown comes from the device locale's name for the country code; the English and Arabic names are
 * only stored. The flag URL is built from the base API URL in PrefsManager, which is obtained
 * through Koin from the application instance.
 */
package com.hello.callerid.ui.countries.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.setImage
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.databinding.ItemCountryBinding
import com.hello.callerid.ui.countries.Countries
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import org.koin.android.ext.android.inject
import java.util.Locale

class ItemCountry : AbstractBindingItem<ItemCountryBinding>() {

    var country: Countries.Country? = null
    var isCurrentCountry = false
    var dailingCode = ""
    var countryName = ""
    var countryNameEn = ""
    var countryNameAr = ""

    val pref: PrefsManager by BaseApplication.getInstance().inject()

    override fun bindView(binding: ItemCountryBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // Until withData has set country, bindView leaves the row's views untouched.
        country?.let {
            binding.tvCountryName.text = countryName
            binding.tvCountryCode.text = dailingCode
            // For country code "JO" the URL is baseApiUrl + "public/images/flags/jo.png", with
            // ovel_place_holder passed as the placeholder.
            binding.ivFlag.setImage(
                "%s%s%s".format(pref.baseApiUrl + "public/images/flags/", it.countryCode.lowercase(), ".png"),
                R.drawable.ovel_place_holder
            )
        }
    }

    fun withData(country: Countries.Country, isCurrentCountry: Boolean = false): ItemCountry {
        this.country = country
        this.isCurrentCountry = isCurrentCountry
        // A dailingCode of 962 becomes "+962".
        this.dailingCode = "%s%s".format("+", country.dailingCode)
        // An empty language with the country code yields the country's name in the device's
        // default language, e.g. "DE" gives "Germany" on an English device.
        this.countryName = Locale("", country.countryCode).displayCountry.trim()
        this.countryNameEn = country.countryName
        this.countryNameAr = country.countryNameAr
        return this
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemCountryBinding {
        return ItemCountryBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this id to tell this item's view type apart from others in the same
     * adapter.
     */
    override val type: Int
        get() = R.id.item_country
}
