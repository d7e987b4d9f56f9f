package com.hello.callerid.application.helpers

import com.hello.callerid.ui.countries.Countries as MasterCountries

/**
 * Country names for contact screens, read from the same list as the country pickers.
 */
object Countries {

    fun getCountryByCountryCode(countryCode: String?): MasterCountries.Country? =
        MasterCountries.getCountryByCountryCode(countryCode)
}
