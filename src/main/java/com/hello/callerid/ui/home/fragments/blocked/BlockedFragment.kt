/*
 * Shows the blocked contacts stored in ObjectBox as a list and lets the user block new numbers or
 * unblock existing ones. Each refresh reads every stored BlockedContact and rebuilds the list.
 * That happens on start, when an ACTION_SYNC_BLOCKED_CONTACTS local broadcast arrives, and when
 * the block dialog reports a result. Tapping a row or its more button opens ActionDialog, and a
 * long press opens a popup menu. The floating menu opens either HideNumberDialog directly or, once
 * READ_CONTACTS is granted, ContactsDialog, whose selection opens HideNumberDialog through
 * onSelectContact.
 */
package com.hello.callerid.ui.home.fragments.blocked

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.ui.BaseFragment
import com.hello.callerid.application.extinsions.*
import com.hello.callerid.data.BlockedContact
import com.hello.callerid.databinding.FragmentBlockedBinding
import com.hello.callerid.ui.hideNumber.HideNumberDialog
import com.hello.callerid.ui.home.fragments.blocked.items.ItemBlockedContact
import com.hello.callerid.ui.home.fragments.dialer.items.ItemContact
import com.hello.callerid.ui.search.SearchActivity
import com.hello.callerid.ui.search.dialogs.action.ActionDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook

