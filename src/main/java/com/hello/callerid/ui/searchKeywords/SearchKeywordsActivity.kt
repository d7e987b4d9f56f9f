/*
 * Lists the user's saved search keywords and lets them delete one keyword or all of them. The
 * keywords come from `pref.previousSearch`, a single comma-separated string. `listOfKeywords`
 * holds them in memory, and every single delete rewrites the preference from that list.
 * `BaseActivity` calls `bindView`, which wires the buttons and then fills the adapter. When no
 * keywords are left, the screen closes and shows a toast.
 */
package com.hello.callerid.ui.searchKeywords

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.databinding.ActivitySearchKeywordsBinding
import com.hello.callerid.ui.searchKeywords.items.ItemKeyword
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

class SearchKeywordsActivity : BaseActivity<ActivitySearchKeywordsBinding>(ActivitySearchKeywordsBinding::inflate) {

    private val fastItemAdapter = FastItemAdapter<ItemKeyword>()
    /**
     * Holds the stored order with untrimmed parts; the adapter shows the same keywords reversed
     * and trimmed.
     */
    private var listOfKeywords: ArrayList<String> = arrayListOf()


    private fun initAdapter() {
        binding.rvSearchKeywords.apply {
            adapter = fastItemAdapter
            layoutManager = LinearLayoutManager(this@SearchKeywordsActivity)
            itemAnimator = null
        }
        // `onDeleteClick` is a property set at construction, so it already exists when `bindView`
        // reaches this.
        fastItemAdapter.addEventHooks(
            arrayListOf(
                onDeleteClick
            )
        )

        // Stored keywords are one comma-separated string; blank parts are no keywords.
        listOfKeywords.addAll(pref.previousSearch.split(",").filter { it.trim().isNotEmpty() })
        // Reversing puts the keyword stored last at the top of the list.
        listOfKeywords.reversed().forEach {
            fastItemAdapter.add(
                ItemKeyword().withData(it.trim())
            )
        }
    }

    private val onDeleteClick = object : ClickEventHook<ItemKeyword>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            // Only taps on the clear icon inside each row trigger deletion.
            return viewHolder.itemView.findViewById(R.id.ivClear)
        }

        override fun onClick(
            view: View,
            position: Int,
            fastAdapter: FastAdapter<ItemKeyword>,
            item: ItemKeyword
        ) {
            // Removes every copy of the keyword, not only the first.
            listOfKeywords.removeAll(listOfKeywords.filter { it == item.keyword })
            fastItemAdapter.remove(position)
            // The preference is rebuilt from the remaining distinct keywords. For example, [a, b,
            // a] with b deleted is saved as "a".
            pref.clearPreviousSearch()
            pref.previousSearch = listOfKeywords.distinct().joinToString(",")

            // Deleting the last row closes the screen, just as the clear-all button does.
            if(fastItemAdapter.itemCount == 0) {
                finish()
                Toast.makeText(this@SearchKeywordsActivity, getString(R.string.all_keywords_has_removed), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnClear.setOnClickListener {
            // Only the preference is cleared; the in-memory list doesn't matter because the
            // activity finishes.
            pref.clearPreviousSearch()
            finish()
            Toast.makeText(this, getString(R.string.all_keywords_has_removed), Toast.LENGTH_LONG).show()
        }
    }

    override fun bindView(savedInstanceState: Bundle?) {
        setListeners()
        initAdapter()
    }
}
