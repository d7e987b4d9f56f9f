/*
 * Groups the app's runtime permissions into named arrays, each paired with a request code, and
 * wraps asking for and checking them. Each request helper first asks neverAskAgainSelected about
 * one or more permissions; when it reports true, PermissionDialog is shown with the caller's
 * listener instead of the system prompt, otherwise requestPermissions is called and the answer
 * reaches the receiver's onRequestPermissionsResult under the matching code, where
 * hasAllPermissionsGranted can judge the grant array. The check helpers treat permissions as
 * granted below API 23, where runtime permissions do not exist.
 */
package com.hello.callerid.application.extinsions

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.FOREGROUND_SERVICE
import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_CONTACTS
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hello.callerid.ui.permissions.dialogs.PermissionDialog

/**
 * Result handlers tell requests apart by these codes, so each must stay distinct from the others.
 */
const val REQUIRED_PERMISSIONS_REQUEST = 106
const val CONTACT_PERMISSION_REQUEST = 15
const val CALL_LOG_PERMISSION_REQUEST = 14
const val LOCATION_PERMISSION_REQUEST = 12
const val PHONE_CALL_PERMISSION_REQUEST = 16
const val REQUEST_ID_OVERLAY_PERMISSIONS = 18

val REQUIRED_PERMISSIONS = arrayOf(
    CALL_PHONE,
    READ_CALL_LOG,
    READ_PHONE_STATE,
    WRITE_CONTACTS,
    READ_CONTACTS
)
val REQUIRED_FOREGROUND_SERVICE = arrayOf(FOREGROUND_SERVICE)
// From Android 11 background location must be asked on its own, after the foreground grant.
val LOCATION_PERMISSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(ACCESS_FINE_LOCATION)
else arrayOf(
    ACCESS_FINE_LOCATION,
    ACCESS_BACKGROUND_LOCATION
)
/**
 * Each group below adds FOREGROUND_SERVICE to the permissions it requests.
 */
val CALL_LOG_PERMISSION = arrayOf(
    READ_CALL_LOG,
    FOREGROUND_SERVICE
)
val CALL_PHONE_PERMISSION = arrayOf(
    CALL_PHONE,
    READ_PHONE_STATE,
    FOREGROUND_SERVICE
)
val CONTACT_PERMISSION = arrayOf(
    WRITE_CONTACTS,
    READ_CONTACTS,
    FOREGROUND_SERVICE
)