class BlockedFragment :
    BaseFragment<FragmentBlockedBinding>(FragmentBlockedBinding::inflate),
    ContactsDialog.SelectContactListener,
    ActionDialog.UpdateContactDetailsListener,
    HideNumberDialog.BlockNumberListener {

    /**
     * Holds every row of the list. getBlockedNumbers fills it only with ItemBlockedContact rows,
     * each marked blocked.
     */
    private val fastItemAdapter = FastItemAdapter<IItem<out RecyclerView.ViewHolder>>()

    /**
     * Only the first onScrolled callback sees this as true. That call never shows the floating
     * menu.
     */
    private var firstScroll = true

    override fun bindView(bundle: Bundle?) {
        initAdapter()
        setListeners()
        // The receiver stays registered from view binding until onDestroy, so broadcasts received
        // in between reload the list.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onActionReceiver, IntentFilter(ACTION_SYNC_BLOCKED_CONTACTS))
    }

    override fun onStart() {
        super.onStart()
        getBlockedNumbers()
        // onStart runs on the main thread, so its looper exists. The menu becomes visible 50 ms
        // later on that looper.
        Handler(Looper.myLooper()!!).postDelayed({
            binding.fabMenu.setVisible()
        }, 50)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onActionReceiver)
    }

    private fun setListeners() {
        binding.fabAddNumber.setOnClickListener {
            requireActivity().run {
                HideNumberDialog.newInstanceBlockNumber(true, false, null, null, null)
                    .setBlockNumberListener(this@BlockedFragment)
                    .show(supportFragmentManager, "HideNumberDialog")
            }
            // Both buttons close the floating menu with true, while onPause passes false.
            binding.fabMenu.close(true)
        }
        binding.fabAddContact.setOnClickListener {
            addContactToBlockList()
            binding.fabMenu.close(true)
        }
    }

    private fun initAdapter() = binding.rvBlockedContacts.run {
        adapter = fastItemAdapter
        layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, the clear-and-add rebuild in getBlockedNumbers and the removals
        // happen without row animations.
        itemAnimator = null
        setHasFixedSize(true)
        setItemViewCacheSize(20)
        fastItemAdapter.addEventHooks(arrayListOf(onItemClick, onContactLongPress, onMoreClick))
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                when {
                    // After the first callback, any non-negative dy shows the menu and a dy below
                    // -3 hides it. A dy of -1 to -3 leaves it as it is, so dy = -2 changes
                    // nothing.
                    dy >= 0 && !firstScroll -> binding.fabMenu.setVisible()
                    dy < -3 -> binding.fabMenu.setGone()
                }
                firstScroll = false
            }
        })
    }

    private val onItemClick = object : ClickEventHook<ItemBlockedContact>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            viewHolder.itemView.findViewById(R.id.consCallLogItemContainer)

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemBlockedContact>,
            item: ItemBlockedContact
        ) {
            // A row with neither a number nor a name shows a toast instead of the action dialog.
            if (item.number.isNullOrEmpty() && item.name.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_unknown_number),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                showActionsDialog(item.number, item.name, position)
            }
        }
    }

    private val onContactLongPress =
        object : LongClickEventHook<ItemBlockedContact>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
                viewHolder.itemView.findViewById(R.id.consCallLogItemContainer)

            override fun onLongClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ItemBlockedContact>,
                item: ItemBlockedContact
            ): Boolean {
                // Returning true consumes the long press. The popup menu is anchored on the row's
                // number view.
                showOptionsMenu(item.numberView!!, item.number, item.name, position)
                return true
            }
        }

    private val onMoreClick = object : ClickEventHook<ItemBlockedContact>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            viewHolder.itemView.findViewById(R.id.btnMore)

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemBlockedContact>,
            item: ItemBlockedContact
        ) {
            if (item.number.isEmpty() && item.name.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_unknown_number),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                showActionsDialog(item.number, item.name, position)
            }
        }
    }

    private fun showActionsDialog(number: String, name: String, position: Int) {
        try {
            // An ActionDialog that is already showing blocks a second one, for example after fast
            // repeated taps. An IllegalStateException from the fragment transaction is swallowed,
            // and the dialog is then simply not shown.
            if (childFragmentManager.findFragmentByTag(ActionDialog.TAG) != null) return
            val transaction = childFragmentManager.beginTransaction()
            ActionDialog.newInstance(number, name, itemPosition = position)
                .setUpdateContactDetailsListener(this@BlockedFragment)
                .show(transaction, ActionDialog.TAG)
        } catch (ignored: IllegalStateException) {
        }
    }

    private fun showOptionsMenu(
        v: View,
        number: String,
        name: String,
        position: Int
    ) {
        val menu = PopupMenu(requireContext(), v)
        // The listener returns true for the copy, call, block and search ids and false for any
        // other item.
        menu.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.menu_copy -> {
                    // Records the number as the last copied text before putting it on the
                    // clipboard.
                    pref.lastCopiedText = number
                    requireActivity().copy(number)
                }
                R.id.menu_call -> {
                    requireActivity().startCall(number)
                }
                R.id.menu_block -> {
                    blockNumber(number, position)
                }
                R.id.menu_search_in_hello -> {
                    // The extras built for the number and its ISO region are copied onto an
                    // explicit intent for SearchActivity.
                    val intent = SearchActivity.newIntentNumber(
                        number,
                        number.getPhone(requireContext().defaultDeviceCountryCode()).iso
                    )
                    requireActivity().apply {
                        startActivity(Intent(this, SearchActivity::class.java).putExtras(intent))
                    }
                }
                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }
        menu.inflate(R.menu.dial_menu)
        menu.menu.findItem(R.id.menu_copy).title = getString(R.string.text_copy_number, number)
        val menuBlock = menu.menu.findItem(R.id.menu_block)

        // A stored phone and this number match when both are equal after removing spaces, with the
        // number first put in international form. A match relabels the block item to unblock.
        if (blockedNumbers().any() {
                it.phone.replace(" ", "") == number.getPhone(
                    requireContext().defaultDeviceCountryCode()
                ).internationalNumber.replace(" ", "")
            }) {
            menuBlock.title = getString(R.string.unblock_the_number)
        }
        menu.show()
    }

    override fun onPause() {
        super.onPause()
        // Closes the floating menu when the fragment pauses, so it is not left open on return.
        requireActivity().runOnUiThread {
            binding.fabMenu.close(false)
        }
    }

    override fun onSelectContact(phone: String, name: String) {
        // The number is passed in international form. isToConfirm keeps the dialog from changing
        // it.
        requireActivity().supportFragmentManager.let {
            // Unlike the action and contacts dialogs, this one goes on the activity's fragment
            // manager and is shown without a tag check.
            HideNumberDialog.newInstanceBlockNumber(
                isBlockDirectly = true,
                isToConfirm = true,
                number = phone.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber,
                name = name,
                null
            ).setBlockNumberListener(this@BlockedFragment).show(it, "HideNumberDialog")
        }
    }

    private val onActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.run {
                // Only the sync action triggers a reload. Any other action delivered here is
                // ignored.
                if (action == ACTION_SYNC_BLOCKED_CONTACTS) {
                    getBlockedNumbers()
                }
            }
        }
    }

    private fun getBlockedNumbers() {
        // The box is queried again for the emptiness check and again for the loop, so each call
        // reflects the current store.
        val blockedBox = BaseApplication.instance.boxStore.boxFor(BlockedContact::class.java)
        if (blockedBox.all.isEmpty()) {
            // An empty store clears the list and shows the empty layout.
            requireActivity().runOnUiThread {
                fastItemAdapter.clear()
                binding.layoutEmpty.setVisible()
            }
        } else {
            // Queued before the per-contact adds on the same UI thread, so the clear runs before
            // any new row appears.
            requireActivity().runOnUiThread {
                binding.layoutEmpty.setGone()
                fastItemAdapter.clear()
            }
            // Each stored contact becomes one row with its name and phone, added in its own
            // UI-thread runnable in store order.
            blockedBox.all.forEach {
                requireActivity().runOnUiThread {
                    fastItemAdapter.add(
                        ItemBlockedContact().withData(
                            it.name,
                            it.phone
                        ).withBlocked(true)
                    )
                }
            }
        }
    }

    override fun onUnBlockedNumber(position: Int) {
        super.onUnBlockedNumber(position)
        // Removes the row at the reported position. Removing the last row, for example position 0
        // of a one-row list, shows the empty layout.
        fastItemAdapter.remove(position)
        if (fastItemAdapter.isEmpty()) {
            binding.layoutEmpty.setVisible()
        }
    }

    override fun onBlockedNumber(position: Int) {
        super.onBlockedNumber(position)
        // Only an ItemContact at that position is marked blocked and redrawn. Other item types are
        // left unchanged.
        if (fastItemAdapter.getItem(position) is ItemContact) {
            (fastItemAdapter.getItem(position) as ItemContact)
                .withBlocked(true)
                .apply {
                    fastItemAdapter.notifyItemChanged(position)
                }
        }
    }

    override fun refreshContactData() {
        super.refreshContactData()
    }

    /**
     * Registered as a property initializer, so the launcher exists while the fragment is being
     * created, as the activity result API requires.
     */
    private val permReqLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { perms ->
            val permissionDenied = perms.isEmpty() || perms.any { !it.value }
            if (permissionDenied.not()) {
                showContactsDialog()
            } else {
                // On denial, each requested permission key is passed to setShouldShowStatus.
                perms.forEach {
                    requireActivity().setShouldShowStatus(it.key)
                }
            }
        }

    private fun addContactToBlockList() {
        requireActivity().run {
            if (isPermissionsGranted(
                    Manifest.permission.READ_CONTACTS
                )
                    .not()
            ) {
                // Without READ_CONTACTS the permission request starts, and the contacts dialog
                // opens only after every permission in CONTACT_PERMISSION is granted.
                permReqLauncher.launch(CONTACT_PERMISSION)
            } else {
                showContactsDialog()
            }
        }
    }

    private fun showContactsDialog() {
        try {
            // Skips opening when a ContactsDialog is already attached, and ignores an
            // IllegalStateException from the transaction, the same way showActionsDialog does.
            if (childFragmentManager.findFragmentByTag(ContactsDialog.TAG) != null) return
            val transaction = childFragmentManager.beginTransaction()
            ContactsDialog.newInstance()
                .setSelectContactListener(this)
                .show(transaction, ContactsDialog.TAG)
        } catch (ignored: IllegalStateException) {
        }
    }

    private fun blockNumber(number: String, position: Int) {
        // Acts only when the number already matches a stored phone after removing spaces, so "050
        // 123" matches a stored "050123". It then unblocks the stored entry by its id and removes
        // the row. If no match or no stored entry is found, nothing happens.
        if (blockedNumbers().any { it.phone.replace(" ", "") == number.replace(" ", "") }) {
            getBlockedNumber(number)?.let {
                unBlockNumber(
                    it.id,
                    number.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber
                )
                fastItemAdapter.remove(position)
                if (fastItemAdapter.isEmpty()) {
                    binding.layoutEmpty.setVisible()
                }
            }
        }
    }

    override fun onNumberBlocked(position: Int, blocked: Boolean) {
        // The position and blocked flag are not used. Any block result rebuilds the whole list
        // from the store.
        refreshContactData()
        getBlockedNumbers()
    }

    companion object {
        /**
         * Local broadcasts with this action reload the blocked list.
         */
        const val ACTION_SYNC_BLOCKED_CONTACTS = "action_sync_block_number"
    }
}
