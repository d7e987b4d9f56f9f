/*
 * Shows the device call log as a paged list in a RecyclerView, with an optional banner row at the
 * top that asks for the call-screening role. Each onStart rereads the whole log into memory
 * through refreshData, then getCallLogData checks the READ_CALL_LOG permission, clears the
 * adapter, adds the banner when needed and loads the first page through getCallLog. The scroll
 * listener loads later pages from that same in-memory list, and isLoading plus currentPage carry
 * the paging state between them. Event hooks on the row views open contact history, an action
 * dialog, a copy/call/block/search popup menu or the role request.
 */
package com.hello.callerid.ui.home.fragments.dialer

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.ui.BaseFragment
import com.hello.callerid.application.extinsions.CALL_LOG_PERMISSION
import com.hello.callerid.application.extinsions.copy
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.inBounds
import com.hello.callerid.application.extinsions.isAlreadyTheDefaultScreeningApp
import com.hello.callerid.application.extinsions.isLastItem
import com.hello.callerid.application.extinsions.isPermissionsGranted
import com.hello.callerid.application.extinsions.requestScreeningRole
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setShouldShowStatus
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.startCall
import com.hello.callerid.application.helpers.callLog.CallLogInfo
import com.hello.callerid.application.helpers.callLog.CallLogUtils
import com.hello.callerid.databinding.FragmentDialerBinding
import com.hello.callerid.ui.contactCallHistory.ContactCallHistoryActivity
import com.hello.callerid.ui.hideNumber.HideNumberDialog
import com.hello.callerid.ui.home.fragments.dialer.items.ItemCallLog
import com.hello.callerid.ui.home.fragments.dialer.items.ItemEnableCallerId
import com.hello.callerid.ui.search.SearchActivity
import com.hello.callerid.ui.search.dialogs.action.ActionDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook

