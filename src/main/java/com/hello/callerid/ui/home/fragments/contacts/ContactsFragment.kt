/*
 * Shows the device's contacts in a paged list and lets the user call, copy, search, block or
 * favourite each number. onStart calls refreshData to read contacts, favourites and blocked
 * numbers into memory, then getContactsData to reset the list and show the first page. Scrolling
 * to the end calls getContacts for the next 20 contacts. Taps open an ActionDialog, and long
 * presses open a popup menu whose actions change ObjectBox records and then update the row in
 * place. The block dialog and the permission launcher report back through callbacks, which find
 * rows by their adapter position.
 */
package com.hello.callerid.ui.home.fragments.contacts

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.ui.BaseFragment
import com.hello.callerid.application.extinsions.*
import com.hello.callerid.data.BlockedContact
import com.hello.callerid.data.ContactInfo
import com.hello.callerid.data.MyObjectBox
import com.hello.callerid.databinding.FragmentContactsBinding
import com.hello.callerid.ui.hideNumber.HideNumberDialog
import com.hello.callerid.ui.home.fragments.dialer.HomeDialerFragment
import com.hello.callerid.ui.home.fragments.dialer.items.ItemAddContact
import com.hello.callerid.ui.home.fragments.dialer.items.ItemContact
import com.hello.callerid.ui.search.SearchActivity
import com.hello.callerid.ui.search.dialogs.action.ActionDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import com.tomash.androidcontacts.contactgetter.entity.ContactData
import com.tomash.androidcontacts.contactgetter.main.contactsGetter.ContactsGetterBuilder
import io.objectbox.BoxStore

