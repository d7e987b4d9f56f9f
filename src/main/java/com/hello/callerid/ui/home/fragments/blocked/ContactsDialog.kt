/*
 * Shows device contacts in a fully expanded bottom sheet and hands the tapped contact's number and
 * name to a registered listener. onViewCreated loads every contact into contactData only when
 * READ_CONTACTS is granted, then sets up the RecyclerView, then calls getContacts to fill the
 * adapter. The adapter is created once per fragment instance, while the binding exists only
 * between onCreateView and onDestroyView. Callers build it with
 * newInstance().setSelectContactListener(...) before showing it.
 */
package com.hello.callerid.ui.home.fragments.blocked

import android.Manifest.permission.READ_CONTACTS
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.isPermissionsGranted
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.databinding.DialogContactsBinding
import com.hello.callerid.ui.home.fragments.dialer.items.ItemContact
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.tomash.androidcontacts.contactgetter.entity.ContactData
import com.tomash.androidcontacts.contactgetter.main.contactsGetter.ContactsGetterBuilder

class ContactsDialog : BottomSheetDialogFragment() {
    private var _binding: DialogContactsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val fastItemAdapter = FastItemAdapter<ItemContact>()
    /**
     * Stays empty when permission is missing, so getContacts then adds nothing.
     */
    private var contactData: MutableList<ContactData> = mutableListOf()

    private var selectContactListener: SelectContactListener? = null

    companion object {
        val TAG = ContactsDialog::class.java.simpleName
        fun newInstance() = ContactsDialog()
    }


    /**
     * Adds one row per distinct phone number of each contact, checking permission again so the
     * list is hidden rather than left empty.
     */
    private fun getContacts() {
        val hasContactPermission = isPermissionsGranted(requireActivity(), arrayOf(READ_CONTACTS))
        if (!hasContactPermission) {
            binding.rvContacts.setGone()
            return
        }
        contactData.map {
            // Numbers are compared with spaces removed, so "555 1234" and "5551234" become one row
            // that keeps the first spelling for display.
            it.phoneList?.distinctBy { phoneNumber -> phoneNumber.mainData.replace(" ", "") }
                ?.map { phoneNumber ->
                    fastItemAdapter.add(
                        ItemContact().withData(
                            it.contactId,
                            it.compositeName,
                            phoneNumber.mainData
                        )
                    )
                }
        }
    }

    /**
     * Attached to each row's container view rather than the whole item.
     */
    private val onItemClick = object : ClickEventHook<ItemContact>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            viewHolder.itemView.findViewById(R.id.consCallLogItemContainer)

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemContact>,
            item: ItemContact
        ) {
            // Only a row with neither number nor name is refused; the dialog stays open so another
            // row can be picked.
            if (item.number.isNullOrEmpty() && item.name.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_unknown_number),
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // Sends the selection before dismissing; with no listener set, the tap just closes the
            // sheet.
            selectContactListener?.onSelectContact(item.number,item.name)
            dismiss()

        }
    }

    private fun initAdapter() {
        with(binding) {
            rvContacts.apply {
                adapter = fastItemAdapter
                layoutManager = LinearLayoutManager(requireContext())
                setItemViewCacheSize(20)
                setHasFixedSize(true)
                // No animator, so rows added in bulk appear without change animations.
                itemAnimator = null
            }
            // Must be registered before items are bound, which is why initAdapter runs before
            // getContacts.
            fastItemAdapter.addEventHooks(arrayListOf(onItemClick))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ActionBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet's container only exists once the dialog is shown, hence the show listener.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Show the sheet fully expanded, without a collapsed state
        dialog.setOnShowListener { di ->
            val bottomSheetDialog =
                (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

            BottomSheetBehavior.from(bottomSheetDialog)
                .setState(BottomSheetBehavior.STATE_EXPANDED)

            BottomSheetBehavior.from(bottomSheetDialog)
                .skipCollapsed = true

            // Lets the user swipe the sheet down to dismiss it.
            BottomSheetBehavior.from(bottomSheetDialog)
                .isHideable = true
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the parent container; the dialog supplies its own container.
        _binding = DialogContactsBinding.inflate(LayoutInflater.from(context))

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching first lets the RecyclerView drop its observer on the adapter, which outlives
        // this view.
        binding.rvContacts.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isPermissionsGranted(requireActivity(), arrayOf(READ_CONTACTS))) {
            val contactDatas = ContactsGetterBuilder(requireContext())
                .allFields()
                .buildList()
            contactData = contactDatas
        }
        initAdapter()
        getContacts()

        binding.btnBack.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Returns this dialog so it can be chained after newInstance().
     */
    fun setSelectContactListener(selectContactListener: SelectContactListener) =
        apply { this.selectContactListener = selectContactListener }

    interface SelectContactListener {
        fun onSelectContact(number: String,name: String)
    }
}
