/*
 * Shows the saved call and search history as a paged list grouped by date, and lets the user
 * select, delete, clear or reload entries. The fragment asks its view model for a page, and the
 * results come back through navigator callbacks that fill itemAdapter with a title row per date
 * followed by one row per contact. footerAdapter holds only the loading or retry footer. Selection
 * lives in two places that must agree: the isSelected flag on each row and three parallel lists of
 * ids, positions and group dates. The paging fields and the companion flags decide when pages 1,
 * 2, 3… are requested.
 */
package com.hello.callerid.ui.home.fragments.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseFragment
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog.AlertDialogListener
import com.hello.callerid.application.base.ui.items.ItemLoadingError
import com.hello.callerid.application.extinsions.addFooterAdapter
import com.hello.callerid.application.extinsions.addLoadingItem
import com.hello.callerid.application.extinsions.isLastItem
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.remote.models.response.ContactGroup
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.databinding.FragmentHistoryBinding
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity
import com.hello.callerid.ui.contactDetailsWithoutData.ContactDetailsWithoutDataActivity
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.home.fragments.history.items.ItemHistoryLog
import com.hello.callerid.ui.home.fragments.history.items.ItemHistoryLogWithoutData
import com.hello.callerid.ui.home.fragments.history.items.ItemHistoryTitle
import com.hello.callerid.ui.home.fragments.premium.PremiumFragment.PurchaseSuccessListener
import com.hello.callerid.ui.search.SearchActivity
import com.hello.callerid.ui.search.dialogs.action.ActionDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is the navigator for its own view model, attached in initViewModel, so every result
 * of a history, delete or clear request returns through the show… and on… overrides below.
 */
