/*
 * Shows the favourite contacts stored in the ObjectBox ContactInfo box as a RecyclerView list and
 * handles the actions on each row. getFavorites rebuilds the list from the box on every onStart. A
 * tap opens an ActionDialog. A long press opens a popup menu to copy, call, search, block or
 * unblock, or remove the contact from favourites. Blocking goes through HideNumberDialog, which
 * reports back through onNumberBlocked using the row saved in selectedItem and selectedPosition.
 * Block changes made from ActionDialog arrive through onBlockedNumber and onUnBlockedNumber, which
 * treat their id as an adapter position.
 */
package com.hello.callerid.ui.home.fragments.favorites

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.ui.BaseFragment
import com.hello.callerid.application.extinsions.copy
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.startCall
import com.hello.callerid.data.ContactInfo
import com.hello.callerid.databinding.FragmentFavoritesBinding
import com.hello.callerid.ui.hideNumber.HideNumberDialog
import com.hello.callerid.ui.home.fragments.dialer.HomeDialerFragment
import com.hello.callerid.ui.home.fragments.dialer.items.ItemContact
import com.hello.callerid.ui.search.SearchActivity
import com.hello.callerid.ui.search.dialogs.action.ActionDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook

class FavoritesFragment : BaseFragment<FragmentFavoritesBinding>(FragmentFavoritesBinding::inflate),
    HideNumberDialog.BlockNumberListener, ActionDialog.UpdateContactDetailsListener {

    private val fastItemAdapter = FastItemAdapter<ItemContact>()
    override fun bindView(bundle: Bundle?) {
        initAdapter()
    }

    /**
     * The event hooks are registered here rather than in the property initialisers, so both hook
     * objects exist before the adapter uses them. With itemAnimator set to null, notifyItemChanged
     * redraws a row at once, with no change animation.
     */
    private fun initAdapter() = binding.rvContacts.apply {
        adapter = fastItemAdapter
        layoutManager = LinearLayoutManager(requireContext())
        itemAnimator = null
        setItemViewCacheSize(20)
        setHasFixedSize(true)
        fastItemAdapter.addEventHooks(arrayListOf(onItemClick, onContactLongPress))
    }

    private val onItemClick = object : ClickEventHook<ItemContact>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consCallLogItemContainer)
        }

        // The hook is bound to consCallLogItemContainer, so only taps on that container reach this
        // method. A row with neither a number nor a name gets a toast instead of the dialog.
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemContact>, item: ItemContact
        ) {
            if (item.number.isNullOrEmpty() && item.name.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(), getString(R.string.text_unknown_number),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            showActionsDialog(item.number, item.name, position)
        }

    }


    private val onContactLongPress = object : LongClickEventHook<ItemContact>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consCallLogItemContainer)
        }

        // The popup is anchored to the row's numberView, and nothing opens if that view is null.
        // Returning true marks the long press as handled in either case.
        override fun onLongClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemContact>, item: ItemContact
        ): Boolean {
            item.numberView?.let {
                openOptionsMenu(
                    this@FavoritesFragment,
                    it, item.contactId, item.name, item.number, item, position
                )
            }
            return true
        }

    }

    companion object {
        /**
         * Lets the hook object call the private showOptionsMenu. The `!!` throws on a null view,
         * but the only caller passes a view that is already non-null. The uri argument is always
         * null here.
         */
        internal fun openOptionsMenu(
            fragment: FavoritesFragment,
            it: View?,
            contactId: Int,
            name: String,
            number: String,
            item: ItemContact,
            position: Int
        ) {
            fragment.showOptionsMenu(
                it!!, contactId, name, number, item,
                position, null
            )
        }
    }

    /**
     * The tag lookup stops a second ActionDialog from stacking on top of one that is already
     * showing. The IllegalStateException that a fragment transaction throws after state has been
     * saved is swallowed, so the tap simply does nothing.
     */
    private fun showActionsDialog(number: String, name: String?, position: Int) {
        try {
            val transaction = childFragmentManager
            if (transaction.findFragmentByTag(ActionDialog.TAG) != null)
                return
            val t = childFragmentManager.beginTransaction()
            val lstDialog = ActionDialog
                .newInstance(number, name, false, position)
                .setUpdateContactDetailsListener(this)
            lstDialog.show(t, ActionDialog.TAG)
        } catch (_: java.lang.IllegalStateException) {
        }
    }

    /**
     * This is the row waiting for a HideNumberDialog result. blockNumber sets it, and
     * onNumberBlocked reads it and then clears it.
     */
    private var selectedItem: ItemContact? = null
    private var selectedPosition: Int = 0

    private fun showOptionsMenu(
        v: View,
        contactId: Int,
        name: String,
        number: String,
        item: ItemContact,
        position: Int,
        uri: Uri?
    ) {
        // The favourites box is fetched once and used both by the menu listener and by the title
        // checks below. The listener returns true for the handled items and false for any other
        // id.
        val popup = PopupMenu(requireContext(), v)
        val contactBox = BaseApplication.instance.boxStore.boxFor(ContactInfo::class.java)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem?.itemId) {
                R.id.menu_copy -> {
                    pref.lastCopiedText = number
                    copy(requireActivity(), number)
                }

                R.id.menu_call -> startCall(requireActivity(), number)
                R.id.menu_block -> {
                    blockNumber(number, name, item, position)
                }

                // Builds the search request from the number and the ISO region that getPhone
                // resolves against the device country code. Its extras are then copied into an
                // explicit Intent for SearchActivity.
                R.id.menu_search_in_hello -> {
                    val i = SearchActivity.newIntentNumber(
                        number,
                        getPhone(number, defaultDeviceCountryCode(requireContext())).iso
                    )
                    val activity = requireActivity()
                    activity.startActivity(
                        Intent(activity, SearchActivity::class.java).putExtras(i)
                    )
                }

                // This entry only removes a contact. The stored record is found by contactId but
                // deleted by its own box id. The row at position is removed from the adapter, and
                // the empty layout appears when the last row goes.
                R.id.menu_add_to_favorite -> {
                    val list = contactBox.all
                    if (list.any { it.contactId == contactId }) {

                        val contactInfo = contactBox.all.first { it.contactId == contactId }
                        contactBox.remove(contactInfo.id)
                        fastItemAdapter.remove(position)

                        if (fastItemAdapter.itemCount == 0) {
                            binding.layoutEmpty.setVisible()
                        }
                    }
                    // The cast requires this fragment to be a child of HomeDialerFragment and
                    // throws otherwise. Reloading fragment2's contacts keeps that list in step
                    // with the change to favourites.
                    val fragment2 =
                        (this@FavoritesFragment.parentFragment as HomeDialerFragment).fragment2
                    fragment2.getContactsData()

                    Toast.makeText(
                        requireContext(),
                        getString(R.string.number_removed_favorites, number),
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }

        popup.inflate(R.menu.contact_menu)
        // The titles are set after inflating. The favourite item reads "remove" when contactId is
        // already in the box. The block item reads "unblock" when a blocked entry matches the
        // number.
        popup.menu.findItem(R.id.menu_copy).title = getString(R.string.text_copy_number, number)
        val itemAddOrRemove: MenuItem = popup.menu.findItem(R.id.menu_add_to_favorite)
        if (contactBox.all.any { it.contactId == contactId }) {
            itemAddOrRemove.title = getString(R.string.btn_remove_favorite)
        }
        val itemBlock: MenuItem = popup.menu.findItem(R.id.menu_block)
        if (blockedNumbers()
                .any {
                    // Spaces are stripped from both sides before comparing. For example, a stored
                    // "+1 555 0100" and an international form "+1 5550100" both become "+15550100"
                    // and match.
                    it.phone.replace(" ", "") == getPhone(
                        number,
                        defaultDeviceCountryCode(requireContext())
                    ).internationalNumber.replace(
                        " ", ""
                    )
                }
        ) {
            itemBlock.title = getString(R.string.unblock_the_number)
        }
        popup.show()
    }

    /**
     * Called from onStart, so the list is rebuilt each time the fragment becomes visible again. An
     * empty box clears the adapter, shows the empty layout and returns early. Otherwise the
     * adapter is cleared and refilled with one ItemContact per stored ContactInfo, in box order.
     */
    fun getFavorites() {
        val contactBox = BaseApplication.instance.boxStore.boxFor(ContactInfo::class.java)

        if (contactBox.all.isEmpty()) {
            fastItemAdapter.clear()
            binding.layoutEmpty.setVisible()
            return
        } else {
            binding.layoutEmpty.setGone()
        }
        fastItemAdapter.clear()
        contactBox.all.map {
            fastItemAdapter.add(
                ItemContact().withData(it.contactId, it.name, it.phone)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        getFavorites()
    }

    /**
     * Acts as a toggle. If the number is already blocked, it is unblocked by its stored record id
     * at once, and the row is redrawn. If it is not blocked, the row is remembered and
     * HideNumberDialog is shown, and the row only changes when onNumberBlocked is called. The sync
     * event is sent in both branches, even before the dialog has a result.
     */
    private fun blockNumber(phone: String, name: String, item: ItemContact, position: Int) {
        val blockedNumbers = blockedNumbers()
        val internationalNumber = getPhone(phone, defaultDeviceCountryCode(requireContext())).internationalNumber
        if (blockedNumbers.any {
                it.phone.replace(
                    " ",
                    ""
                ) == internationalNumber.replace(" ", "")
            }
        ) {
            getBlockedNumber(internationalNumber)?.let {
                unBlockNumber(
                    it.id,
                    getPhone(
                        phone,
                        defaultDeviceCountryCode(requireContext())
                    ).internationalNumber
                )
                item.withBlocked(false)
                fastItemAdapter.notifyItemChanged(position)
            }
        } else {
            selectedItem = item
            selectedPosition = position
            val fragmentManager = requireActivity().supportFragmentManager
            HideNumberDialog.newInstanceBlockNumber(
                true,
                true,
                getPhone(
                    phone,
                    defaultDeviceCountryCode(requireContext())
                ).internationalNumber,
                name,
                null
            ).setBlockNumberListener(this)
                .show(fragmentManager, "HideNumberDialog")
        }

        BaseApplication.instance.sendEvent("action_sync_block_number")
    }

    /**
     * The id is used as an adapter position. The row is updated only when the adapter holds an
     * item at that index.
     */
    override fun onBlockedNumber(id: Int) {
        super<ActionDialog.UpdateContactDetailsListener>.onBlockedNumber(id)
        if (fastItemAdapter.getItem(id) != null) {
            val selectedItem = fastItemAdapter.getItem(id) as ItemContact
            selectedItem.withBlocked(true)
            fastItemAdapter.notifyItemChanged(id)
        }
    }

    /**
     * Mirrors onBlockedNumber: the id is treated as a position, and the item there is marked as
     * unblocked if one exists.
     */
    override fun onUnBlockedNumber(id: Int) {
        super<ActionDialog.UpdateContactDetailsListener>.onUnBlockedNumber(id)
        if (fastItemAdapter.getItem(id) != null) {
            val selectedItem = fastItemAdapter.getItem(id) as ItemContact
            selectedItem.withBlocked(false)
            fastItemAdapter.notifyItemChanged(id)
        }
    }

    override fun refreshContactData() {
        super<ActionDialog.UpdateContactDetailsListener>.refreshContactData()
    }

    /**
     * The position argument is ignored in favour of the saved selectedPosition. Resetting the
     * fields to null and 0 means a later callback with no pending row changes nothing.
     */
    override fun onNumberBlocked(position: Int, blocked: Boolean) {
        if (selectedItem != null) {
            (selectedItem as ItemContact).withBlocked(blocked)
            fastItemAdapter.notifyItemChanged(selectedPosition)
            selectedItem = null
            selectedPosition = 0
        }
    }
}