class DialerFragment :
    BaseFragment<FragmentDialerBinding>(FragmentDialerBinding::inflate),
    View.OnClickListener {

    /**
     * Kept between refreshes so refreshData can close the previous instance before it gets a new
     * one.
     */
    private var callLogUtils: CallLogUtils? = null
    /**
     * Set to true by the scroll listener before it asks for the next page and reset to false by
     * getCallLog after rows are added, so a page is not requested again while scrolling.
     * getCallLogData also resets it.
     */
    private var isLoading = false
    /**
     * The whole call log, read at once by refreshData; pages are slices of this list.
     * getCallLogData returns before any paging when it is null or empty.
     */
    private var callLogs: ArrayList<CallLogInfo>? = arrayListOf()
    /**
     * Holds two kinds of rows, the ItemEnableCallerId banner and ItemCallLog entries, which is why
     * it is typed as IItem<*>.
     */
    private val fastItemAdapter: FastItemAdapter<IItem<*>> = FastItemAdapter()
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Page 1 means the slice starts at index 0; the scroll listener increments it and
     * getCallLogData sets it back to 1.
     */
    private var currentPage = 1

    //region EventHooks
    private val onItemClick = object : ClickEventHook<ItemCallLog>() {
        // Bound to the row container, so a tap anywhere on the row that no other hook handles
        // opens the contact history.
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consCallLogItemContainer)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemCallLog>,
            item: ItemCallLog
        ) {
            // A row with neither a number nor a name has nothing to look up, so a toast is shown
            // instead.
            if (item.logObject?.number.isNullOrEmpty() && item.logObject?.name.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_unknown_number),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            // The value from newIntent is only used as extras copied onto a new explicit intent
            // for ContactCallHistoryActivity.
            val intent =
                ContactCallHistoryActivity.newIntent(item.logObject?.number ?: "", item.logObject?.name ?: "")
            requireActivity().startActivity(Intent(requireActivity(), ContactCallHistoryActivity::class.java).putExtras(intent))
        }
    }

    private val onMoreClick = object : ClickEventHook<ItemCallLog>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnMore)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemCallLog>,
            item: ItemCallLog
        ) {
            if (item.logObject?.number.isNullOrEmpty() && item.logObject?.name.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_unknown_number),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            // The row position is passed on to ActionDialog together with the number and name.
            showActionsDialog(item.logObject?.number ?: "", item.logObject?.name ?: "", position)
        }
    }

    private val onEnableCallerIdClick = object : ClickEventHook<ItemEnableCallerId>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnEnableCallerId)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemEnableCallerId>,
            item: ItemEnableCallerId
        ) {
            // Below Android Q the tap does nothing. onActivityResult re-checks the role on any
            // activity result and adds or removes the banner.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requestScreeningRole(requireActivity())
            }
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val permReqLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            if (isGranted.isNotEmpty() && isGranted.all { entries -> entries.value }) {
                // Only when every requested permission is granted is the log reread and the list
                // rebuilt. An empty result map counts as a denial.
                refreshData()
                getCallLogData()
            } else {
                // On denial every requested permission key goes to setShouldShowStatus, whether or
                // not that permission was granted.
                isGranted.entries.forEach {
                    setShouldShowStatus(requireActivity(), it.key)
                }
            }
        }

    private val onContactLongPress = object : LongClickEventHook<ItemCallLog>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consCallLogItemContainer)
        }

        override fun onLongClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemCallLog>,
            item: ItemCallLog
        ): Boolean {
            item.logObject?.run {
                // The popup is anchored to the row's number view. Returning true consumes the long
                // press, so the click hook on the same container does not also fire.
                showOptionsMenu(item.numberView!!, number ?: "", name ?: "")
            }
            return true
        }
    }
    //endregion EventHooks

    override fun bindView(savedInstanceState: Bundle?) {
        // The adapter and its hooks are set up before the listeners so the list is ready before
        // any button can trigger a load.
        initAdapter()
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        // The log is reloaded each time the fragment becomes visible again, so new calls or
        // permissions granted elsewhere show without a manual refresh.
        refreshData()
        getCallLogData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Keeps the rule that position 0 holds the banner exactly when the app is not the default
        // screening app. For example, once the role is granted the banner at 0 is removed and the
        // first call row moves up to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isAlreadyTheDefaultScreeningApp(
                requireContext()
            )
        ) {
            if (fastItemAdapter.getItem(0) is ItemEnableCallerId) {
                fastItemAdapter.remove(0)
            }
        } else {
            if (fastItemAdapter.getItem(0) !is ItemEnableCallerId) {
                fastItemAdapter.add(0, ItemEnableCallerId())
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == binding.btnGrant.id) {
            permReqLauncher.launch(CALL_LOG_PERMISSION)
        }
    }

    private fun showOptionsMenu(view: View, phone: String, name: String) {
        val popup = PopupMenu(requireContext(), view)
        popup.setOnMenuItemClickListener {
            onMenuItemClick(phone, name, it)
        }
        popup.inflate(R.menu.dial_menu)
        popup.menu.findItem(R.id.menu_copy).title = getString(R.string.text_copy_number, phone)
        val block = popup.menu.findItem(R.id.menu_block)
        // Both sides have their spaces removed, and the row's number is first converted to
        // international form with the device country code, so a locally formatted number still
        // matches its stored blocked entry. On a match the same menu item is retitled to unblock.
        if (blockedNumbers().any {
                it.phone.replace(" ", "") == phone.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber.replace(" ", "")
            }) {
            block.title = getString(R.string.unblock_the_number)
        }
        popup.show()
    }

    private fun onMenuItemClick(phone: String, name: String, item: MenuItem?): Boolean {
        // Returns true for the items handled here and false otherwise, so PopupMenu treats any
        // other item as unhandled.
        return when (item?.itemId) {
            R.id.menu_copy -> {
                pref.lastCopiedText = phone
                requireActivity().copy(phone)
                true
            }
            R.id.menu_call -> {
                requireActivity().startCall(phone)
                true
            }
            R.id.menu_block -> {
                blockNumber(phone, name)
                true
            }
            R.id.menu_search_in_hello -> {
                // Search receives the raw number plus the region iso code found by parsing it with
                // the device country code.
                var number = SearchActivity.newIntentNumber(
                    phone,
                    phone.getPhone(requireContext().defaultDeviceCountryCode()).iso
                )
                requireActivity().startActivity(Intent(requireActivity(), SearchActivity::class.java).putExtras(number))
                true
            }
            else -> false
        }
    }

    private fun showActionsDialog(number: String, name: String, i: Int) {
        try {
            val fragmentManager = childFragmentManager
            // The tag check stops a second ActionDialog from stacking on a quick double tap. An
            // IllegalStateException from showing the dialog is caught and ignored, so the tap then
            // does nothing.
            if (fragmentManager.findFragmentByTag(ActionDialog.TAG) != null) return
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            ActionDialog.newInstance(number, name, itemPosition = i).show(ft, ActionDialog.TAG)
        } catch (e: IllegalStateException) {
        }
    }

    private fun blockNumber(number: String, name: String) {

        // Uses the same normalized match as the popup menu. A number that is already blocked is
        // unblocked through the id of its stored record; any other number opens HideNumberDialog
        // in block mode with the international form.
        if (blockedNumbers().any { it.phone.replace(" ", "") == number.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber.replace(" ", "") }) {
            getBlockedNumber(number.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber)?.id?.let { id ->
                unBlockNumber(
                    id,
                    number.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber
                )
            }
        } else {
            val fragmentManager = requireActivity().supportFragmentManager
            HideNumberDialog.newInstanceBlockNumber(
                true,
                true,
                number.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber,
                name,
                null
            ).show(fragmentManager, "HideNumberDialog")
        }
        // Sent in both branches, including when the dialog has only just been shown and nothing
        // has been blocked yet.
        BaseApplication.instance.sendEvent("action_sync_block_number")
    }


    private fun getCallLog() {
        // Page 1 starts at index 0; later pages start right after the calls already in the adapter
        // (the banner row is not a call). The end is moved to the list size when inBounds rejects
        // it. When inBounds rejects the start, nothing is added and isLoading stays as it was.
        val start = if (currentPage == 1) 0 else fastItemAdapter.adapterItems.count { it is ItemCallLog }
        // itemCount includes the banner row. With the banner present and 20 calls loaded, start is
        // 20 and end is 41, so subList(20, 41) adds 21 rows. On the first page with the banner,
        // end is 21.
        var end = fastItemAdapter.itemCount + 20
        if (!inBounds(start, callLogs!!)) return
        if (!inBounds(end, callLogs!!)) end = callLogs?.size ?: 0
        // subList excludes end, so end equal to the list size takes the slice up to the last call.
        callLogs?.subList(start, end)?.forEach {
            fastItemAdapter.add(ItemCallLog().withData(it))
        }
        isLoading = false
    }

    private fun getCallLogData() {
        // Only READ_CALL_LOG is checked here, while btnGrant requests the whole
        // CALL_LOG_PERMISSION set.
        if (!isPermissionsGranted(requireActivity(), arrayOf(Manifest.permission.READ_CALL_LOG))) {
            binding.rvCallLog.setGone()
            binding.layoutPermissionRequired.setVisible()
            return
        }

        binding.layoutPermissionRequired.setGone()
        binding.rvCallLog.setVisible()
        if (callLogs.isNullOrEmpty()) {
            binding.progressLayout.showEmpty(
                R.drawable.ic_no_result,
                getString(R.string.text_no_call_log),
                getString(R.string.text_no_call_log_desc)
            )
            return
        }
        binding.progressLayout.showContent()
        // The adapter is cleared before rebuilding, so repeated onStart calls do not duplicate
        // rows.
        fastItemAdapter.clear()

        // The empty branch means the banner is added only below Android Q or when the app lacks
        // the screening role.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isAlreadyTheDefaultScreeningApp(requireContext())) {
        } else {
            fastItemAdapter.add(ItemEnableCallerId())
        }

        // Resets the paging state so the rebuilt list starts again from the first slice.
        isLoading = false
        currentPage = 1
        getCallLog()
    }

    private fun initAdapter() {
        binding.rvCallLog.adapter = fastItemAdapter
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvCallLog.layoutManager = linearLayoutManager
        // With no item animator, no animations run when the banner is inserted or removed at the
        // top.
        binding.rvCallLog.itemAnimator = null

        fastItemAdapter.addEventHooks(
            listOf(
                onItemClick,
                onMoreClick,
                onEnableCallerIdClick,
                onContactLongPress
            )
        )
        initOnScrollListener()
    }

    private fun initOnScrollListener() {
        binding.rvCallLog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isLoading) return
                // Paging only starts once the adapter holds at least 20 items, and this count
                // includes the banner. A shorter log already fits in the first slice.
                if (fastItemAdapter.adapterItemCount >= 20) {
                    val isLast: Boolean = linearLayoutManager.isLastItem()
                    if (isLast) {
                        // The flag is set before getCallLog, so scroll events that fire while the
                        // page is being added return early.
                        isLoading = true
                        ++currentPage
                        getCallLog()
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun refreshData() {
        // The previous CallLogUtils is closed before a new one is obtained and the log is reread.
        callLogUtils?.closeCallLog()
        callLogUtils = CallLogUtils.getInstance(requireContext())
        callLogs = callLogUtils?.readCallLogs()
    }

    private fun setListeners() {
        binding.btnGrant.setOnClickListener(this)
    }

    companion object {
        const val END_CALL_ACTION = "end_call_action"
    }
}
