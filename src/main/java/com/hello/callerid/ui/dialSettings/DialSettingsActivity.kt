/*
 * Settings screen with three toggles. Spam auto-blocking and dialer mode write straight to
 * PrefsManager, while the caller-ID row goes through permission checks before it flips its
 * preference. On Android Q and later, caller ID counts as on only when the preference is set,
 * overlays are allowed and the app is the default call screening app. Below Q, the runtime call
 * permissions take the place of the screening check. updateUI re-reads all three states from these
 * checks.
 */
package com.hello.callerid.ui.dialSettings

import android.os.Build
import android.os.Bundle
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.extinsions.changeDefaultCallerIdFromSettings
import com.hello.callerid.application.extinsions.canDrawOverlays
import com.hello.callerid.application.extinsions.enableDrawOverlay
import com.hello.callerid.application.extinsions.hasAllPermissionsGranted
import com.hello.callerid.application.extinsions.isAlreadyTheDefaultScreeningApp
import com.hello.callerid.application.extinsions.requestCallPermissions
import com.hello.callerid.application.extinsions.requiredPermissionsGranted
import com.hello.callerid.application.extinsions.setShouldShowStatus
import com.hello.callerid.databinding.ActivityDialSettingsBinding
import com.hello.callerid.ui.permissions.dialogs.PermissionDialog

class DialSettingsActivity : BaseActivity<ActivityDialSettingsBinding>(ActivityDialSettingsBinding::inflate),
    PermissionDialog.PermissionDialogListener {
    override fun bindView(savedInstanceState: Bundle?) {
        setListeners()
    }

    /**
     * Returns false as soon as the preference is off, whatever has been granted; otherwise the
     * result also depends on the current system grants.
     */
    private fun isCallerIdEnabled(): Boolean {
        val isEnabled = pref.isCallerIdEnabled
        if (!isEnabled) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return if (canDrawOverlays(this) && isAlreadyTheDefaultScreeningApp(this))
                true
            else
                false
        }
        return if (canDrawOverlays(this) && requiredPermissionsGranted(this))
            true
        else {
            false
        }
    }

    private fun setListeners() {

        binding.switchButtonBlockSpam.setOnCheckedChangeListener { view, isChecked ->
            pref.isAutoBlockSpam = isChecked
        }

        binding.switchButtonDialer.setOnCheckedChangeListener { view, isChecked ->
            pref.isOpenAppInDialerMode = isChecked
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // Taps on the caller-ID row go through switchCallerId rather than toggling the switch
        // directly.
        binding.viewSwitchCallerId.setOnClickListener {
            switchCallerId()
        }
    }

    /**
     * If everything is granted, it toggles the preference. If overlays are allowed, it asks for
     * the missing screening role (Q and later) or the call permissions (below Q) and stops. It
     * falls through to enableDrawOverlay only when overlay permission is missing, so each tap
     * requests at most one missing grant.
     */
    private fun switchCallerId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (canDrawOverlays(this) && isAlreadyTheDefaultScreeningApp(this)) {
                pref.isCallerIdEnabled = !pref.isCallerIdEnabled
                updateUI()
                return
            } else {
                if (canDrawOverlays(this)) {
                    if (!isAlreadyTheDefaultScreeningApp(this)) {
                        changeDefaultCallerIdFromSettings(this)
                    }
                    return
                }
            }
        } else {
            if (canDrawOverlays(this) && requiredPermissionsGranted(this)) {
                pref.isCallerIdEnabled = !pref.isCallerIdEnabled
                updateUI()
                return
            } else {
                if (canDrawOverlays(this)) {
                    if (!requiredPermissionsGranted(this)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestCallPermissions(this, this)
                        }
                    }
                    return
                }
            }
        }
        // Reached only when drawing over other apps is not allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            enableDrawOverlay(this)
        }
    }

    private fun updateUI() {
        binding.switchButtonBlockSpam.isChecked = pref.isAutoBlockSpam
        binding.switchButtonDialer.isChecked = pref.isOpenAppInDialerMode
        binding.switchButtonCallerId.isChecked = isCallerIdEnabled()
    }

    /**
     * On a denial, each requested permission is passed to setShouldShowStatus, and both updateUI
     * and the super call are skipped. Only a full grant refreshes the switches.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (!grantResults.hasAllPermissionsGranted()) {
            permissions.forEach {
                setShouldShowStatus(this, it)
            }
        } else {
            updateUI()
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Runs each time the screen returns, so changes made in the system settings screens opened by
     * switchCallerId show up in the switches.
     */
    override fun onStart() {
        super.onStart()
        updateUI()
    }

    override fun onCancelClick() {

    }
}
