/*
 * Shows a bottom sheet that lists the strings passed to newInstance and reports which one the user
 * taps. The list and title travel in the fragment arguments. onViewCreated wires the cancel
 * button, attaches the adapter and its click hook, then reads the arguments and fills the adapter
 * with one ItemType per string. A tap on a row's lnType view passes that string and its position
 * to the listener from setDialogTypesListener, then closes the sheet. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.hello.callerid.application.base.ui.alert.types

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hello.callerid.R
import com.hello.callerid.databinding.DialogSelectTypeBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItemAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

class TypesDialog : BottomSheetDialogFragment() {
    private var _binding: DialogSelectTypeBinding? = null
    /**
     * Throws if used outside that window, so anything touching views must run after onCreateView
     * and before onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Kept only in this field and not in the arguments, so a fragment the system recreates has no
     * listener and reports no taps.
     */
    private var dialogTypesListener: DialogTypesListener? = null
    private val fastItemAdapter: FastItemAdapter<ItemType> = FastItemAdapter()
    private var typesList = arrayListOf<String>()
    private var title: String = ""

    interface DialogTypesListener {
        fun onTypeClick(type: String, position: Int)
    }

    companion object {
        val TAG: String = TypesDialog::class.java.simpleName
        private const val BUNDLE_TYPES_LIST = "bundle_types_list"
        private const val BUNDLE_TITLE = "bundle_title"

        /**
         * Putting the list and title in the arguments lets them be read again when the fragment is
         * recreated.
         */
        fun newInstance(
            typesList: ArrayList<String>,
            title: String
        ): TypesDialog {
            val fragment = TypesDialog()
            val args = Bundle()
            args.putStringArrayList(BUNDLE_TYPES_LIST, typesList)
            args.putString(BUNDLE_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    private fun getBundleData() {
        val bundle = arguments
        bundle?.let {
            title = bundle.getString(BUNDLE_TITLE) ?: ""
            binding.tvTitle.text = title
            // Expects the list key that newInstance sets; if the arguments lack it, this cast
            // throws.
            typesList = bundle.getStringArrayList(BUNDLE_TYPES_LIST) as ArrayList<String>
            val item = mutableListOf<IItemAdapter<ItemType, ItemType>>()
            for (chat in typesList) {
                // Rows are added in list order, so the position reported on a tap equals the
                // string's index in the passed list. For example, with "A", "B" and "C", tapping
                // "C" reports position 2.
                item.add(fastItemAdapter.add(ItemType().withData(chat)))
            }
        }
    }

    private fun initAdapter() {
        binding.rvTypes.adapter = fastItemAdapter
        binding.rvTypes.layoutManager = LinearLayoutManager(requireContext())
        setAdapterListeners()
    }

    private fun setAdapterListeners() {
        fastItemAdapter.addEventHook(onItemClick)
    }

    private val onItemClick = object : ClickEventHook<ItemType>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            // Only taps on the lnType view inside a row reach onClick.
            return viewHolder.itemView.findViewById(R.id.lnType)
        }

        override fun onClick(
            view: View,
            position: Int,
            fastAdapter: FastAdapter<ItemType>,
            item: ItemType
        ) {
            dialogTypesListener?.onTypeClick(item._type, position)
            // The listener is notified before dismissing, so it runs while the dialog still
            // exists.
            dismiss()
        }
    }

    private fun setListeners() {
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.ActionBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSelectTypeBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        initAdapter()
        // Runs after initAdapter, so the items go into an adapter that is already attached to the
        // RecyclerView.
        getBundleData()
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so detaching it here keeps the old RecyclerView
        // from staying referenced after the binding is dropped.
        binding.rvTypes.adapter = null
        super.onDestroyView()
        _binding = null
    }

    fun setDialogTypesListener(dialogTypesListener: DialogTypesListener): TypesDialog {
        this.dialogTypesListener = dialogTypesListener
        return this
    }
}
