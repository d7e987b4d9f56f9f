/*
 * Shows a searchable list of business types and returns the one the user taps to the calling
 * screen as an activity result. The caller's current selection arrives as an int extra. Types are
 * loaded through the view model, which calls back showLoading, showBusinessTypesList or showError
 * on this navigator. The full list is kept so that each keystroke in the search box can rebuild
 * the adapter from it, marking the current selection again each time. bindView reads the extras
 * before the view model starts loading, so the selection id is set before any items are built.
 */
package com.hello.callerid.ui.businessTypes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.data.remote.models.response.BusinessType
import com.hello.callerid.databinding.ActivityBusinessTypesBinding
import com.hello.callerid.ui.businessTypes.items.ItemBusinessType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.androidx.viewmodel.ext.android.viewModel

class BusinessTypesActivity :
    BaseActivity<ActivityBusinessTypesBinding>(ActivityBusinessTypesBinding::inflate),
    BusinessTypesNavigator {

    private val viewModel: BusinessTypesViewModel<BusinessTypesNavigator> by viewModel()
    private val fastItemAdapter = FastItemAdapter<ItemBusinessType>()
    /**
     * Defaults to -1 when the extra is absent. In that case an item is marked selected only if its
     * own id is also -1.
     */
    private var businessId = -1
    /**
     * This is the unfiltered source list that the search listener filters from. It is replaced on
     * every showBusinessTypesList call.
     */
    private var businessTypes: List<BusinessType> = ArrayList()

    private fun getBundleData() {
        businessId = intent.getIntExtra(BUNDLE_BUSINESS_ID, -1)
    }


    private fun initAdapter() {
        binding.rvBusinessTypes.adapter = fastItemAdapter
        binding.rvBusinessTypes.layoutManager = LinearLayoutManager(this)
        // The click hook binds only to the consBusinessItem view inside each row.
        fastItemAdapter.addEventHooks(arrayListOf(onItemClick))
    }

    private val onItemClick =
        object : ClickEventHook<ItemBusinessType>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.itemView.findViewById(R.id.consBusinessItem)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ItemBusinessType>,
                item: ItemBusinessType
            ) {
                // Tapping the type that is already selected does nothing: the screen stays open
                // and no result is set.
                if (item.isSelected)
                    return
                val intent = Intent()
                // The same key serves as both the input extra and the output extra. If
                // businessType is null, the extras carry null.
                intent.putExtra(BUNDLE_BUSINESS_ID, item.businessType?.id)
                intent.putExtra(BUNDLE_BUSINESS_TITLE, item.businessType?.title)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    private fun initViewModel() {
        viewModel.attachNavigator(this)
        viewModel.getBusinessTypes()
    }

    override fun showLoading() {
        super.showLoading()
        binding.progressLayout.showLoading()
    }

    override fun showBusinessTypesList(businessTypes: List<BusinessType>) {
        this.businessTypes = businessTypes
        binding.progressLayout.showContent()
        // Items are appended to whatever the adapter already holds, and each one is marked
        // selected when its id equals businessId.
        businessTypes.map {
            fastItemAdapter.add(ItemBusinessType().withData(it).withSetSelected(it.id == businessId))
        }
    }

    override fun showError(message: String) {
        super.showError(message)
        // The error layout's retry button calls getBusinessTypes again, which shows loading first.
        binding.progressLayout.showError(
            R.drawable.ic_error,
            getString(R.string.title_oops),
            if (message.equals(("No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again"), true)
            ) getString(R.string.text_no_network_found) else message,
            getString(R.string.btn_try_again),
            View.OnClickListener { viewModel.getBusinessTypes() }
        )
    }

    override fun bindView(savedInstanceState: Bundle?) {
        setupUI(binding.rvBusinessTypes)
        // This must run before initViewModel so businessId is set before the list arrives and
        // items are marked.
        getBundleData()
        initAdapter()
        initViewModel()
        setListeners()
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        setSearchListener()
    }

    private fun setSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The adapter is cleared and rebuilt from businessTypes on every text change.
                fastItemAdapter.clear()
                val searchString = binding.etSearch.text.toString()
                businessTypes.filter {
                    // The match is case-sensitive, so "Rest" matches "Restaurant" but "rest" does
                    // not. An empty search string matches every title, which brings the full list
                    // back.
                    it.title.contains(searchString)
                }.apply {
                    map {
                        fastItemAdapter.add(ItemBusinessType().withData(it)
                            .withSetSelected(it.id == businessId))
                    }
                }
            }
        })
    }

    companion object {
        /**
         * This key is read from the incoming intent and also written to the result intent.
         */
        const val BUNDLE_BUSINESS_ID = "bundle_business_id"
        const val BUNDLE_BUSINESS_TITLE = "bundle_business_title"
    }
}
