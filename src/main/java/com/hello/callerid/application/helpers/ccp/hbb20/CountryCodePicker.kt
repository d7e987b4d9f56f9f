package com.hello.callerid.application.helpers.ccp.hbb20

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.hello.callerid.R
import com.hello.callerid.databinding.LayoutCodePickerBinding
import java.util.Locale

/**
 * Shows the selected country (flag and dialling code) and checks the number typed in the
 * registered EditText against that country through libphonenumber. Choosing a country is left to
 * the screens (CountriesPickerActivity), which call setCountryForNameCode with the result.
 */
class CountryCodePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCodePickerBinding.inflate(LayoutInflater.from(context), this, true)
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    private var baseImageUrl = ""
    private var carrierNumberEditText: EditText? = null

    /** ISO code of the selected country, e.g. "EG". */
    var selectedCountryNameCode: String = Locale.getDefault().country.ifEmpty { "US" }.uppercase()
        private set

    /** Dialling code of the selected country without the plus, e.g. "20". */
    val selectedCountryCode: String
        get() = phoneNumberUtil.getCountryCodeForRegion(selectedCountryNameCode).toString()

    /** True when the registered field holds a valid number for the selected country. */
    val isValidFullNumber: Boolean
        get() = parseNumber()?.let { phoneNumberUtil.isValidNumberForRegion(it, selectedCountryNameCode) } == true

    /** The typed number in E.164 form, e.g. "+201001234567". */
    val fullNumberWithPlus: String
        get() = parseNumber()?.let { phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }
            ?: "+" + selectedCountryCode + carrierNumber()

    init {
        showSelectedCountry()
    }

    /**
     * Flags are loaded from the server: {baseImageUrl}public/images/flags/{iso}.png.
     */
    fun setBaseImageUrl(baseImageUrl: String) {
        this.baseImageUrl = baseImageUrl
        showSelectedCountry()
    }

    fun registerCarrierNumberEditText(editText: EditText) {
        carrierNumberEditText = editText
    }

    /**
     * Selects the country with this ISO code; an unknown or missing code keeps the current one.
     */
    fun setCountryForNameCode(countryNameCode: String?) {
        val code = countryNameCode?.uppercase() ?: return
        if (!phoneNumberUtil.supportedRegions.contains(code)) return
        selectedCountryNameCode = code
        showSelectedCountry()
    }

    private fun carrierNumber(): String = carrierNumberEditText?.text?.toString()?.trim() ?: ""

    private fun parseNumber(): Phonenumber.PhoneNumber? {
        val number = carrierNumber()
        if (number.isEmpty()) return null
        return try {
            phoneNumberUtil.parse(number, selectedCountryNameCode)
        } catch (e: NumberParseException) {
            null
        }
    }

    private fun showSelectedCountry() {
        binding.textViewSelectedCountry.text = "+$selectedCountryCode"
        if (baseImageUrl.isNotEmpty()) {
            Glide.with(binding.imageFlag)
                .load(baseImageUrl + "public/images/flags/" + selectedCountryNameCode.lowercase() + ".png")
                .placeholder(R.drawable.ovel_place_holder)
                .into(binding.imageFlag)
        }
    }
}
