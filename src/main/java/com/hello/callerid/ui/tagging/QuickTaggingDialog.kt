package com.hello.callerid.ui.tagging

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import com.hello.callerid.application.extinsions.isLastItem
import com.hello.callerid.application.extinsions.isPermissionsGranted
import com.hello.callerid.application.extinsions.inBounds
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.services.StatisticService
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.databinding.DialogQuickTaggingBinding
import com.hello.callerid.ui.home.fragments.dialer.items.ItemContact
import com.hello.callerid.ui.tagging.items.ItemTagging
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.tomash.androidcontacts.contactgetter.entity.ContactData
import com.tomash.androidcontacts.contactgetter.entity.PhoneNumber
import com.tomash.androidcontacts.contactgetter.main.contactsGetter.ContactsGetterBuilder
import org.koin.android.ext.android.inject

class QuickTaggingDialog : BottomSheetDialogFragment() {
    /**
     * Exclusive end index into contactData of the last page loaded.
     */
    var lastIndex: Int = 0
    private var _binding: DialogQuickTaggingBinding? = null
    private var isLoading = false
    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private val fastItemAdapter = FastItemAdapter<ItemTagging>()

    private var contactData = emptyList<ContactData>()

    val pref: PrefsManager by inject()

    private lateinit var linearLayoutManager: LinearLayoutManager
    private var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ActionBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The bottom sheet view exists only once the dialog is shown. The state is applied from
        // the show listener for that reason.
        dialog.setOnShowListener { applyBottomSheetState(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogQuickTaggingBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contactData = if (!requireActivity().isPermissionsGranted(arrayOf(Manifest.permission.READ_CONTACTS))) emptyList()
        else ContactsGetterBuilder(requireActivity().applicationContext)
            .allFields()
            .buildList()
            .filter { it.lastModificationDate > pref.lastModificationDate }.filter {
                !it.phoneList.isNullOrEmpty()
            }.filter {
                !it.compositeName.isNullOrEmpty()
            }.sortedBy { it.compositeName }

        initAdapter()

        getContacts()
        setListeners()
    }

    private fun initAdapter() {
        binding.rvContacts.apply {
            adapter = fastItemAdapter
            linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            setItemViewCacheSize(20)
            setHasFixedSize(true)
            itemAnimator = null
        }

        initOnScrollListener()
    }

    private fun initOnScrollListener() {
        binding.rvContacts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // isLoading keeps repeated scroll events at the list end from requesting the same
                // page more than once.
                if (!isLoading) {
                    if (linearLayoutManager.isLastItem()) {
                        isLoading = true
                        ++currentPage
                        getContacts()
                    }
                }
            }
        })
    }

    // Loads the next page of up to 20 contacts, one item per distinct phone number
    private fun getContacts() {
        if (!requireActivity().isPermissionsGranted(arrayOf(Manifest.permission.READ_CONTACTS))) binding.rvContacts.setGone()
        else try {
            // Page 1 always starts at 0; later pages resume at the end of the previous page. With
            // 45 contacts the pages cover 0–20, 20–40 and 40–45.
            val fromIndex = if (currentPage == 1) 0 else lastIndex

            lastIndex += 20

            if (fromIndex.inBounds(contactData)) {

                if (!lastIndex.inBounds(contactData)) {
                    // Clamp the exclusive end to the list size so subList never runs past the last
                    // contact.
                    lastIndex = contactData.size
                }

                val newList = contactData.subList(fromIndex, lastIndex)

                newList.map { contacts ->
                    contacts.phoneList?.filter { phoneNumber -> !phoneNumber.mainData.isNullOrEmpty() }
                        ?.distinctBy { phoneNum -> phoneNum.mainData?.replace(" ", "") }?.map {
                            try {
                                // Items go into the adapter on the UI thread, one per phone
                                // number.
                                requireActivity().runOnUiThread {
                                    addTaggingItem(contacts, it, this)
                                }
                            } catch (e: Exception) {}
                        }
                }

                // Reached only when a page was read. When no page can be read (no permission, an
                // exception, or fromIndex out of bounds), isLoading stays true and scrolling loads
                // no more pages.
                isLoading = false
            }
        }catch (e: Exception) {
            Log.d("ERROR_TAG", e.toString())
        }
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener {
            saveUploadTimeAndDismiss(this)
        }

        binding.btnContinue.setOnClickListener {
            startStatisticWorkAndDismiss(this)
        }
    }

    companion object {
        val TAG = "QuickTaggingDialog"

        fun newInstance() = QuickTaggingDialog().apply {
            // Back presses and outside touches don't close the dialog. Only the two buttons
            // dismiss it.
            isCancelable = false
        }

        private fun applyBottomSheetState(dialogInterface: DialogInterface) {
            // Throws if the dialog has no design_bottom_sheet view.
            val bottomSheet: FrameLayout = (dialogInterface as BottomSheetDialog).findViewById(
                com.google.android.material.R.id.design_bottom_sheet
            )!!

            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            // When hidden, the sheet skips the collapsed state and goes straight to hidden.
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
        }

        private fun addTaggingItem(
            data: ContactData,
            number: PhoneNumber,
            dialog: QuickTaggingDialog,
        ) {
            val newItem = ItemTagging().withData(
                data.contactId, data.compositeName, number.mainData
            )
            dialog.fastItemAdapter.add(newItem.apply {
                // Every offered number starts out selected.
                isSelected = true
            })
        }

        private fun saveUploadTimeAndDismiss(dialog: QuickTaggingDialog) {

            // Stores the current time in milliseconds as the last upload time before closing.
            dialog.pref.setLastTimeUploaded(System.currentTimeMillis())

            dialog.dismiss()
        }

        private fun startStatisticWorkAndDismiss(dialog: QuickTaggingDialog) {
            val numbers = dialog.fastItemAdapter.adapterItems.filter { it.isSelected }.map { it.number }
            StatisticService.enqueueWork(dialog.requireContext(), Intent().putStringArrayListExtra(StatisticService.BUNDLE_NUMBERS, ArrayList(numbers)))
            dialog.dismiss()
        }
    }

    private val onItemClick = object : ClickEventHook<ItemContact>() {
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemContact>,
            item: ItemContact,
        ) {
            if (item.number.isNullOrEmpty() && item.name.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_unknown_number),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            dismiss()
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById<View>(R.id.consCallLogItemContainer)
        }
    }
}
