package com.hello.callerid.ui.countries

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * The country list of the pickers: every region libphonenumber dials, with its English and Arabic
 * name and its dialling code. The list is built once and sorted by English name.
 */
object Countries {

    data class Country(
        val countryCode: String,
        val countryName: String,
        val dailingCode: String,
        val countryNameAr: String
    )

    private val countryList: List<Country> by lazy {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val arabic = Locale("ar")
        phoneNumberUtil.supportedRegions.map {
            val locale = Locale("", it)
            Country(
                countryCode = it,
                countryName = locale.getDisplayCountry(Locale.ENGLISH),
                dailingCode = phoneNumberUtil.getCountryCodeForRegion(it).toString(),
                countryNameAr = locale.getDisplayCountry(arabic)
            )
        }.sortedBy { it.countryName }
    }

    fun getMasterCountries(): List<Country> = countryList

    /**
     * Looks a country up by its ISO code, ignoring case; null for an unknown or missing code.
     */
    fun getCountryByCountryCode(countryCode: String?): Country? =
        countryList.firstOrNull { it.countryCode.equals(countryCode, ignoreCase = true) }
}