class ContactsFragment : BaseFragment<FragmentContactsBinding>(FragmentContactsBinding::inflate),
    View.OnClickListener, HideNumberDialog.BlockNumberListener,
    ActionDialog.UpdateContactDetailsListener {

    /**
     * Set while a page is being appended so that repeated scroll events do not start overlapping
     * loads; getContacts clears it when it finishes.
     */
    private var isLoading = false
    /**
     * Exclusive end index in contactData of the last page shown; the next page starts here.
     */
    var lastIndex = 0
    private lateinit var linearLayoutManager: LinearLayoutManager


    /**
     * The row and position that were long-pressed when the block dialog opened, kept so
     * onNumberBlocked can update that row later.
     */
    private var selectedItem: IItem<out RecyclerView.ViewHolder>? = null
    private var selectedPosition = 0

    private var blockedContacts: List<BlockedContact> = mutableListOf()
    private var favoriteContacts = mutableListOf<ContactInfo>()
    private var contactData = mutableListOf<ContactData>()
    private val fastItemAdapter = FastItemAdapter<IItem<*>>()
    private var currentPage = 1
    private var fallbackStore: BoxStore? = null

    /**
     * Toggles the block state. If the number's international form, with spaces removed, matches a
     * stored blocked number, that record is unblocked and the row is updated at once. Otherwise
     * the dialog is opened and the row is updated later through onNumberBlocked. The sync event is
     * sent in both cases.
     */
    private fun blockNumber(number: String, name: String, item: IItem<*>, position: Int) {
        if (blockedNumbers().any {
                (it.phone.replace(" ", "")) == (number.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber.replace(" ", ""))
            }) {
            getBlockedNumber(number.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber)?.let { blockedContact ->
                unBlockNumber(blockedContact.id, number.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber)
                if (item is ItemContact) {
                    item.withBlocked(false)
                    fastItemAdapter.notifyItemChanged(position)
                }
            }
        } else {
            // Remembered here because the dialog callback only returns an index, and the update is
            // applied to this saved item.
            selectedItem = item
            selectedPosition = position
            HideNumberDialog.newInstanceBlockNumber(
                true, true,
                number.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber,
                name, null, position
            ).setBlockNumberListener(this)
                .show(requireActivity().supportFragmentManager, "HideNumberDialog")
        }
        BaseApplication.instance.sendEvent("action_sync_block_number")
    }


    /**
     * Resets the list and shows the first page. If READ_CONTACTS is missing, only the permission
     * prompt is shown. contactData must already be filled by refreshData, because an empty list
     * shows the empty state even when permission was granted.
     */
    fun getContactsData() {
        if (requireActivity().isPermissionsGranted(arrayOf(Manifest.permission.READ_CONTACTS))) {
            binding.layoutPermissionRequired.setGone()
            binding.rvContacts.setVisible()
            fastItemAdapter.clear()
            // The add-contact row always sits at position 0, so contact rows start at adapter
            // position 1, and callbacks check the item type before casting.
            fastItemAdapter.add(ItemAddContact())
            if (contactData.isEmpty()) {
                binding.progressLayout.showEmpty(
                    R.drawable.ic_no_result,
                    getString(R.string.text_no_contact),
                    getString(R.string.text_no_contacts_desc)
                )
                return
            }
            binding.progressLayout.showContent()
            isLoading = false
            // Paging state is reset so that getContacts treats this call as page 1 and starts at
            // index 0.
            currentPage = 1
            lastIndex = 0
            getContacts()
        } else {
            binding.rvContacts.setGone()
            binding.layoutPermissionRequired.setVisible()
        }

    }

    @SuppressLint("CheckResult")
    private fun getContacts() {
        try {

            // On page 1 the start is forced to 0 whatever lastIndex holds; later pages continue
            // from the previous end.
            var startAt = if (currentPage == 1) 0 else lastIndex
            // lastIndex is advanced before the bounds checks, so it already holds the end of this
            // page when the slice is taken.
            lastIndex += 20

            if (!startAt.inBounds(contactData)) return

            if (!lastIndex.inBounds(contactData)) {
                lastIndex = contactData.size
            }
            // Each contact adds one ItemContact per distinct phone number, so a contact with two
            // numbers gives two rows.
            contactData.subList(startAt, lastIndex).forEachIndexed { _, contactInfo ->
                val numbers = contactInfo.phoneList
                    ?.filter { !it.mainData.isNullOrEmpty() }?.distinctBy {
                        // Numbers that differ only by spaces, such as "555 1234" and "5551234",
                        // count as one.
                        it.mainData.replace(" ", "")
                    }
                numbers?.forEachIndexed { _, phoneNumber ->
                    val contactItem = ItemContact()
                        .withData(contactInfo.contactId, contactInfo.compositeName, phoneNumber.mainData)
                        .withFavorite(favoriteContacts.any {
                            it.contactId == contactInfo.contactId
                        }).withBlocked(blockedContacts.any {
                            it.phone.replace(
                                " ",
                                ""
                            ) == phoneNumber.mainData.getPhone(
                                requireActivity().defaultDeviceCountryCode()
                            ).internationalNumber.replace(" ", "")
                        })
                    fastItemAdapter.add(contactItem)
                }
            }
            isLoading = false
        } catch (ex: Exception) {
            Log.d("ERROR_TAG", ex.toString())
            isLoading = false
        }
    }


    /**
     * Connects the adapter, layout manager, event hooks and paging listener; bindView calls it
     * before any data is loaded.
     */
    private fun initAdapter() {
        binding.rvContacts.adapter = fastItemAdapter
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvContacts.layoutManager = linearLayoutManager
        // With no item animator, the notifyItemChanged calls used for block and favourite toggles
        // redraw rows without animation.
        binding.rvContacts.itemAnimator = null
        binding.rvContacts.setItemViewCacheSize(20)
        binding.rvContacts.setHasFixedSize(true)
        fastItemAdapter.addEventHooks(arrayListOf(onItemClick, onAddNewContactClick, onContactLongPress))
        initOnScrollListener()
    }

    /**
     * Paging is driven by the scroll position: each scroll that reaches the last item while no
     * load is running asks for the next page.
     */
    private fun initOnScrollListener() {
        binding.rvContacts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // load the next page once the last item is visible
                if (!isLoading && linearLayoutManager.isLastItem()) {
                    isLoading = true
                    currentPage++
                    getContacts()
                }
            }
        })
    }

    override fun bindView(savedInstanceState: Bundle?) {
        initAdapter()
        setListeners()
    }

    /**
     * Reloads the in-memory data that the rows are built from. Contacts without any phone number
     * or display name are left out, and without permission the list is empty. Favourites come from
     * the ContactInfo box and blocked numbers come from blockedNumbers().
     */
    private fun refreshData() {

        contactData = if (requireActivity().isPermissionsGranted(arrayOf(Manifest.permission.READ_CONTACTS))) {
            ContactsGetterBuilder(requireContext()).allFields().buildList()
                .filter { !it.phoneList.isNullOrEmpty() && !it.compositeName.isNullOrEmpty() }
                .toMutableList()
        } else {
            ArrayList()
        }
        favoriteContacts = BaseApplication.instance.boxStore.boxFor(ContactInfo::class.java).all
        blockedContacts = this@ContactsFragment.blockedNumbers()
    }

    private fun setListeners() {
        binding.btnGrant.setOnClickListener(this)
    }

    /**
     * Opens at most one ActionDialog at a time: if one with the same tag is already attached, the
     * call does nothing.
     */
    private fun showActionsDialog(number: String?, name: String?, position: Int) {
        try {
            val existing = childFragmentManager.findFragmentByTag(ActionDialog.TAG)
            if (existing != null) return
            val ft = childFragmentManager.beginTransaction()
            ActionDialog.newInstance(number, name, itemPosition = position).setUpdateContactDetailsListener(this)
                .show(ft, ActionDialog.TAG)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Builds the long-press menu for one number. Each action works on the given item and position,
     * and the menu titles are set to reflect the current favourite and block state before the menu
     * is shown.
     */
    private fun showOptionsMenu(
        v: View,
        contactId: Int,
        contactName: String,
        mobileNumber: String,
        item: IItem<*>,
        position: Int,
        imageUri: Uri?
    ) {
        val popup = PopupMenu(requireContext(), v)
        // If the application's store cannot provide the box, a separate store is built once, kept
        // in fallbackStore for later calls, and closed in onDestroy.
        val favContact = try {
            BaseApplication.instance.boxStore.boxFor(ContactInfo::class.java)
        } catch (ex: Exception) {
            (fallbackStore ?: MyObjectBox.builder().androidContext(requireContext().applicationContext).build()
                .also { fallbackStore = it }).boxFor(ContactInfo::class.java)
        }
        popup.setOnMenuItemClickListener { menuItem ->
            return@setOnMenuItemClickListener when (menuItem?.itemId) {
                R.id.menu_copy -> {
                    pref.lastCopiedText = mobileNumber
                    requireActivity().copy(mobileNumber)
                    true
                }
                R.id.menu_call -> {
                    requireActivity().startCall(mobileNumber)
                    true
                }
                R.id.menu_search_in_hello -> {
                    val bundle = SearchActivity.newIntentNumber(
                        mobileNumber,
                        mobileNumber.getPhone(requireContext().defaultDeviceCountryCode()).iso
                    )

                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            SearchActivity::class.java
                        ).putExtras(bundle)
                    )
                    true
                }
                R.id.menu_block -> {
                    blockNumber(
                        mobileNumber,
                        contactName, item, position
                    )
                    true
                }
                R.id.menu_add_to_favorite -> {
                    // Toggles the favourite. An existing ContactInfo with this contactId is
                    // removed by its ObjectBox id; otherwise a new one is stored, with an empty
                    // photo path when imageUri is null.
                    if (favContact.all.any { it.contactId == contactId }) {
                        val contactInfo = favContact.all.first { it.contactId == contactId }
                        favContact.remove(contactInfo.id)
                        if (item is ItemContact) {
                            item.withFavorite(false)
                            fastItemAdapter.notifyAdapterItemChanged(position)
                        }
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.number_removed_favorites, mobileNumber),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        favContact.put(
                            ContactInfo(
                                contactId = contactId,
                                name = contactName,
                                phone = mobileNumber,
                                photo = imageUri?.path ?: ""
                            )
                        )
                        if (item is ItemContact) {
                            item.withFavorite(true)
                            fastItemAdapter.notifyAdapterItemChanged(position)
                        }
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.number_added_favorites, mobileNumber),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    (parentFragment as HomeDialerFragment).fragment3.getFavorites()
                    true
                }
                else -> false
            }
        }
        popup.inflate(R.menu.contact_menu)

        // show the number and current states in the menu titles
        val item = popup.menu.findItem(R.id.menu_copy)
        // Titles are set after inflate because findItem needs the inflated menu.
        item.title = getString(R.string.text_copy_number, mobileNumber)

        val item2 = popup.menu.findItem(R.id.menu_add_to_favorite)
        // The same contactId check as the click handler decides whether the item reads as "remove"
        // instead of "add".
        if (favContact.all.any { it.contactId == contactId }) {
            item2.title = getString(R.string.btn_remove_favorite)
        }

        val item3 = popup.menu.findItem(R.id.menu_block)
        val internationalNumber =
            mobileNumber.getPhone(requireContext().defaultDeviceCountryCode()).internationalNumber
        // Uses the same space-stripped international comparison as blockNumber, so the title
        // matches the action that will be taken.
        if (blockedNumbers().any {
                (it.phone.replace(" ", "")) == (internationalNumber.replace(" ", ""))
            }) {
            item3.title = getString(R.string.unblock_the_number)
        }


        popup.show()
    }

    private val onItemClick = object : ClickEventHook<ItemContact>() {
        // The click and long-press hooks both attach to the same container view in each contact
        // row.
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consCallLogItemContainer)
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ItemContact>, item: ItemContact) {
            // Only a row with neither number nor name shows the unknown-number message; a row with
            // one of them opens the dialog.
            if (item.number.isNullOrEmpty() && item.name.isNullOrEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.text_unknown_number), Toast.LENGTH_LONG).show()
                return
            }
            showActionsDialog(item.number, item.name, position)
        }
    }
    private val onAddNewContactClick = object : ClickEventHook<ItemAddContact>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consAddNewContact)
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ItemAddContact>, item: ItemAddContact) {
            requireActivity().addContact("", "", "", "")
        }
    }
    private val onContactLongPress = object : LongClickEventHook<ItemContact>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.consCallLogItemContainer)
        }

        // Returning true consumes the long press even when numberView is null and no menu is
        // shown.
        override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<ItemContact>, item: ItemContact): Boolean {
            item.numberView?.let {
                showOptionsMenu(
                    it,
                    item.contactId,
                    item.name,
                    item.number,
                    item,
                    position,
                    null
                )
            }
            return true
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnGrant.id -> {
                permReqLauncher.launch(CONTACT_PERMISSION)
            }
        }
    }



    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            handlePermissions(this, it)
        }

    /**
     * Only the fallback store built in showOptionsMenu is closed here; the application's store is
     * left open.
     */
    override fun onDestroy() {
        fallbackStore?.close()
        fallbackStore = null
        super.onDestroy()
    }

    /**
     * Data is re-read on every start, so changes made in other screens or in system contacts
     * appear when the user returns.
     */
    override fun onStart() {
        super.onStart()
        refreshData()
        getContactsData()
    }

    /**
     * The index is an adapter position; position 0 is the add-contact row, so the type check skips
     * it.
     */
    override fun onBlockedNumber(index: Int) {
        super.onBlockedNumber(index)
        if (fastItemAdapter.getItem(index) is ItemContact) {
            val item = fastItemAdapter.getItem(index) as ItemContact
            item.withBlocked(true)
            fastItemAdapter.notifyItemChanged(index)
        }
    }

    override fun onUnBlockedNumber(index: Int) {
        super.onUnBlockedNumber(index)
        if (fastItemAdapter.getItem(index) is ItemContact) {
            val item = fastItemAdapter.getItem(index) as ItemContact
            item.withBlocked(false)
            fastItemAdapter.notifyItemChanged(index)
        }
    }

    override fun refreshContactData() {
        super.refreshContactData()
    }

    /**
     * Applies the dialog result to the row saved in blockNumber, setting its blocked flag from
     * isClearManually, then clears the saved selection. It does nothing if no contact row was
     * saved.
     */
    override fun onNumberBlocked(index: Int, isClearManually: Boolean) {
        if (selectedItem is ItemContact) {
            (selectedItem as ItemContact).withBlocked(isClearManually)
            fastItemAdapter.notifyItemChanged(selectedPosition)
            selectedItem = null
            selectedPosition = 0
        }
    }

    private fun handlePermissions(fragment: ContactsFragment, permissions: Map<String, Boolean>) {
        // An empty result map counts as not granted, so the list is only reloaded when every
        // requested permission was granted.
        val isAllTrue = permissions.isNotEmpty() && permissions.values.all { it }
        if (isAllTrue) {
            fragment.refreshData()
            fragment.getContactsData()
        } else {
            // Each requested permission key is passed to setShouldShowStatus, whether it was
            // granted or not.
            permissions.forEach {
                fragment.requireActivity().setShouldShowStatus(it.key)
            }
        }
    }
}
