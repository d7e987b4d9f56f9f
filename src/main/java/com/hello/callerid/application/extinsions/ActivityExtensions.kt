package com.hello.callerid.application.extinsions

import android.app.Application
import com.hello.callerid.application.helpers.network.NetworkState
import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.ui.items.ItemLoadingProgress
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.search.SearchActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Request codes of the gallery and camera pickers. The screens that start them read their results
 * and permission answers under the same codes.
 */
const val REQUEST_CODE_GALLERY = 100
const val REQUEST_CODE_CAMERA = 101
const val REQUEST_CODE_SCREENING_ROLE = 90

private const val PERMISSIONS_STATUS_PREFS = "permissions_status"
private const val PREF_CAMERA_FILE_PATH = "camera_file_path"

//====================================================================
// Views

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun setVisible(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}

fun setGone(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

fun setInvisible(vararg views: View) {
    views.forEach { it.visibility = View.INVISIBLE }
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Moves the view from side to side for half a second, the hint for a field that needs attention.
 */
fun View.shake() {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        .setDuration(500)
        .start()
}

/**
 * Shrinks the view a little and brings it back to its size.
 */
fun View.reverseScale() {
    ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 0.9f, 1f).setDuration(300).start()
    ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 0.9f, 1f).setDuration(300).start()
}

/**
 * A number shown left-to-right wraps its text so it stays on the start side in right-to-left
 * layouts; any other text takes the full width.
 */
fun TextView.changeWidth(wrapContent: Boolean) {
    layoutParams = layoutParams.apply {
        width = if (wrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
    }
}

fun View.setBackgroundTint(@ColorRes color: Int) {
    backgroundTintList = ContextCompat.getColorStateList(context, color)
}

fun TextView.setTextFromHtml(html: String?) {
    text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun TextView.setTextViewDrawableColor(@ColorRes color: Int) {
    compoundDrawablesRelative.forEach {
        it?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Hides the button while the content scrolls down and shows it again on the way up.
 */
fun NestedScrollView.setFabScrollListener(fab: FloatingActionButton) {
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
        if (scrollY > oldScrollY) fab.hide() else if (scrollY < oldScrollY) fab.show()
    })
}

fun changeTabTitleColor(bottomNavigationView: BottomNavigationView, itemId: Int) {
    val item = bottomNavigationView.menu.findItem(itemId) ?: return
    val title = SpannableString(item.title.toString())
    title.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(bottomNavigationView.context, R.color.yellowColor)),
        0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    item.title = title
}

//====================================================================
// Images

fun ImageView.setImage(url: String?, @DrawableRes placeHolder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeHolder).error(placeHolder).into(this)
}

@JvmName("setImageOf")
fun setImage(imageView: ImageView, url: String?, @DrawableRes placeHolder: Int) {
    imageView.setImage(url, placeHolder)
}

fun ImageView.setCircleImage(url: String?, @DrawableRes placeHolder: Int) {
    Glide.with(this).load(url).placeholder(placeHolder).error(placeHolder).circleCrop().into(this)
}

fun ImageView.setCircleImageFromFile(file: File, @DrawableRes placeHolder: Int) {
    Glide.with(this).load(file).placeholder(placeHolder).error(placeHolder).circleCrop().into(this)
}

/**
 * The avatar shown when a user has no picture, white on the dark theme.
 */
@DrawableRes
fun Context.USER_PLACE_HOLDER(): Int =
    if (isDarkThemeOn()) R.drawable.ic_user_profile_white else R.drawable.ic_user_profile

@JvmName("userPlaceHolderOf")
@DrawableRes
fun USER_PLACE_HOLDER(context: Context): Int = context.USER_PLACE_HOLDER()

fun Context.isDarkThemeOn(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

@JvmName("isDarkThemeOnOf")
fun isDarkThemeOn(context: Context): Boolean = context.isDarkThemeOn()

//====================================================================
// Language, country and phone numbers

/**
 * The language of the device, not of the app: the system resources keep it when the app switches
 * its own locale.
 */
fun getSystemLanguage(): String = Resources.getSystem().configuration.locales[0].language

val systemLanguage: String
    @JvmName("systemLanguageValue") get() = getSystemLanguage()

/**
 * True when the language chosen in the app is written right to left.
 */
fun isAppRtl(activity: Activity): Boolean {
    val language = BaseApplication.instance.pref.getCurrentLanguage(systemLanguage)
    return TextUtils.getLayoutDirectionFromLocale(Locale(language)) == View.LAYOUT_DIRECTION_RTL
}

/**
 * The region the phone is in: the network's country, else the SIM's, else the locale's, in upper
 * case.
 */
fun Context.getCountryRegionFromPhone(): String {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    return telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }?.uppercase()
        ?: telephonyManager?.simCountryIso?.takeIf { it.isNotEmpty() }?.uppercase()
        ?: Locale.getDefault().country.uppercase()
}

