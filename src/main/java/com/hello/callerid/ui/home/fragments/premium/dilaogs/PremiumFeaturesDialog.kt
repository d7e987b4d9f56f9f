/*
 * Shows the premium features layout as a bottom sheet that opens fully expanded and closes with
 * its back button. The view binding exists only between onCreateView and onDestroyView.
 */
package com.hello.callerid.ui.home.fragments.premium.dilaogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hello.callerid.R
import com.hello.callerid.databinding.DialogPremiumFeaturesBinding

class PremiumFeaturesDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws if used outside
     * that span.
     */
    private var _binding: DialogPremiumFeaturesBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before onCreateDialog runs, so the dialog uses this theme.
        setStyle(STYLE_NORMAL, R.style.ActionBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs when the dialog is shown, once the sheet container with the design_bottom_sheet id
        // can be found. skipCollapsed makes a dismissing drag go straight to hidden without
        // stopping at the collapsed height.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        // Inflated from the fragment's context without the container, and returned as the
        // fragment's view.
        _binding = DialogPremiumFeaturesBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissing here removes the fragment, which leads to onDestroyView clearing the binding.
        binding.btnBack.setOnClickListener {
            this.dismiss()
        }
    }

    companion object {
        val TAG = "PremiumFeaturesDialog"

        /**
         * Returns a new dialog with no arguments set.
         */
        fun newInstance() = PremiumFeaturesDialog()
    }
}
