/*
 * Shows a permission screen where the user grants overlay drawing, phone calls, call log and
 * contacts access, then sends them on to verification, intro or home. Each row click starts the
 * matching request. The results come back through onRequestPermissionsResult, onActivityResult
 * (request code 18) and onStart. Each of these re-checks requiredPermissionsGranted and
 * canDrawOverlays before leaving the screen. updateUI copies the current grant state into the
 * switches, and the shared PermissionDialog.PERMISSION_ASKED_FROM_SETTINGS flag decides whether
 * onStart re-checks at all.
 */
package com.hello.callerid.ui.permissions

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.extinsions.isPermissionsGranted
import com.hello.callerid.application.extinsions.setShouldShowStatus
import com.hello.callerid.application.extinsions.canDrawOverlays
import com.hello.callerid.application.extinsions.enableDrawOverlay
import com.hello.callerid.application.extinsions.hasAllPermissionsGranted
import com.hello.callerid.application.extinsions.requestCallLogPermissions
import com.hello.callerid.application.extinsions.requestCallPermissions
import com.hello.callerid.application.extinsions.requestContactPermissions
import com.hello.callerid.application.extinsions.requestForegroundServicePermission
import com.hello.callerid.application.extinsions.requestPhoneCallPermissions
import com.hello.callerid.application.extinsions.requiredPermissionsGranted
import com.hello.callerid.databinding.ActivityPermissionsBinding
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.intro.IntroActivity
import com.hello.callerid.ui.permissions.dialogs.PermissionDialog
import com.hello.callerid.ui.verify.VerifyActivity