@JvmName("getCountryRegionFromPhoneOf")
fun getCountryRegionFromPhone(context: Context): String = context.getCountryRegionFromPhone()

/**
 * The country whose numbering plan local numbers follow: the SIM's country, else the network's,
 * else the locale's, in upper case.
 */
fun Context.defaultDeviceCountryCode(): String {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    return telephonyManager?.simCountryIso?.takeIf { it.isNotEmpty() }?.uppercase()
        ?: telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }?.uppercase()
        ?: Locale.getDefault().country.uppercase()
}

@JvmName("defaultDeviceCountryCodeOf")
fun defaultDeviceCountryCode(context: Context): String = context.defaultDeviceCountryCode()

/**
 * Parses this number with iso as the country of numbers written without their country code. The
 * result carries the country the number belongs to, its calling code, its national number and its
 * international form, for example "01001234567" with "EG" gives EG, 20, 1001234567 and
 * "+20 10 01234567". Text that is no phone number gives an empty number (ShareTextActivity parses
 * any selected text, e-mails too, and then checks the number is not empty).
 */
fun String.getPhone(iso: String): Phone {
    val phoneUtil = PhoneNumberUtil.getInstance()
    val phoneNumber = try {
        phoneUtil.parse(this, iso.uppercase(Locale.ROOT))
    } catch (e: NumberParseException) {
        return Phone(iso.uppercase(Locale.ROOT), "", "", "")
    }
    return Phone(
        phoneUtil.getRegionCodeForNumber(phoneNumber) ?: iso.uppercase(Locale.ROOT),
        phoneNumber.countryCode.toString(),
        phoneUtil.getNationalSignificantNumber(phoneNumber),
        phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    )
}

@JvmName("getPhoneOf")
fun getPhone(number: String, iso: String): Phone = number.getPhone(iso)

/**
 * The ANDROID_ID of the device. A plain function: Context has its own getDeviceId() since API 34,
 * which an extension could not override.
 */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

fun Context.isNetworkConnected(): Boolean = NetworkState(applicationContext as Application).isConnected

@JvmName("isNetworkConnectedOf")
fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()

//====================================================================
// Permissions and the call-screening role

fun Context.isPermissionsGranted(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

@JvmName("isPermissionsGrantedArray")
fun Context.isPermissionsGranted(permissions: Array<String>): Boolean = isPermissionsGranted(*permissions)

@JvmName("isPermissionsGrantedOf")
fun isPermissionsGranted(context: Context, permissions: Array<String>): Boolean =
    context.isPermissionsGranted(*permissions)

@JvmName("isPermissionGrantedOf")
fun isPermissionsGranted(context: Context, permission: String): Boolean =
    context.isPermissionsGranted(permission)

/**
 * Remembers that the permission was asked for, so a refusal without a rationale can later be told
 * apart from a first request.
 */
fun Activity.setShouldShowStatus(permission: String) {
    getSharedPreferences(PERMISSIONS_STATUS_PREFS, Context.MODE_PRIVATE).edit()
        .putBoolean(permission, true).apply()
}

@JvmName("setShouldShowStatusOf")
fun setShouldShowStatus(activity: Activity, permission: String) = activity.setShouldShowStatus(permission)

/**
 * True when the permission was asked for before, is still refused and the system no longer shows
 * a rationale: the user chose "don't ask again" and only the settings can grant it.
 */
fun Activity.neverAskAgainSelected(permission: String): Boolean =
    !isPermissionsGranted(permission) &&
            !shouldShowRequestPermissionRationale(permission) &&
            getSharedPreferences(PERMISSIONS_STATUS_PREFS, Context.MODE_PRIVATE).getBoolean(permission, false)

fun Fragment.neverAskAgainSelected(permission: String): Boolean =
    requireActivity().neverAskAgainSelected(permission)

fun Activity.openSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

fun Context.isAlreadyTheDefaultScreeningApp(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
    val roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
    return roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
}

@JvmName("isAlreadyTheDefaultScreeningAppOf")
fun isAlreadyTheDefaultScreeningApp(context: Context): Boolean = context.isAlreadyTheDefaultScreeningApp()

/**
 * Asks the user to make this app the call-screening app; the answer comes back under request
 * code 90.
 */
fun requestScreeningRole(activity: Activity) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
    val roleManager = activity.getSystemService(Context.ROLE_SERVICE) as RoleManager
    activity.startActivityForResult(
        roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING),
        REQUEST_CODE_SCREENING_ROLE
    )
}

