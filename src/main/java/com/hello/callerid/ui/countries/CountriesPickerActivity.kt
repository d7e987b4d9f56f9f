/*
 * Lets the caller pick a country and get it back as an activity result. The list comes from
 * Countries.getMasterCountries and is filtered as the user types. A tap stores the country code
 * through pref.setCurrentCountry and returns it under BUNDLE_ISO_CODE with RESULT_OK. Back, or the
 * back button, returns RESULT_CANCELED with an empty intent.
 */
package com.hello.callerid.ui.countries

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.databinding.ActivityCountriesBinding
import com.hello.callerid.ui.countries.items.ItemCountry
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

class CountriesPickerActivity : BaseActivity<ActivityCountriesBinding>(ActivityCountriesBinding::inflate), View.OnClickListener {
    companion object {
        /**
         * The key is private, so a caller reading the result has to use the same string literal.
         */
        private const val BUNDLE_ISO_CODE = "bundle_iso_code"
    }

    private val fastItemAdapter: FastItemAdapter<ItemCountry> = FastItemAdapter()

    private val onItemClick = object : ClickEventHook<ItemCountry>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consCountryItem)
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ItemCountry>, item: ItemCountry) {
            // The same value is both saved and returned, and it is an empty string when country or
            // countryCode is null.
            pref.setCurrentCountry(item.country?.countryCode ?: "")
            val data = Intent().apply {
                putExtra(BUNDLE_ISO_CODE, item.country?.countryCode ?: "")
            }
            // setResult has to come before finish so the caller receives RESULT_OK and the code.
            setResult(RESULT_OK, data)
            finish()
        }
    }


    private fun initAdapter() {
        binding.rvCountries.apply {
            adapter = fastItemAdapter
            layoutManager = LinearLayoutManager(this@CountriesPickerActivity)
            hasFixedSize()
            // With no item animator, the clear-and-refill on each keystroke is not animated.
            itemAnimator = null
        }
        Countries.getMasterCountries().forEach {
            fastItemAdapter.add(ItemCountry().withData(it, false))
        }

        fastItemAdapter.addEventHooks(listOf(onItemClick))

    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener(this)
        setSearchListener()
    }

    private fun setSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change rebuilds from the full master list. Matching is case-sensitive, and
                // an empty search shows every country with any of the four fields non-null.
                fastItemAdapter.clear()
                val searchString = binding.etSearch.text.toString()
                Countries.getMasterCountries().filter {
                    it.countryCode?.contains(searchString) == true ||
                            it.countryName?.contains(searchString) == true ||
                            it.dailingCode?.contains(searchString) == true ||
                            it.countryNameAr?.contains(searchString) == true
                }.forEach {
                    fastItemAdapter.add(ItemCountry().withData(it))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun bindView(savedInstanceState: Bundle?) {
        setupUI(binding.rvCountries)
        initAdapter()
        setListeners()
    }

    override fun onBackPressed() {
        // Back skips super.onBackPressed and finishes directly. It sets RESULT_CANCELED with an
        // empty Intent first, so the caller finds no BUNDLE_ISO_CODE extra.
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The toolbar back button takes the same cancel path.
            binding.btnBack.id -> onBackPressed()
        }
    }


}
