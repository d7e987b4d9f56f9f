/*
 * A bottom sheet listing languages read from a raw JSON resource; tapping a row reports that
 * language's ISO code to a listener and closes the sheet. onViewCreated calls initAdapter, which
 * attaches a FastItemAdapter, fills it with one ItemLanguage per parsed entity and registers a
 * click hook. onCreateDialog forces the sheet to open fully expanded when shown. The listener sits
 * in a field set through a chaining setter, and the adapter is created with the fragment rather
 * than with its view.
 */
package com.hello.callerid.ui.contactDetails.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.getLanguages
import com.hello.callerid.application.extinsions.readJSON
import com.hello.callerid.databinding.DialogTranslateBinding
import com.hello.callerid.ui.languages.items.ItemLanguage
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

class TranslateDialog : BottomSheetDialogFragment() {
     private var _binding: DialogTranslateBinding? = null
     private val binding get() = _binding!!
     private val fastItemAdapter = FastItemAdapter<ItemLanguage>()
     /**
      * Event hook bound to each row; it forwards the tapped item's ISO code and then dismisses.
      */
     private val onItemClick = object : ClickEventHook<ItemLanguage>() {

          override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
               // Only the view returned here receives clicks, so a tap must land on
               // consLanguageItem to reach onClick.
               return viewHolder.itemView.findViewById(R.id.consLanguageItem)
          }

          override fun onClick(
               v: View,
               position: Int,
               fastAdapter: FastAdapter<ItemLanguage>,
               item: ItemLanguage
          ) {
               // Falls back to "en" when the item has no language or the language has no ISO code.
               selectLanguageListener?.onSelectLanguage(item.language?.langIso?:"en")
               dismiss()
          }

     }

     private fun initAdapter() {
          binding.rvLanguages.apply {
               adapter = fastItemAdapter
               layoutManager = LinearLayoutManager(requireContext())
          }
          // If reading the resource, parsing it, or its entity list yields null, the let block is
          // skipped and the list stays empty with no error shown. map is used only for its side
          // effect of adding each entity in order.
          requireActivity().readJSON(R.raw.languages)?.getLanguages()?.languageEntities?.let { list ->
               list.map { fastItemAdapter.add(ItemLanguage().withData(it)) }
          }
          fastItemAdapter.addEventHooks(arrayListOf(onItemClick))
     }

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          setStyle(
               DialogFragment.STYLE_NORMAL,
               R.style.ActionBottomSheetDialogTheme
          )
     }

     override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
          return super.onCreateDialog(savedInstanceState).apply {
               val bottomSheetDialog = this as BottomSheetDialog
               // Same setup as the name/email sheet: on show it finds the Material container (the
               // !! throws if it is missing), expands it, and lets a drag hide it without
               // collapsing first.
               bottomSheetDialog.setOnShowListener { _ ->
                         run {
                              bottomSheetDialog.findViewById<FrameLayout>(
                                   R.id
                                        .design_bottom_sheet
                              )!!.let {
                                   BottomSheetBehavior.from(it).state =
                                        BottomSheetBehavior.STATE_EXPANDED
                                   BottomSheetBehavior.from(it).skipCollapsed = true
                                   BottomSheetBehavior.from(it).isHideable = true
                              }
                         }
               }
          }
     }

     override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
     ): View {
          _binding = DialogTranslateBinding.inflate(LayoutInflater.from(context))
          return binding.root
     }

     override fun onDestroyView() {
          // Detaching the adapter before the view goes away unhooks the RecyclerView from the
          // adapter field, which lives as long as the fragment.
          binding.rvLanguages.adapter = null
          super.onDestroyView()
          _binding = null
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)
          initAdapter()
          binding.btnBack.setOnClickListener {
               dismiss()
          }
     }

     /**
      * When null, a tap still dismisses the sheet but the selection goes nowhere.
      */
     private var selectLanguageListener: SelectLanguageListener? = null

     /**
      * Returns this so the listener can be set in the same expression as newInstance().
      */
     fun setSelectLanguageListener(selectLanguageListener: SelectLanguageListener):TranslateDialog {
          this.selectLanguageListener = selectLanguageListener
          return this
     }


     companion object {
          val TAG = "TranslateDialog"
          fun newInstance(): TranslateDialog {
               return TranslateDialog()
          }

     }

     /**
      * Receives the ISO code of the tapped language, or "en" when the item has none.
      */
     interface SelectLanguageListener{
          fun onSelectLanguage(iso:String)
     }
}