fun changeDefaultCallerIdFromSettings(activity: Activity) {
    activity.startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
}

/**
 * The number of the newest call in the call log, or null when the log is empty.
 */
@SuppressLint("MissingPermission")
fun getLastCallPhoneNumber(context: Context): String? {
    context.contentResolver.query(
        CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls.NUMBER),
        null, null, "${CallLog.Calls.DATE} DESC"
    )?.use { cursor ->
        if (cursor.moveToFirst()) return cursor.getString(0)
    }
    return null
}

//====================================================================
// Intents

/**
 * Calls the number, or opens the dialer with it when calls may not be placed directly. From a
 * service the screen starts in a new task.
 */
fun Context.startCall(number: String, fromService: Boolean = false) {
    val action = if (number.isNotEmpty() && isPermissionsGranted(CALL_PHONE)) Intent.ACTION_CALL else Intent.ACTION_DIAL
    val intent = Intent(action, Uri.fromParts("tel", number, null))
    if (fromService) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun startCall(context: Context, number: String) = context.startCall(number)

fun Context.sendSmsMessage(number: String, fromService: Boolean = false) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null))
    if (fromService) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun sendSmsMessage(context: Context, number: String) = context.sendSmsMessage(number)

/**
 * Opens the contacts app on a new contact filled with the number, in its international form when
 * it parses with iso, the name and the e-mail.
 */
fun Context.addContact(phone: String?, name: String?, iso: String?, email: String?, fromService: Boolean = false) {
    val number = try {
        if (phone.isNullOrEmpty() || iso.isNullOrEmpty()) phone else phone.getPhone(iso).internationalNumber
    } catch (e: Exception) {
        phone
    }
    val intent = Intent(ContactsContract.Intents.Insert.ACTION).apply {
        type = ContactsContract.RawContacts.CONTENT_TYPE
        putExtra(ContactsContract.Intents.Insert.PHONE, number)
        putExtra(ContactsContract.Intents.Insert.NAME, name)
        putExtra(ContactsContract.Intents.Insert.EMAIL, email)
    }
    if (fromService) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

@JvmName("addContactOf")
fun addContact(context: Context, phone: String?, name: String?, iso: String?, email: String?, fromService: Boolean) =
    context.addContact(phone, name, iso, email, fromService)

fun Context.copy(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

@JvmName("copyOf")
fun copy(context: Context, text: String) = context.copy(text)

fun Context.sendEmail(email: String) {
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))
}

fun Context.openUrl(url: String?) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens the app's page in the Play Store app, or in the browser when there is no store app.
 */
fun openStore(context: Context) {
    val flags = if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")).addFlags(flags)
        )
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
                .addFlags(flags)
        )
    }
}

fun Activity.updateApp() = openStore(this)

fun updateApp(context: Context) = openStore(context)

fun shareThaApp(activity: Activity, url: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
    }
    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)))
}

/**
 * Shares the contact's first name and international number as text.
 */
fun Activity.shareContact(contact: ContactSearch) {
    val text = listOfNotNull(contact.names.firstOrNull()?.name, contact.international).joinToString("\n")
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
}

fun showDialogFragment(fragmentManager: FragmentManager, fragment: DialogFragment, tag: String) {
    fragment.show(fragmentManager, tag)
}

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun DialogFragment.hideKeyboard() {
    val view = dialog?.currentFocus ?: view ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * A phone number copied in another app since the last check is offered for search. The text is
 * remembered as the last copied one so each copy is offered once.
 */
fun Activity.checkClipBoardText(pref: PrefsManager) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)
        ?.toString()?.trim() ?: return
    if (text.isEmpty() || text == pref.lastCopiedText) return
    pref.lastCopiedText = text
    val phone = try {
        text.getPhone(defaultDeviceCountryCode())
    } catch (e: Exception) {
        return
    }
    if (phone.code.isEmpty() || !phone.number.validateUsingLinenumber(phone.code)) return
    showLongSnackBarWithAction(
        window.decorView, text, getString(R.string.text_search_for_phone_number)
    ) {
        startActivity(
            Intent(this, SearchActivity::class.java).putExtras(SearchActivity.newIntentNumber(phone.number, phone.iso))
        )
    }
}

/**
 * A signed-in user gets launcher shortcuts to the search and to the dialer; a signed-out user gets
 * none.
 */