class HistoryFragment :
    BaseFragment<FragmentHistoryBinding>(FragmentHistoryBinding::inflate),
    View.OnClickListener,
    AlertDialogListener, HistoryNavigator, UpdateHistoryListener, PurchaseSuccessListener {
    /**
     * The view model is obtained through Koin's viewModel delegate and is typed with this
     * fragment's navigator interface.
     */
    private val viewModel: HistoryViewModel<HistoryNavigator> by viewModel()

    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds the date title rows and the history rows, so positions given by click hooks index into
     * this list.
     */
    private val itemAdapter = ItemAdapter<IItem<*>>()
    /**
     * Holds at most the loading row or the retry row, because showLoadingMore and
     * showLoadingMoreError add to it and the page callbacks clear it.
     */
    private val footerAdapter = ItemAdapter<IItem<*>>()

    /**
     * Built over itemAdapter alone; the footer is attached later by addFooterAdapter on the first
     * non-empty first page.
     */
    private val fastItemAdapter: FastAdapter<IItem<*>> = FastAdapter.with(itemAdapter)

    /**
     * Set when a next page returns fewer than 10 groups, and reset by each first page; while true,
     * the scroll listener requests no more pages.
     */
    private var isLastPage = false
    /**
     * Guards against a second page request while one is in flight; it is set before each request
     * and cleared by the page callbacks.
     */
    private var isLoading = false

    /**
     * Together with the next two lists this forms one record per selected row: each selection
     * appends the id, the adapter position and the group date together, and each deselection
     * removes one matching value from each list.
     */
    private val listOfIds = arrayListOf<Int>()
    private val listOfPositions = arrayListOf<Int>()
    /**
     * A date is added once per selected row, so it can repeat; the multi-delete button sends it
     * through distinct().
     */
    private val listOfGroups = arrayListOf<String>()

    /**
     * The last page requested; it is incremented before a next-page request and decremented on a
     * load-more error, so a retry asks for the same page again.
     */
    private var currentPage = 1

    /**
     * True until the first non-empty first page arrives, so the footer adapter is attached exactly
     * once.
     */
    private var firstCall = true

    /**
     * The more button on a named row toggles selection while select mode is active; otherwise it
     * opens the actions dialog for the contact.
     */
    private val onMoreClick = object : ClickEventHook<ItemHistoryLog>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder) =
            viewHolder.itemView.findViewById<View?>(R.id.btnMore)

        override fun onClick(
            v: View,
            i: Int,
            fastAdapter: FastAdapter<ItemHistoryLog>,
            item: ItemHistoryLog
        ) {
            // Computed before any change, so it is true when this row itself is the only selected
            // one; the first branch handles that case.
            val isSelectMode = itemAdapter.adapterItems.any { it.isSelected }

            if (item.isSelected) {
                item.isSelected = false
                fastAdapter.notifyItemChanged(i)

                // remove here takes out the first matching value, not an index, so the three lists
                // each lose one entry for this row.
                listOfIds.remove(item.historyId)
                listOfPositions.remove(i)
                listOfGroups.remove(item.groupDate)

                // Rechecked after the flag is cleared. Example: if this was the last selected row,
                // the result is false and the delete button hides instead of showing a count of 0.
                val isSelectModeAfterChange = itemAdapter.adapterItems.any { it.isSelected }

                if (isSelectModeAfterChange) {
                    updateDeleteCount()
                } else {
                    binding.btnDeleteItems.setGone()
                }
                // Without this return the code would fall through to the select branch, where
                // isSelectMode is still true, and re-select the row.
                return
            }

            if (isSelectMode) {
                item.isSelected = true
                fastAdapter.notifyItemChanged(i)

                // The count is read from the isSelected flags, so it already includes this row.
                // Example: with 2 rows selected, the button now shows 3.
                updateDeleteCount()

                listOfIds.add(item.historyId)
                listOfPositions.add(i)
                listOfGroups.add(item.groupDate)
            } else {
                showActionsDialog(item.historyContact)
            }
        }
    }
    /**
     * A tap on the body of a named row follows the same selection rules as the more button;
     * outside select mode it opens the contact's details instead of the dialog.
     */
    private val onItemClick = object : ClickEventHook<ItemHistoryLog>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder) =
            viewHolder.itemView.findViewById<View?>(R.id.consResultItem)

        override fun onClick(
            v: View,
            i: Int,
            fastAdapter: FastAdapter<ItemHistoryLog>,
            item: ItemHistoryLog
        ) {
            val isSelectMode = itemAdapter.adapterItems.any { it.isSelected }

            if (item.isSelected) {
                item.isSelected = false
                fastAdapter.notifyItemChanged(i)

                listOfIds.remove(item.historyId)
                listOfPositions.remove(i)
                listOfGroups.remove(item.groupDate)

                val isSelectModeAfterChange = itemAdapter.adapterItems.any { it.isSelected }

                if (isSelectModeAfterChange) {
                    updateDeleteCount()
                } else {
                    binding.btnDeleteItems.setGone()
                }
                return
            }
            if (isSelectMode) {
                item.isSelected = true
                fastAdapter.notifyItemChanged(i)

                updateDeleteCount()

                listOfIds.add(item.historyId)
                listOfPositions.add(i)
                listOfGroups.add(item.groupDate)
            } else {
                val activity = requireActivity()
                // The result of newIntent is added as extras to an explicit intent for
                // ContactDetailsActivity.
                val intent = ContactDetailsActivity.newIntent(item.historyContact)
                activity.startActivity(Intent(activity, ContactDetailsActivity::class.java).putExtras(intent))

                // Non-premium users see an interstitial at most once every three minutes
                val user = pref.userData
                // A null userData counts as not eligible, so no ad is shown. Example: if the last
                // ad was shown at time T, an ad is shown again only once now ≥ T + 180000.
                if (user != null && !user.isUserPremium &&
                    System.currentTimeMillis() >= HomeActivity.LAST_TIME_AD_SHOWN + 180000
                ) {
                    adsManager.showInterstitialAdmob(true)
                }
            }
        }
    }
    /**
     * Rows for contacts flagged isNoNames use the same selection rules but open
     * ContactDetailsWithoutDataActivity, and they never show an interstitial.
     */
    private val onItemEmptyClick = object : ClickEventHook<ItemHistoryLogWithoutData>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder) =
            viewHolder.itemView.findViewById<View?>(R.id.consResultEmptyItem)

        override fun onClick(
            v: View,
            i: Int,
            fastAdapter: FastAdapter<ItemHistoryLogWithoutData>,
            item: ItemHistoryLogWithoutData
        ) {
            val isSelectMode = itemAdapter.adapterItems.any { it.isSelected }

            if (item.isSelected) {
                item.isSelected = false
                fastAdapter.notifyItemChanged(i)

                listOfIds.remove(item.historyId)
                listOfPositions.remove(i)
                listOfGroups.remove(item.groupDate)

                val isSelectModeAfterChange = itemAdapter.adapterItems.any { it.isSelected }

                if (isSelectModeAfterChange) {
                    updateDeleteCount()
                } else {
                    binding.btnDeleteItems.setGone()
                }
                return
            }
            if (isSelectMode) {
                item.isSelected = true
                fastAdapter.notifyItemChanged(i)

                updateDeleteCount()

                listOfIds.add(item.historyId)
                listOfPositions.add(i)
                listOfGroups.add(item.groupDate)
            } else {
                val activity = requireActivity()
                val intent = ContactDetailsWithoutDataActivity.newIntent(item.historyContact)
                activity.startActivity(
                    Intent(activity, ContactDetailsWithoutDataActivity::class.java).putExtras(
                        intent
                    )
                )
            }
        }
    }
    /**
     * The row's own delete control deletes just this row, passing its position and group date so
     * onSuccessDeleteHistory can remove it locally instead of reloading.
     */
    private val onDeleteClick = object : ClickEventHook<ItemHistoryLog>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder) =
            viewHolder.itemView.findViewById<View?>(R.id.lnDelete)

        override fun onClick(
            v: View,
            i: Int,
            fastAdapter: FastAdapter<ItemHistoryLog>,
            item: ItemHistoryLog
        ) {
            // Any pending multi-selection is dropped first, so the button and the lists no longer
            // refer to rows whose positions may shift.
            updateUIWhenDelete()
            viewModel.deleteHistory(
                immutableListOf(item.historyId),
                immutableListOf(i),
                immutableListOf(item.groupDate)
            )
        }
    }
    /**
     * The same single-row delete for rows without names.
     */
    private val onDeleteEmptyClick = object : ClickEventHook<ItemHistoryLogWithoutData>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder) =
            viewHolder.itemView.findViewById<View?>(R.id.lnDeleteEmpty)

        override fun onClick(
            v: View,
            i: Int,
            fastAdapter: FastAdapter<ItemHistoryLogWithoutData>,
            item: ItemHistoryLogWithoutData
        ) {
            updateUIWhenDelete()
            viewModel.deleteHistory(
                immutableListOf(item.historyId),
                immutableListOf(i),
                immutableListOf(item.groupDate)
            )
        }
    }
    /**
     * Retry on the load-more error footer: currentPage was decremented by showLoadingMoreError, so
     * incrementing it requests the page that failed. Example: page 3 fails, currentPage goes back
     * to 2, and the retry requests 3.
     */
    private val onTryAgainLoadingMoreClick = object : ClickEventHook<ItemLoadingError>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder) =
            viewHolder.itemView.findViewById<View?>(R.id.btnTryAgainLoadingMore)

        override fun onClick(
            v: View,
            i: Int,
            fastAdapter: FastAdapter<ItemLoadingError>,
            item: ItemLoadingError
        ) {
            // Set before the request so scrolling during the retry does not start a second
            // request.
            isLoading = true
            currentPage++
            viewModel.getHistory(currentPage)
        }
    }
    /**
     * A long press enters select mode: it always selects the row and never deselects it, and it
     * shows the delete button.
     */
    private val onItemLongClick = object : LongClickEventHook<ItemHistoryLog>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder) =
            viewHolder.itemView.findViewById<View?>(R.id.consResultItem)

        override fun onLongClick(
            v: View,
            i: Int,
            fastAdapter: FastAdapter<ItemHistoryLog>,
            item: ItemHistoryLog
        ): Boolean {
            val wasSelected = item.isSelected
            item.isSelected = true
            fastItemAdapter.notifyItemChanged(i)

            updateDeleteCount()

            binding.btnDeleteItems.setVisible()
            // Only a newly selected row is appended, so long-pressing an already selected row adds
            // no duplicate id, position or date.
            if (!wasSelected) {
                listOfIds.add(item.historyId)
                listOfPositions.add(i)
                listOfGroups.add(item.groupDate)
            }
            return true
        }
    }
    /**
     * Long press on a row without names; the same select-only behaviour.
     */
    private val onItemEmptyLongClick = object : LongClickEventHook<ItemHistoryLogWithoutData>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder) =
            viewHolder.itemView.findViewById<View?>(R.id.consResultEmptyItem)

        override fun onLongClick(
            v: View,
            i: Int,
            fastAdapter: FastAdapter<ItemHistoryLogWithoutData>,
            item: ItemHistoryLogWithoutData
        ): Boolean {
            val wasSelected = item.isSelected
            item.isSelected = true
            fastItemAdapter.notifyItemChanged(i)

            updateDeleteCount()

            binding.btnDeleteItems.setVisible()
            if (!wasSelected) {
                listOfIds.add(item.historyId)
                listOfPositions.add(i)
                listOfGroups.add(item.groupDate)
            }
            return true
        }
    }
    /**
     * Long press on the more button of a named row, registered separately because that view gets
     * its own click hook.
     */
    private val onItemMoreBtnLongClick = object : LongClickEventHook<ItemHistoryLog>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder) =
            viewHolder.itemView.findViewById<View?>(R.id.btnMore)

        override fun onLongClick(
            v: View,
            i: Int,
            fastAdapter: FastAdapter<ItemHistoryLog>,
            item: ItemHistoryLog
        ): Boolean {
            val wasSelected = item.isSelected
            item.isSelected = true
            fastItemAdapter.notifyItemChanged(i)

            updateDeleteCount()

            binding.btnDeleteItems.setVisible()
            if (!wasSelected) {
                listOfIds.add(item.historyId)
                listOfPositions.add(i)
                listOfGroups.add(item.groupDate)
            }
            return true
        }
    }

    /**
     * Counts the flags rather than the lists, so the label matches what is drawn even if the lists
     * drift.
     */
    private fun updateDeleteCount() {
        val count = itemAdapter.adapterItems.count { it.isSelected }
        binding.btnDeleteItems.text = getString(R.string.btn_delete, count.toString())
    }
    /**
     * Sets up the list and then registers every click and long-click hook on the shared
     * FastAdapter.
     */
    private fun initAdapter() {
        with(binding.rvHistory) {
            adapter = fastItemAdapter
            linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            // No item animator, so notifyItemChanged for selection redraws without a change
            // animation.
            itemAnimator = null
            setHasFixedSize(true)
            setItemViewCacheSize(20)
        }
        // Must run after linearLayoutManager is assigned, since the listener reads that lateinit
        // field on every scroll.
        initOnScrollListener()

        fastItemAdapter.addEventHooks(
            arrayListOf(
                onMoreClick, onItemClick, onItemEmptyClick, onDeleteClick, onDeleteEmptyClick,
                onTryAgainLoadingMoreClick, onItemLongClick, onItemMoreBtnLongClick,
                onItemEmptyLongClick,
            )
        )
    }
    /**
     * Infinite scroll: the next page is requested when the layout manager's isLastItem extension
     * reports the end and no guard blocks it.
     */
    private fun initOnScrollListener() {
        binding.rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The list must hold at least 10 rows, titles included, so a short first page
                // never triggers a next-page request.
                if (!isLoading &&
                    !isLastPage &&
                    itemAdapter.adapterItemCount >= 10 &&
                    linearLayoutManager.isLastItem()
                ) {
                    isLoading = true
                    currentPage++
                    viewModel.getHistory(currentPage)
                }
            }
        })
    }
    private fun initViewModel() {
        viewModel.attachNavigator(this)
    }
    /**
     * Drops every selection and then reloads page 1; the reply arrives in
     * showSearchHistoryFirstPage, which resets the paging state.
     */
    private fun refreshTheList() {
        listOfIds.clear()
        listOfPositions.clear()
        listOfGroups.clear()
        itemAdapter.adapterItems.forEach {
            it.isSelected = false
        }
        fastItemAdapter.notifyAdapterDataSetChanged()
        viewModel.getHistory(1)
    }
    private fun setListeners() {
        binding.btnClear.setOnClickListener(this)
        binding.btnDeleteItems.setOnClickListener(this)
        // Pull-to-refresh hides the delete button and reloads from page 1; the spinner stops in
        // the first-page or error callback.
        binding.sRefresh.setOnRefreshListener {
            binding.btnDeleteItems.setGone()
            refreshTheList()
        }
    }
    /**
     * Shows the actions dialog for a contact unless one with the same tag is already attached.
     */
    private fun showActionsDialog(contact: ContactSearch?) {
        try {
            if (childFragmentManager.findFragmentByTag(ActionDialog.TAG) != null) {
                return
            }

            val transaction = childFragmentManager
                .beginTransaction()

            // When contact is null, the name index falls back to 0.
            ActionDialog
                .newInstance(contact, contact?.getNameIndex(0) ?: 0)
                .show(transaction, ActionDialog.TAG)
        } catch (e: IllegalStateException) {
        }
    }
    /**
     * Shows the empty state; tapping anywhere on it opens SearchActivity, until showLoading clears
     * that listener.
     */
    private fun showEmpty() {
        binding.progressLayout.showEmpty(
            R.drawable.ic_no_result,
            getString(R.string.text_no_history),
            getString(R.string.text_no_history_desc),
        )
        binding.progressLayout.setOnClickListener {
            val context: Context = requireActivity()
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
    /**
     * Clears selection before a single-row delete; it redraws only when some row was actually
     * selected.
     */
    private fun updateUIWhenDelete() {
        binding.btnDeleteItems.setGone()
        listOfIds.clear()
        listOfPositions.clear()
        listOfGroups.clear()

        val selectedItems = itemAdapter.adapterItems.filter {
            it.isSelected
        }
        if (selectedItems.isNotEmpty()) {
            selectedItems.forEach {
                it.isSelected = false
            }
            fastItemAdapter.notifyAdapterDataSetChanged()
        }
    }

    /**
     * The banner is hidden only for a premium user; without user data it still loads. The
     * navigator is attached before the adapter and listeners.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        val user = pref.userData
        if (user != null && user.isUserPremium) {
            binding.adviewContainer.setGone()
        } else {
            adsManager.loadBannerAdMob(binding.adviewContainer)
        }

        initViewModel()
        initAdapter()
        setListeners()
    }
    /**
     * The full-screen loader appears only for an empty list or a forced refresh; it clears the
     * rows and removes the empty-state click so a tap while loading does not open search.
     */
    override fun showLoading() {
        if (itemAdapter.adapterItemCount == 0 ||
            REFRESH_HISTORY
        ) {
            itemAdapter.clear()
            binding.progressLayout.showLoading()
            binding.progressLayout.setOnClickListener(null)
        }
    }
    override fun showLoadingMore() {
        // Adds the loading row to the footer, below all history rows.
        addLoadingItem(footerAdapter)
    }
    override fun showLoadingMoreError(message: String) {
        // Undoes the increment made before the request, so the retry hook asks for the same page
        // again.
        currentPage--
        footerAdapter.clear()
        footerAdapter.add(
            ItemLoadingError().withData(
                if (message.equals(
                        "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                        true
                    )
                ) getString(R.string.text_no_network_found) else message
            )
        )
    }
    /**
     * No progress dialog while the fragment is hidden.
     */
    override fun showLoadingDelete() {
        if (!isHidden) showProgress(R.string.text_please_wait)
    }
    /**
     * Runs on the UI thread: it stops the refresh spinner and the progress dialog, then shows a
     * full error screen if nothing is listed, otherwise an alert.
     */
    override fun showError(message: String) {
        requireActivity().runOnUiThread {
            hideProgress()
            binding.sRefresh.isRefreshing = false
            // The network error text is replaced by its localized resource
            val text = if (message.equals(
                    "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                    true
                )
            ) getString(R.string.text_no_network_found) else message
            if (fastItemAdapter.itemCount == 0) {
                binding.progressLayout.showError(
                    R.drawable.ic_error,
                    getString(R.string.title_oops),
                    text,
                    getString(R.string.btn_try_again)
                ) {
                    // Retrying from the error screen requests currentPage, which is 1 unless
                    // earlier pages have loaded.
                    viewModel.getHistory(currentPage)
                }
            } else {
                // Skipped when an alert is already visible, checked through both the static flag
                // and the fragment tag, so errors do not stack dialogs.
                if (AlertDialog.isShown) {
                    return@runOnUiThread
                }
                if (childFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) {
                    return@runOnUiThread
                }
                childFragmentManager.let { it1 ->
                    AlertDialog.newInstance(
                        2,
                        getString(R.string.title_oops),
                        text,
                        getString(R.string.btn_okay),
                        getString(R.string.btn_cancel)
                    ).show(it1, AlertDialog.TAG)
                }
            }
        }
    }
    /**
     * Replaces the whole list with page 1 and resets the selection, paging and companion flags, so
     * onStart will not reload again.
     */
    override fun showSearchHistoryFirstPage(contacts: MutableList<ContactGroup>) {
        binding.btnDeleteItems.setGone()
        listOfIds.clear()
        listOfPositions.clear()
        listOfGroups.clear()

        SYNC_HISTORY = false
        REFRESH_HISTORY = false
        binding.sRefresh.isRefreshing = false
        hideProgress()

        currentPage = 1
        isLastPage = false

        // An empty first page hides the clear button and shows the empty state; it returns before
        // the footer is attached, so firstCall stays true.
        if (contacts.isEmpty()) {
            binding.btnClear.setGone()
            showEmpty()
            return
        }

        binding.btnClear.setVisible()

        with(binding.progressLayout) {
            showContent()
        }

        // Cleared here as well as in showLoading, because a refresh started from onHistoryUpdated
        // does not go through the forced-loading path.
        itemAdapter.clear()
        addGroups(contacts)

        if (firstCall) {
            addFooterAdapter(fastItemAdapter, footerAdapter)
        }
        firstCall = false

        isLoading = false
    }
    /**
     * Appends a page below the existing rows and removes the loading footer first.
     */
    override fun showSearchHistoryNextPage(contacts: MutableList<ContactGroup>) {
        footerAdapter.clear()

        isLoading = false
        if (contacts.isEmpty()) {
            isLastPage = true
            return
        }

        // The size counts date groups, not rows. Example: a page of 7 groups marks the last page,
        // so no further request is made.
        if (contacts.size < 10) {
            isLastPage = true
        }

        addGroups(contacts)
    }
    /**
     * Converts groups into rows: a title showing the group's entry count, followed by one
     * unselected row per entry, of the without-data type when the contact isNoNames.
     */
    private fun addGroups(contacts: MutableList<ContactGroup>) {
        for (group in contacts) {
            // An empty group is skipped so no title appears without rows beneath it.
            if (group.contacts.isEmpty()) {
                continue
            }
            itemAdapter.add(
                ItemHistoryTitle().withData(group.date, group.contacts.size.toString())
            )

            for (history in group.contacts) {
                val contact = history.contact
                if (contact.isNoNames) {
                    itemAdapter.add(
                        ItemHistoryLogWithoutData().withData(
                            contact, history.id, group.date, false
                        )
                    )
                } else {
                    itemAdapter.add(
                        ItemHistoryLog().withData(
                            contact, history.id, group.date, false
                        )
                    )
                }
            }
        }
    }

    /**
     * After the server clears the history, the local history log in preferences is cleared too and
     * the empty state is shown.
     */
    override fun showSuccessClearHistory(message: String) {
        hideProgress()

        pref.clearHistoryLog()
        itemAdapter.clear()

        binding.btnClear.setGone()

        showEmpty()
    }
    /**
     * Another screen calls this to force a reload; the delete button is hidden before the
     * selection is dropped.
     */
    override fun onHistoryUpdated() {
        binding.btnDeleteItems.setGone()

        refreshTheList()
    }
    /**
     * Several deleted positions trigger a full reload, because removing by old positions would
     * shift later ones; a single position is removed in place and its group title is updated.
     */
    override fun onSuccessDeleteHistory(positions: List<Int>, groupDate: List<String>) {
        hideProgress()

        if (positions.size > 1) {
            binding.sRefresh.isRefreshing = true
            refreshTheList()
        } else {
            for (key in positions) {
                // Removal by position in itemAdapter, using the position captured when the row was
                // tapped or selected.
                itemAdapter.remove(key)
            }
            for (date in groupDate) {
                // Titles are matched ignoring case. Example: a date group with 2 rows loses one
                // and its title becomes 1; losing its last row removes the title.
                val title = itemAdapter.adapterItems.firstOrNull {
                    it is ItemHistoryTitle && it.title.equals(date, true)
                }
                if (title != null) {
                    val position = fastItemAdapter.getPosition(title)
                    val remaining = itemAdapter.adapterItems.filter {
                        (it is ItemHistoryLog && it.groupDate == date) ||
                                (it is ItemHistoryLogWithoutData && it.groupDate == date)
                    }
                    if (remaining.isEmpty()) {
                        itemAdapter.remove(position)
                    } else {
                        if (title is ItemHistoryTitle) {
                            title.withData(date, remaining.size.toString())
                            fastItemAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }
            // When only footer rows or nothing remain, the empty state replaces the list.
            if (fastItemAdapter.itemCount == 0) {
                showEmpty()
                binding.btnClear.setGone()
            }
        }

        // The host must be HomeActivity, otherwise the cast throws; fragment1 is told the history
        // changed.
        val activity = requireActivity() as HomeActivity
        activity.fragment1.onHistoryUpdated()
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            binding.btnClear.id -> {
                // Dialog type 3 asks for confirmation; only the submit callback sends
                // clearHistory, and its result arrives in showSuccessClearHistory.
                childFragmentManager.let { it1 ->
                    AlertDialog.newInstance(
                        3,
                        getString(R.string.title_confirm),
                        getString(R.string.delete_message_confirm),
                        getString(R.string.btn_yes),
                        getString(R.string.btn_cancel)
                    ).setAlertDialogSubmitListener(object : AlertDialogListener {
                        override fun onAlertSubmitClick() {
                            viewModel.clearHistory()
                        }
                    }).show(it1, AlertDialog.TAG)
                }
            }
            binding.btnDeleteItems.id -> {
                // Sends all selected rows at once; the dates are de-duplicated. Example: two rows
                // from the same date send that date once.
                viewModel.deleteHistory(
                    listOfIds.toImmutableList(),
                    listOfPositions.toImmutableList(),
                    listOfGroups.distinct().toImmutableList()
                )

                listOfIds.clear()
                listOfPositions.clear()
                listOfGroups.clear()

                // Selection is reset right away, before the result; a multi-row success then
                // reloads the list anyway.
                itemAdapter.adapterItems.forEach {
                    it.isSelected = false
                }
                fastItemAdapter.notifyAdapterDataSetChanged()

                binding.btnDeleteItems.setGone()
            }
        }
    }
    /**
     * The flags are shared by every instance: SYNC_HISTORY asks onStart for one reload, and
     * REFRESH_HISTORY also clears the list and forces the full loader; both are reset by the first
     * page.
     */
    companion object {
        var REFRESH_HISTORY = false
        var SYNC_HISTORY = true
    }

    /**
     * The clear dialog sets its own submit listener, so this override has nothing to do.
     */
    override fun onAlertSubmitClick() {
    }

    /**
     * Both flags are set so the next instance reloads from scratch; the view model is cleared
     * directly here.
     */
    override fun onDestroy() {
        super.onDestroy()

        SYNC_HISTORY = true
        REFRESH_HISTORY = true

        viewModel.onCleared()
    }

    /**
     * Hides the banner for a premium user and reloads page 1 when either companion flag asks for
     * it; a forced refresh clears the rows first.
     */
    override fun onStart() {
        super.onStart()

        val user = pref.userData
        if (user != null && user.isUserPremium) {
            binding.adviewContainer.setGone()
        }

        if (REFRESH_HISTORY) {
            itemAdapter.clear()
        }
        if (SYNC_HISTORY || REFRESH_HISTORY) {
            viewModel.getHistory(1)
        }
    }

    /**
     * After a purchase the banner views are removed and hidden; a NullPointerException here is
     * caught and ignored.
     */
    override fun onPurchaseSuccess() {
        try {
            binding.adviewContainer.removeAllViews()
            binding.adviewContainer.setGone()
        } catch (e: NullPointerException) {
        }
    }
}