class PermissionsActivity : BaseActivity<ActivityPermissionsBinding>(ActivityPermissionsBinding::inflate),
    View.OnClickListener,
    PermissionDialog.PermissionDialogListener {
    companion object {
        private var FIRST_START = true
    }

    /**
     * Sends both buttons and all four rows to the single onClick, which tells them apart by view
     * id.
     */
    private fun setListeners() {
        binding.btnContinue.setOnClickListener(this)
        binding.btnSkipForNow.setOnClickListener(this)
        binding.viewDrawOverApps.setOnClickListener(this)
        binding.viewCall.setOnClickListener(this)
        binding.viewContact.setOnClickListener(this)
        binding.viewCallLog.setOnClickListener(this)
    }

    /**
     * Records that permissions were requested, even when reached by skipping. It then picks the
     * next screen: no token with isStartLogin leads to VerifyActivity, no token otherwise leads to
     * IntroActivity, and a token leads to HomeActivity. The isActive checks stop a second copy of
     * a screen that is already running, and finish runs in every branch, so this screen closes
     * even when nothing new is started.
     */
    private fun startUsingAppAfterGrantPermissions() {
        pref.setPermissionsHasRequested(true)

        val intent: Intent
        if (pref.userToken.isEmpty()) {
            if (pref.isStartLogin) {
                if (!VerifyActivity.isActive) {
                    intent = Intent(this, VerifyActivity::class.java)
                    startActivity(intent)
                }
            } else {
                intent = Intent(this, IntroActivity::class.java)
                startActivity(intent)
            }
        } else {
            if (!HomeActivity.isActive) {
                intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
            }
        }

        finish()
    }

    /**
     * Each switch is checked and disabled when its grant is present, and unchecked and enabled
     * otherwise. Since onClick only requests for an unchecked row, granted rows can no longer
     * trigger a request.
     */
    private fun updateUI() {
        if (canDrawOverlays()) {
            binding.switchDrawOverApps.isChecked = true
            binding.switchDrawOverApps.isEnabled = false
        } else {
            binding.switchDrawOverApps.isChecked = false
            binding.switchDrawOverApps.isEnabled = true
        }

        if (isPermissionsGranted(Manifest.permission.CALL_PHONE)) {
            binding.switchCall.isChecked = true
            binding.switchCall.isEnabled = false
        } else {
            binding.switchCall.isChecked = false
            binding.switchCall.isEnabled = true
        }

        if (isPermissionsGranted(Manifest.permission.READ_CALL_LOG)) {
            binding.switchCallLog.isChecked = true
            binding.switchCallLog.isEnabled = false
        } else {
            binding.switchCallLog.isChecked = false
            binding.switchCallLog.isEnabled = true
        }

        if (isPermissionsGranted(Manifest.permission.READ_CONTACTS)) {
            binding.switchContact.isChecked = true
            binding.switchContact.isEnabled = false
        } else {
            binding.switchContact.isChecked = false
            binding.switchContact.isEnabled = true
        }
    }

    /**
     * On API 23 and above, asks for the foreground-service permission first, then wires the
     * listeners and shows the grant state at launch.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        //Permission for Marshmallow and upper
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestForegroundServicePermission()
        }
        setListeners()
        updateUI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 18 is handled. After a 300 ms delay it either leaves the screen, if
        // every required grant and the overlay are present, or refreshes just the overlay switch;
        // the other switches are not touched here.
        if (requestCode == 18) {
            Handler(Looper.myLooper()!!).postDelayed({
                if (requiredPermissionsGranted() && canDrawOverlays()) {
                    startUsingAppAfterGrantPermissions()
                    return@postDelayed
                }

                if (canDrawOverlays()) {
                    binding.switchDrawOverApps.isChecked = true
                    binding.switchDrawOverApps.isEnabled = false
                } else {
                    binding.switchDrawOverApps.isChecked = false
                    binding.switchDrawOverApps.isEnabled = true
                }
            }, 300)
        }
    }

    override fun onCancelClick() {
        updateUI()
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        when (viewId) {
            binding.btnContinue.id -> {
                //Request to call Permission (Call,readcalllog,... and Draw Over App
                if (requiredPermissionsGranted() && canDrawOverlays() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) startUsingAppAfterGrantPermissions()
                else requestCallPermissions(this)

                pref.setPermissionsHasRequested(true)
            }

            // Skipping moves on without checking any grant.
            binding.btnSkipForNow.id -> {
                startUsingAppAfterGrantPermissions()
            }

            binding.viewDrawOverApps.id -> {
                //Request to Draw Over App
                if (!binding.switchDrawOverApps.isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        enableDrawOverlay()
                    }
                }
            }

            binding.viewCall.id -> {
                //Request to callPhone
                if (!binding.switchCall.isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPhoneCallPermissions(this)
                    }
                }
            }

            binding.viewContact.id -> {
                //Request to read contacts
                if (!binding.switchContact.isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestContactPermissions(this)
                    }
                }
            }

            binding.viewCallLog.id -> {
                //Request to read call log
                if (!binding.switchCallLog.isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestCallLogPermissions(this)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared flag so a later instance's onStart does not re-check on this
        // instance's behalf.
        PermissionDialog.PERMISSION_ASKED_FROM_SETTINGS = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results for request code 90 are ignored here. If any result in the batch is a denial,
        // setShouldShowStatus is called for every permission in the request, granted ones
        // included, and the switches are not refreshed.
        if (requestCode == 90) return
        if (!hasAllPermissionsGranted(grantResults)) {
            permissions.forEach { setShouldShowStatus(it) }
            return
        }
        updateUI()

        // With everything granted, the user moves on. With only the overlay missing, the overlay
        // setting opens on API 23 and above. If required permissions are still missing, neither
        // branch runs and the user stays on this screen.
        if (requiredPermissionsGranted() && canDrawOverlays()) { //Check if required permissions and draw over apps are granted
            startUsingAppAfterGrantPermissions()
        }
        else if (requiredPermissionsGranted() && !canDrawOverlays()) { //Required permissions granted but draw over apps not granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) enableDrawOverlay()
            else startUsingAppAfterGrantPermissions()
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-checks only when the flag says permissions were sought through settings. It then
        // leaves if everything is granted, or refreshes the switches to match whatever changed
        // while away.
        if (!PermissionDialog.PERMISSION_ASKED_FROM_SETTINGS) return
        if (requiredPermissionsGranted() && canDrawOverlays()) startUsingAppAfterGrantPermissions()
        else updateUI()
    }
}