fun setShortCuts(activity: Activity, isLogged: Boolean) {
    if (!isLogged) {
        ShortcutManagerCompat.removeAllDynamicShortcuts(activity)
        return
    }
    val search = ShortcutInfoCompat.Builder(activity, "search")
        .setShortLabel(activity.getString(R.string.text_search_for_phone_number))
        .setIntent(Intent(activity, SearchActivity::class.java).setAction(Intent.ACTION_VIEW))
        .build()
    val dialer = ShortcutInfoCompat.Builder(activity, "dialer")
        .setShortLabel(activity.getString(R.string.text_call_log))
        .setIntent(
            Intent(activity, HomeActivity::class.java).setAction(Intent.ACTION_VIEW)
                .putExtra(HomeActivity.BUNDLE_AUTO_SELECT_DIAL, true)
        )
        .build()
    ShortcutManagerCompat.setDynamicShortcuts(activity, listOf(search, dialer))
}

@JvmName("setShortCutsOf")
fun Activity.setShortCuts(isLogged: Boolean) = setShortCuts(this, isLogged)

/**
 * Opens the gallery, first asking for the read permission when checkPermission is set and it is
 * missing; the permission answer and the picked image come back under request code 100.
 */
fun Activity.chooseImageFromGallery(checkPermission: Boolean) {
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else READ_EXTERNAL_STORAGE
    if (checkPermission && !isPermissionsGranted(permission)) {
        requestPermissions(arrayOf(permission), REQUEST_CODE_GALLERY)
        return
    }
    startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_GALLERY)
}

/**
 * Opens the camera on a new file whose path getCameraFilePath returns afterwards, first asking for
 * the camera permission when checkPermission is set and it is missing; both answers come back
 * under request code 101.
 */
fun Activity.takePhotoFromCamera(checkPermission: Boolean) {
    if (checkPermission && !isPermissionsGranted(CAMERA)) {
        requestPermissions(arrayOf(CAMERA), REQUEST_CODE_CAMERA)
        return
    }
    val file = File(getExternalFilesDir(null) ?: cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
    getPreferences(Context.MODE_PRIVATE).edit().putString(PREF_CAMERA_FILE_PATH, file.absolutePath).apply()
    // File URIs are allowed because BaseApplication clears the VM policy.
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
    startActivityForResult(intent, REQUEST_CODE_CAMERA)
}

fun Activity.getCameraFilePath(): String? = getPreferences(Context.MODE_PRIVATE).getString(PREF_CAMERA_FILE_PATH, null)

fun Intent.addClearFlags(): Intent =
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

//====================================================================
// Request bodies

fun String.toRequestBody(): RequestBody = toRequestBody("text/plain".toMediaTypeOrNull())

fun File?.toFileRequestBody(): RequestBody? = this?.asRequestBody(getMimeType(this).toMediaTypeOrNull())

//====================================================================
// Dates and durations

@SuppressLint("SimpleDateFormat")
fun Date.formatToServerDateDefaults(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(this)

/**
 * A duration in seconds as the call screens show it, for example 75 as "01:15".
 */
fun Long.formatSeconds(): String = secondsToMinutes(toInt())

fun formatSeconds(seconds: Long?): String = (seconds ?: 0L).formatSeconds()

fun getDateFromLong(millis: Long): String =
    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(millis))

fun getTimeFromLong(millis: Long): String =
    SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(millis))

/**
 * The share of part in total as a whole percentage, 0 when there is nothing to share.
 */
fun getDayNightPercentage(part: Int, total: Int): Int = if (total == 0) 0 else part * 100 / total

fun getHourFrom(millis: Long): Int =
    Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.HOUR_OF_DAY)

//====================================================================
// Lists

fun Int.inBounds(list: List<*>): Boolean = this in list.indices

@JvmName("inBoundsOf")
fun inBounds(index: Int, list: List<*>): Boolean = index.inBounds(list)

fun LinearLayoutManager.isLastItem(): Boolean = findLastVisibleItemPosition() == itemCount - 1

fun FastAdapter<*>.isEmpty(): Boolean = itemCount == 0

@JvmName("isEmptyOf")
fun isEmpty(fastAdapter: FastAdapter<*>): Boolean = fastAdapter.isEmpty()

fun <Item : GenericItem> FastAdapter<Item>.addFooterAdapter(footerAdapter: ItemAdapter<Item>) {
    addAdapters(listOf(footerAdapter))
}

@JvmName("addFooterAdapterOf")
fun <Item : GenericItem> addFooterAdapter(fastAdapter: FastAdapter<Item>, footerAdapter: ItemAdapter<Item>) =
    fastAdapter.addFooterAdapter(footerAdapter)

@Suppress("UNCHECKED_CAST")
fun <Item : GenericItem> ItemAdapter<Item>.addLoadingItem() {
    add(ItemLoadingProgress() as Item)
}

@JvmName("addLoadingItemOf")
fun <Item : GenericItem> addLoadingItem(itemAdapter: ItemAdapter<Item>) = itemAdapter.addLoadingItem()
