/*
 * Dialog that explains a missing permission and offers two buttons: Settings opens the app
 * settings and records that in a shared companion flag, while Not Now reports to an optional
 * listener. Either click closes the dialog.
 */
package com.hello.callerid.ui.permissions.dialogs

import android.os.Bundle
import android.view.View

import com.hello.callerid.application.base.ui.BaseDialogFragment
import com.hello.callerid.application.extinsions.openSettings
import com.hello.callerid.databinding.DialogPermissionBinding

class PermissionDialog : BaseDialogFragment<DialogPermissionBinding>(DialogPermissionBinding::inflate),
    View.OnClickListener {
    /**
     * Optional and set through setPermissionDialogListener; when it is left null, a Not Now click
     * only closes the dialog.
     */
    private var permissionDialogListener: PermissionDialogListener? = null

    private fun setListener() {
        binding.btnSettings.setOnClickListener(this@PermissionDialog)
        binding.btnNotNow.setOnClickListener(this@PermissionDialog)
    }

    override fun bindView(savedInstanceState: Bundle?) {
        setListener()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnSettings.id -> {
                requireActivity().openSettings()
                // Companion-level flag shared by every instance; this class only ever sets it to
                // true and does not clear it.
                PERMISSION_ASKED_FROM_SETTINGS = true
            }

            binding.btnNotNow.id -> {
                if (permissionDialogListener != null) {
                    permissionDialogListener?.onCancelClick()
                }
            }
        }
        // Runs after both buttons, so the dialog closes once settings are opened or once the
        // listener has been told.
        dismiss()
    }

    /**
     * Returns this, so it can be chained onto newInstance() before the dialog is shown.
     */
    fun setPermissionDialogListener(permissionDialogListener: PermissionDialogListener): PermissionDialog {
        this.permissionDialogListener = permissionDialogListener
        return this
    }

    interface PermissionDialogListener {
        fun onCancelClick()
    }

    companion object {

        var PERMISSION_ASKED_FROM_SETTINGS = false
        val TAG = "PermissionDialog"

        fun newInstance(): PermissionDialog {
            val permissionDialog = PermissionDialog()
            val args = Bundle()
            permissionDialog.arguments = args
            // Not cancelable, so back presses and outside touches leave it open and only the two
            // buttons close it.
            permissionDialog.isCancelable = false
            return permissionDialog
        }
    }
}