/**
 * One permission reported by neverAskAgainSelected is enough to show the dialog, and the loop
 * stops at the first such match; the dialog goes on childFragmentManager, so it belongs to this
 * fragment.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun Fragment.requestCallPermissions(permissionDialogListener: PermissionDialog.PermissionDialogListener) {
    var neverAskAgainSelected = false
    for (permission in REQUIRED_PERMISSIONS) {
        if (neverAskAgainSelected(permission)) {
            neverAskAgainSelected = true
            break
        }
    }
    if (neverAskAgainSelected) {
        val fragment = PermissionDialog.newInstance()
            .setPermissionDialogListener(permissionDialogListener)
        fragment.show(childFragmentManager, PermissionDialog.TAG)
    } else {
        // Called on the Fragment, so the answer goes to this fragment's onRequestPermissionsResult
        // rather than the activity's.
        requestPermissions(REQUIRED_PERMISSIONS, REQUIRED_PERMISSIONS_REQUEST)
    }
}

/**
 * Only READ_CALL_LOG is tested before the dialog is chosen, although the request also includes
 * FOREGROUND_SERVICE.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun FragmentActivity.requestCallLogPermissions(permissionDialogListener: PermissionDialog.PermissionDialogListener) {
    if (neverAskAgainSelected(READ_CALL_LOG)) {
        val fragment = PermissionDialog.newInstance()
            .setPermissionDialogListener(permissionDialogListener)
        fragment.show(supportFragmentManager, PermissionDialog.TAG)
    } else {
        requestPermissions(CALL_LOG_PERMISSION, CALL_LOG_PERMISSION_REQUEST)
    }
}

/**
 * AppCompatActivity extends FragmentActivity, so for a receiver typed as AppCompatActivity Kotlin
 * resolves to this more specific extension at compile time.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun AppCompatActivity.requestCallLogPermissions(permissionDialogListener: PermissionDialog.PermissionDialogListener) {
    if (neverAskAgainSelected(READ_CALL_LOG)) {
        val fragment = PermissionDialog.newInstance()
            .setPermissionDialogListener(permissionDialogListener)
        fragment.show(supportFragmentManager, PermissionDialog.TAG)
    } else {
        requestPermissions(CALL_LOG_PERMISSION, CALL_LOG_PERMISSION_REQUEST)
    }
}

/**
 * Only READ_CONTACTS decides whether the dialog is shown; WRITE_CONTACTS is still asked for in the
 * same request.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun AppCompatActivity.requestContactPermissions(permissionDialogListener: PermissionDialog.PermissionDialogListener) {
    if (neverAskAgainSelected(READ_CONTACTS)) {
        val fragment = PermissionDialog.newInstance()
            .setPermissionDialogListener(permissionDialogListener)
        fragment.show(supportFragmentManager, PermissionDialog.TAG)
    } else {
        requestPermissions(CONTACT_PERMISSION, CONTACT_PERMISSION_REQUEST)
    }
}

/**
 * Only CALL_PHONE decides whether the dialog is shown; READ_PHONE_STATE is still asked for in the
 * same request.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun AppCompatActivity.requestPhoneCallPermissions(permissionDialogListener: PermissionDialog.PermissionDialogListener) {
    if (neverAskAgainSelected(CALL_PHONE)) {
        val fragment = PermissionDialog.newInstance()
            .setPermissionDialogListener(permissionDialogListener)
        fragment.show(supportFragmentManager, PermissionDialog.TAG)
    } else {
        requestPermissions(CALL_PHONE_PERMISSION, PHONE_CALL_PERMISSION_REQUEST)
    }
}

/**
 * Activity counterpart of the Fragment version above; here the dialog uses supportFragmentManager
 * and the answer goes to the activity.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun AppCompatActivity.requestCallPermissions(permissionDialogListener: PermissionDialog.PermissionDialogListener) {
    var neverAskAgainSelected = false
    for (permission in REQUIRED_PERMISSIONS) {
        if (neverAskAgainSelected(permission)) {
            neverAskAgainSelected = true
            break
        }
    }

    if (neverAskAgainSelected) {
        val fragment = PermissionDialog.newInstance()
            .setPermissionDialogListener(permissionDialogListener)
        fragment.show(supportFragmentManager, PermissionDialog.TAG)
    } else {
        requestPermissions(REQUIRED_PERMISSIONS, REQUIRED_PERMISSIONS_REQUEST)
    }
}

@RequiresApi(Build.VERSION_CODES.M)
@JvmName("requestCallPermissionsOf")
fun requestCallPermissions(activity: AppCompatActivity, permissionDialogListener: PermissionDialog.PermissionDialogListener) =
    activity.requestCallPermissions(permissionDialogListener)

/**
 * The answer arrives with request code 90, which is not one of the named constants above, and any
 * IllegalArgumentException from the request is caught and dropped.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun Activity.requestForegroundServicePermission() {
    try {
        ActivityCompat.requestPermissions(this, REQUIRED_FOREGROUND_SERVICE, 90)
    } catch (e: IllegalArgumentException) {
    }
}

/**
 * On Android 11 and later this asks only for fine location, since LOCATION_PERMISSION leaves
 * background location out there.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun AppCompatActivity.requestLocationPermission() {
    requestPermissions(LOCATION_PERMISSION, LOCATION_PERMISSION_REQUEST)
}

/**
 * Called on the DialogFragment, so the answer goes to the dialog's own onRequestPermissionsResult.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun DialogFragment.requestLocationPermission() {
    requestPermissions(LOCATION_PERMISSION, LOCATION_PERMISSION_REQUEST)
}

/**
 * Overlay access is not granted through a runtime prompt; this opens the system settings screen
 * for this package, and the user grants it there, so callers should check canDrawOverlays when
 * REQUEST_ID_OVERLAY_PERMISSIONS comes back in onActivityResult.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun Activity.enableDrawOverlay() {
    Log.d("TestDrawOverApps", "enableDrawOverlay...")
    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
    startActivityForResult(intent, REQUEST_ID_OVERLAY_PERMISSIONS)
}

@RequiresApi(Build.VERSION_CODES.M)
@JvmName("enableDrawOverlayOf")
fun enableDrawOverlay(activity: Activity) = activity.enableDrawOverlay()

/**
 * Below API 23 permissions are granted at install, so true is returned without asking
 * isPermissionsGranted.
 */
fun Context.callLogPermissionsGranted(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        isPermissionsGranted(READ_CALL_LOG)
    } else {
        true
    }
}

/**
 * Only fine location is tested, so this can be true while background location is still denied.
 */
fun Context.locationPermissionsGranted(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        isPermissionsGranted(ACCESS_FINE_LOCATION)
    } else {
        true
    }
}

/**
 * Settings.canDrawOverlays exists only from API 23; below that the answer is always true.
 */
fun Context.canDrawOverlays(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(this) else true
}

@JvmName("canDrawOverlaysOf")
fun canDrawOverlays(context: Context): Boolean = context.canDrawOverlays()

/**
 * From API 23 all four listed permissions must be granted for true; below that it is always true.
 */
fun Context.requiredPermissionsGranted(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        isPermissionsGranted(CALL_PHONE, READ_CALL_LOG, WRITE_CONTACTS, READ_CONTACTS)
    } else {
        true
    }
}

@JvmName("requiredPermissionsGrantedOf")
fun requiredPermissionsGranted(context: Context): Boolean = context.requiredPermissionsGranted()

/**
 * An empty array counts as not granted. An empty array is what arrives when the permission request
 * is cancelled.
 */
fun IntArray.hasAllPermissionsGranted(): Boolean = isNotEmpty() && none { it == PackageManager.PERMISSION_DENIED }

/**
 * For example, grant results {PERMISSION_GRANTED, PERMISSION_DENIED} give false because one denied
 * entry is enough, and {PERMISSION_GRANTED, PERMISSION_GRANTED} give true.
 */
@JvmName("hasAllPermissionsGrantedOf")
fun hasAllPermissionsGranted(grantResults: IntArray): Boolean = grantResults.hasAllPermissionsGranted()
