/*
 * A bottom sheet that asks for either a name or an email address and hands the trimmed text to a
 * listener. Which mode it uses comes from a boolean argument that newInstance stores. onCreate
 * applies the sheet theme, onCreateDialog makes the sheet open fully expanded, onCreateView
 * inflates the binding, and onViewCreated switches the texts for email mode and wires the buttons.
 * The keyboard's Done action and the submit button share one validation path, and the dialog
 * closes only after input passes it.
 */
package com.hello.callerid.ui.contactDetails.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.isValidEmailAddress
import com.hello.callerid.application.extinsions.shake
import com.hello.callerid.databinding.DialogAddNameEmailBinding

class AddNameOrEmailDialog : BottomSheetDialogFragment() {

     private var _binding: DialogAddNameEmailBinding? = null
     /**
      * Usable only between onCreateView and onDestroyView; outside that window _binding is null
      * and any read throws.
      */
     private val binding get() = _binding!!

     private var addingDataListener: AddingDataListener? = null


     /**
      * Only email mode changes the views; when the argument is false or absent, the layout's own
      * name texts stay.
      */
     private fun getBundleData() {
          val isAddEmail = arguments?.getBoolean(BUNDLE_ADD_EMAIL)
          if (isAddEmail == true) {
               binding.tvTitle.text = getString(R.string.text_add_email)
               binding.tvAddNameOrEmailDesc.text = getString(R.string.title_do_you_know_the_email_desc)
               binding.etNameOrEmail.hint = "email@domain.com"
               binding.etNameOrEmail.inputType =
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
          }
     }

     private fun setKeyboardSearchButtonListener() {
          // Done is turned into a submit click and consumed by returning true; any other action
          // returns false so the keyboard's default handling still runs.
          binding.etNameOrEmail.setOnEditorActionListener { _, actionId, _ ->
               if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.btnSubmit.performClick()
                    return@setOnEditorActionListener true
               }
               false
          }
     }

     private fun setListeners() {
          binding.btnBack.setOnClickListener {
               dismiss()
          }
          binding.btnSubmit.setOnClickListener {
               // Trimming makes whitespace-only input empty, so "   " shakes the field and the
               // sheet stays open.
               val text = binding.etNameOrEmail.text.toString().trim()
               if (text.isEmpty()) {
                    binding.etNameOrEmail.shake()
                    return@setOnClickListener
               }

               // A missing argument yields null, which is not true, so the dialog falls into name
               // mode.
               val isAddEmail = arguments?.getBoolean(BUNDLE_ADD_EMAIL)
               if (isAddEmail==true) {
                    // An invalid address sets an inline error and returns early, so the listener
                    // is not called and the sheet stays open.
                    if (!text.isValidEmailAddress()) {
                         binding.etNameOrEmail.error = getString(R.string.error_invalid_email)
                         return@setOnClickListener
                    }
                    // With no listener set, the ?. call skips the callback but the dismiss below
                    // still runs.
                    addingDataListener?.onAddEmail(text)
               } else {
                    addingDataListener?.onAddName(text)
               }
               dismiss()
          }
          setKeyboardSearchButtonListener()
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
               // When the sheet appears, it is found by the Material container id (the !! throws
               // if that id is absent) and forced to EXPANDED. skipCollapsed makes a downward drag
               // hide it directly instead of stopping at the peek height.
               bottomSheetDialog.setOnShowListener { dialog ->
                    bottomSheetDialog.findViewById<FrameLayout>(
                         R.id.design_bottom_sheet
                    )!!.let {
                         BottomSheetBehavior.from(it).state =
                              BottomSheetBehavior.STATE_EXPANDED
                         BottomSheetBehavior.from(it).skipCollapsed = true
                         BottomSheetBehavior.from(it).isHideable = true
                    }
               }
          }
     }

     override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
     ): View {
          // Inflated with no parent; the dialog attaches the returned root itself.
          _binding = DialogAddNameEmailBinding.inflate(LayoutInflater.from(context))
          return binding.root
     }

     override fun onDestroyView() {
          super.onDestroyView()
          // Dropping the reference here keeps the destroyed view from being held by the fragment.
          _binding = null
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)
          getBundleData()
          setListeners()
     }

     /**
      * Returns this so a caller can chain, e.g. newInstance(true).setAddingDataListener(l) before
      * showing it.
      */
     fun setAddingDataListener(addingDataListener: AddingDataListener):AddNameOrEmailDialog {
          this.addingDataListener = addingDataListener
          return this
     }

     companion object {
          val TAG = "AddNameOrEmailDialog"
          private const val BUNDLE_ADD_EMAIL = "bundle_add_email"
          /**
           * The mode is kept in the arguments Bundle and read back in both getBundleData and the
           * submit handler.
           */
          fun newInstance(isAddEmail: Boolean): AddNameOrEmailDialog {
               return AddNameOrEmailDialog().apply {
                    arguments = Bundle().apply {
                         putBoolean(BUNDLE_ADD_EMAIL, isAddEmail)
                    }
               }
          }
     }

     interface AddingDataListener {
          fun onAddName(name: String)
          fun onAddEmail(email: String)
     }
}
