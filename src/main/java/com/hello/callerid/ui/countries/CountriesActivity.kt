/*
 * Shows the countries from Countries.getMasterCountries in a RecyclerView, filters them as the
 * user types, and stores the tapped country's code through pref.setCurrentCountry. bindView sets
 * up the adapter first, then the back button and the search watcher. The extra written by
 * newIntent decides where a tap leads, and both the tap and back hide the soft keyboard before
 * leaving.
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
import com.hello.callerid.ui.search.SearchActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

class CountriesActivity : BaseActivity<ActivityCountriesBinding>(ActivityCountriesBinding::inflate), View.OnClickListener {

    companion object {
        private const val BUNDLE_FROM_HOME = "bundle_from_home"

        /**
         * The value of this extra is checked later, so newIntent(false) goes back after a tap.
         * The intent has no target component; the caller must set one.
         */
        fun newIntent(fromHome: Boolean): Intent {
            return Intent().apply {
                putExtra(BUNDLE_FROM_HOME, fromHome)
            }
        }
    }

    /**
     * Holds the rows currently shown; the search watcher clears and refills it on each text
     * change.
     */
    private val fastItemAdapter: FastItemAdapter<ItemCountry> = FastItemAdapter()

    /**
     * Attaches to the consCountryItem view inside each row, and taps on that view run onClick
     * below.
     */
    private val onItemClick = object : ClickEventHook<ItemCountry>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consCountryItem)
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ItemCountry>, item: ItemCountry) {
            hideSoftKeyboard()
            // A row whose country or countryCode is null stores an empty string.
            pref.setCurrentCountry(item.country?.countryCode ?: "")
            // Opened with the flag set to true, the tap moves on to SearchActivity and closes this
            // screen. Otherwise it returns to the previous screen.
            if (intent.getBooleanExtra(BUNDLE_FROM_HOME, false)) {
                startActivity(Intent(this@CountriesActivity, SearchActivity::class.java))
                finish()
            } else
                onBackPressed()

        }
    }


    private fun initAdapter() {
        binding.rvCountries.apply {
            adapter = fastItemAdapter
            layoutManager = LinearLayoutManager(this@CountriesActivity)
            hasFixedSize()
            // With no item animator, clearing and re-adding rows on every keystroke is not
            // animated.
            itemAnimator = null
        }
        Countries.getMasterCountries().forEach {
            fastItemAdapter.add(ItemCountry().withData(it))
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
                // Each keystroke rebuilds from the full master list rather than narrowing the
                // previous result, so deleting characters brings rows back.
                fastItemAdapter.clear()
                val searchString = binding.etSearch.text.toString()
                Countries.getMasterCountries().filter {
                    // Matching is a case-sensitive substring test, so a search of "fr" does not
                    // match a name "France". An empty search string matches every country with at
                    // least one of these four fields non-null.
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
        // The keyboard is hidden before the activity finishes, and this also runs on the tap path
        // that returns to the previous screen.
        hideSoftKeyboard()
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back button takes the same path as the system back.
            binding.btnBack.id -> onBackPressed()
        }
    }


}
