/*
 * Lets the user pick a profession from a list fetched from the server and returns the choice to
 * the calling screen as an activity result. bindView reads the current profession id from the
 * launching intent and sets up the list. It then attaches itself as the view model's navigator and
 * requests the list, and the view model calls back showLoading, showProfessionsList or showError.
 * The delivered list is kept so the search box can rebuild the adapter from it, with the item
 * whose id equals professionId marked selected.
 */
package com.hello.callerid.ui.profissions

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
import com.hello.callerid.data.remote.models.response.Profession
import com.hello.callerid.databinding.ActivityProfessionsBinding
import com.hello.callerid.ui.profissions.items.ItemProfession
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ProfessionsActivity : BaseActivity<ActivityProfessionsBinding>(ActivityProfessionsBinding::inflate), ProfessionsNavigator {

    // Viewmodel initialized using delegate.
    private val viewModel: ProfessionsViewModel<ProfessionsNavigator> by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    private val fastItemAdapter = FastItemAdapter<ItemProfession>()

    // Member variable for the professions
    private var professionId: Int = -1
    /**
     * Search filters this copy, so typing before the list arrives empties the adapter and adds
     * nothing.
     */
    private var professions: List<Profession> = mutableListOf()

    companion object {
        const val BUNDLE_PROFESSION_ID = "bundle_profession_id"
        const val BUNDLE_PROFESSION_TITLE = "bundle_profession_title"
    }

    private fun getBundleData() {
        // Get data from bundle
        professionId = intent.getIntExtra(BUNDLE_PROFESSION_ID, -1)
    }

    private fun initAdapter() {
        binding.rvProfessions.apply {
            adapter = fastItemAdapter
            layoutManager = LinearLayoutManager(this@ProfessionsActivity)
            // With no animator, clearing and refilling the adapter on each keystroke redraws
            // without item animations.
            itemAnimator = null
        }

        // Click events
        fastItemAdapter.addEventHooks(arrayListOf(onItemClick))
    }

    private fun initViewModel() {
        // The navigator must be attached before getProfessions, because that call invokes
        // navigator.showLoading immediately.
        viewModel.attachNavigator(this)

        // Call to get all professions
        viewModel.getProfessions()
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        setSearchListener()
    }

    /**
     * Function used for search listener.
     */
    private fun setSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // No action
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The adapter is emptied and refilled on every keystroke. Matching is a
                // case-sensitive substring test, so an empty query restores the full list and
                // "doc" does not match "Doctor".
                fastItemAdapter.clear()

                val search = binding.etSearch.text.toString()
                val filteredList = professions.filter { it.title.contains(search) }

                filteredList.map {
                    fastItemAdapter.add(ItemProfession().withData(it).apply {
                        isSelected = it.id == professionId
                    })
                }
            }
        })
    }

    override fun bindView(savedInstanceState: Bundle?) {
        // Call the function to setup the toolbar
        setupUI(binding.rvProfessions)

        // Get data from bundle
        getBundleData()

        // Init adapter
        initAdapter()

        // Call view model
        initViewModel()

        // Init Listeners
        setListeners()
    }

    override fun showError(message: String) {
        super.showError(message)

        // The retry action calls getProfessions again, which switches the layout back to loading.
        binding.progressLayout.showError(
            R.drawable.ic_error,
            getString(R.string.title_oops),
            if (message.equals(
                    "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                    ignoreCase = true
                )
            ) {
                getString(R.string.text_no_network_found)
            } else {
                message
            },
            getString(R.string.btn_try_again)
        ) { viewModel.getProfessions() }
    }

    override fun showLoading() {
        super.showLoading()
        binding.progressLayout.showLoading()
    }

    override fun showProfessionsList(professions: List<Profession>) {
        this.professions = professions

        binding.progressLayout.showContent()

        // Add data
        professions.map {
            fastItemAdapter.add(ItemProfession().withData(it).apply {
                isSelected = it.id == professionId
            })
        }
    }

    // Handle item click
    private val onItemClick = object : ClickEventHook<ItemProfession>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            // Clicks are detected on the row's consProfessionItem view rather than on the whole
            // item view.
            return viewHolder.itemView.findViewById(R.id.consProfessionItem)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemProfession>,
            item: ItemProfession
        ) {

            // Tapping the profession that is already selected keeps the screen open and sets no
            // result.
            if (item.isSelected)
                return // Return if it is already selected

            val intent = Intent()
            // The caller reads the chosen id and title back under these companion keys.
            intent.putExtra(BUNDLE_PROFESSION_ID, item.profession?.id)
            intent.putExtra(BUNDLE_PROFESSION_TITLE, item.profession?.title)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
