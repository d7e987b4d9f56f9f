/*
 * Shows a caller-ID overlay window while the service runs in the foreground. startService passes
 * the numbers in extras. onStartCommand stores them and then, on the main thread, inflates and
 * adds the window. It looks the number up first in the device contacts and then through the
 * encrypted search API. The result is drawn into the view fields that initWindowViews binds. Each
 * action tap, a swipe, or having no network ends in stopSelf, and onDestroy removes the window and
 * clears pending subscriptions.
 */
package com.hello.callerid.application.services.call

import android.Manifest
import android.annotation.SuppressLint
import android.app.IntentService
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.addClearFlags
import com.hello.callerid.application.extinsions.addContact
import com.hello.callerid.application.extinsions.canDrawOverlays
import com.hello.callerid.application.extinsions.firstTwo
import com.hello.callerid.application.extinsions.getCountryRegionFromPhone
import com.hello.callerid.application.extinsions.getDeviceId
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.systemLanguage
import com.hello.callerid.application.extinsions.isNetworkConnected
import com.hello.callerid.application.extinsions.isPermissionsGranted
import com.hello.callerid.application.extinsions.sendSmsMessage
import com.hello.callerid.application.extinsions.setCircleImage
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.startCall
import com.hello.callerid.application.helpers.BlockNumberHelper
import com.hello.callerid.application.helpers.WhatsAppUtils
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.helpers.network.NetworkState
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.application.helpers.ui.SwipeDismissTouchListener
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.api.NoConnectivityException
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.data.remote.models.response.Model
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity
import com.hello.callerid.ui.contactDetailsWithoutData.ContactDetailsWithoutDataActivity
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.search.SearchActivity
import com.hello.callerid.ui.splash.SplashActivity
import com.tomash.androidcontacts.contactgetter.main.contactsGetter.ContactsGetterBuilder

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

import retrofit2.HttpException

/**
 * onStartCommand is overridden without calling super, so IntentService never passes intents to its
 * worker thread and onHandleIntent never sees them. All work runs on the main thread through
 * showWindowCallerId.
 */
class CallerIdService : IntentService("CallerIdService"), View.OnClickListener {

    /**
     * Fetched in showWindowCallerId; onDestroy uses it to remove the window, and stays silent if
     * no window was added.
     */
    private var windowManager: WindowManager? = null
    private var mDisplay: Display? = null
    private var inflater: LayoutInflater? = null
    /**
     * Chosen once per instance: TYPE_APPLICATION_OVERLAY from API 26 (O) on, and the older
     * TYPE_PHONE below it.
     */
    @Suppress("DEPRECATION")
    private val layoutFlags =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            WindowManager.LayoutParams.TYPE_PHONE
    /**
     * The window spans the full width and wraps its height. It is not focusable, so keys and input
     * outside it still reach the app underneath. The lock-screen flag lets it be shown over the
     * keyguard, and the translucent format lets rounded or transparent parts of the layout show
     * through.
     */
    @Suppress("DEPRECATION")
    private var params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        layoutFlags,
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            WindowManager.LayoutParams.FLAG_FULLSCREEN or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )
    /**
     * The single overlay root currently attached to the window manager, or null if none has been
     * added yet. A new start removes it before adding a replacement, so windows never stack.
     */
    private var layoutView: View? = null
    /**
     * The number that is displayed and searched, and used for blocking, WhatsApp and saving when
     * there is no server contact. An empty string means the extra was missing.
     */
    private var phoneNumber: String = ""
    /**
     * Dialled or texted when no server contact was found, for example after a local-contacts
     * match.
     */
    private var originalPhone: String = ""
    /**
     * Passed to getPhone for normalization and sent as iso_code in the search request.
     */
    private var countryCode: String = ""
    /**
     * Set only from a successful online search. It stays null after a local-contacts match, a
     * failure or no network, and onClick then falls back to the raw numbers.
     */
    private var contact: ContactSearch? = null

    /**
     * These lateinit views are bound by initWindowViews. Anything that touches them before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var tvErrorMessage: AppCompatTextView
    private lateinit var tvPhoneNumber: AppCompatTextView
    private lateinit var tvName: AppCompatTextView
    private lateinit var tvNames: AppCompatTextView
    private lateinit var tvUser: AppCompatTextView
    private lateinit var tvSpamAction: AppCompatTextView
    private lateinit var tvCall: AppCompatTextView
    private lateinit var tvMessage: AppCompatTextView
    private lateinit var tvSave: AppCompatTextView
    private lateinit var tvWhatsApp: AppCompatTextView
    private lateinit var tvLogo: AppCompatTextView

    private lateinit var ivUserImage: AppCompatImageView
    private lateinit var ivLogo: AppCompatImageView
    private lateinit var ivCall: AppCompatImageView
    private lateinit var ivMessage: AppCompatImageView
    private lateinit var ivWhatsApp: AppCompatImageView
    private lateinit var ivSave: AppCompatImageView
    private lateinit var ivSpam: AppCompatImageView
    private lateinit var ivBack: AppCompatImageButton

    private lateinit var consContainer: ConstraintLayout
    private lateinit var consContact: ConstraintLayout
    private lateinit var lnContactDetails: LinearLayoutCompat
    private lateinit var lnCall: LinearLayoutCompat
    private lateinit var lnBlock: LinearLayoutCompat
    private lateinit var lnLogo: LinearLayoutCompat
    private lateinit var callerIdRoot: LinearLayoutCompat
    private lateinit var lnSpam: LinearLayoutCompat
    private lateinit var lnMessage: LinearLayoutCompat
    private lateinit var lnWhatsApp: LinearLayoutCompat
    private lateinit var lnSave: LinearLayoutCompat
    private lateinit var lnSearch: LinearLayoutCompat

    private val serviceApi: ServicesApi by inject()
    val compositeDisposable: CompositeDisposable by inject()
    val schedulerProvider: SchedulerProvider by inject()
    val pref: PrefsManager by inject()

    /**
     * IS_RUNNING mirrors the service lifecycle: true from onCreate until onDestroy. Other code can
     * check it without binding.
     */
    companion object {
        const val CALLER_ID_TAG = "CallerIDTag"
        const val RESPONSE_CODE_NUMBER_IS_HIDDEN = 422
        const val RESPONSE_CODE_NOT_ENOUGH_POINTS = 403
        private const val BUNDLE_ORIGINAL_PHONE = "bundle_original_phone"
        private const val BUNDLE_PHONE_NUMBER = "bundle_phone_number"
        private const val BUNDLE_COUNTRY_CODE = "bundle_country_code"
        private const val NOTIFICATION_REQUEST_CODE = 20
        var IS_RUNNING = false

        // Does nothing when the app may not draw overlays, so no service starts and no
        // notification appears. startForegroundService is used because the service always calls
        // startForeground from onCreate, which newer Android requires soon after such a start.
        fun startService(
            context: Context, originalPhone: String,
            phoneNumber: String, countryCode: String
        ) {
            if (context.canDrawOverlays()) {
                val intent = Intent(context, CallerIdService::class.java)
                intent.putExtra(BUNDLE_ORIGINAL_PHONE, originalPhone)
                intent.putExtra(BUNDLE_PHONE_NUMBER, phoneNumber)
                intent.putExtra(BUNDLE_COUNTRY_CODE, countryCode)
                ContextCompat.startForegroundService(context, intent)
            }
        }
    }

    /**
     * startForeground must run here, before any work, to meet the foreground-service deadline that
     * follows startForegroundService.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d(CALLER_ID_TAG, "onCreate")
        IS_RUNNING = true
        createNotification()
    }

    /**
     * Clearing the disposables drops any in-flight search, so its callbacks cannot write into
     * views whose window is being removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        IS_RUNNING = false
        compositeDisposable.clear()
        layoutView?.run { windowManager?.removeView(this) }
    }

    override fun onHandleIntent(intent: Intent?) {
        Log.d(CALLER_ID_TAG, "onHandleIntent")
    }

    /**
     * A null intent keeps the previous numbers and still redraws the window. START_NOT_STICKY
     * means the system does not recreate the service after a kill, so a call is never shown again
     * from stale state.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(CALLER_ID_TAG, "onStartCommand")
        intent?.run { getBundleIntent(this) }
        showWindowCallerId()
        return Service.START_NOT_STICKY
    }

    /**
     * The notification id doubles as NOTIFICATION_REQUEST_CODE. The empty vibration pattern, null
     * sound and alert-once settings keep the persistent notification silent on repeated starts.
     */
    private fun createNotification() {

        val notifyBuilder =
            NotificationCompat.Builder(this, "hello_caller_id_notification")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.text_caller_id_desc))
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setShowWhen(false)
                .setVibrate(longArrayOf())
                .setSound(null)
                .setOnlyAlertOnce(true)
        startForeground(
            NOTIFICATION_REQUEST_CODE,
            notifyBuilder.build()
        )
    }

    /**
     * Missing extras become empty strings through orEmpty, so the later getPhone and UI calls
     * never receive null.
     */
    private fun getBundleIntent(intent: Intent) {
        phoneNumber = intent.getStringExtra(BUNDLE_PHONE_NUMBER).orEmpty()
        originalPhone = intent.getStringExtra(BUNDLE_ORIGINAL_PHONE).orEmpty()
        countryCode = intent.getStringExtra(BUNDLE_COUNTRY_CODE).orEmpty()
        Log.d(CALLER_ID_TAG, "phoneNumber: $phoneNumber, countryCode: $countryCode")
    }

    /**
     * Every lookup is cast with a non-null `as`. If an id is absent from either the Arabic or the
     * default layout, the cast throws, so both layouts must contain all these ids.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    private fun initWindowViews() {

        tvErrorMessage = layoutView?.findViewById<View>(R.id.tvMessageError) as AppCompatTextView
        tvPhoneNumber = layoutView?.findViewById<View>(R.id.tvPhoneNumber) as AppCompatTextView
        tvName = layoutView?.findViewById<View>(R.id.tvName) as AppCompatTextView
        tvNames = layoutView?.findViewById<View>(R.id.tvNames) as AppCompatTextView
        tvUser = layoutView?.findViewById<View>(R.id.tvUser) as AppCompatTextView
        tvSpamAction = layoutView?.findViewById<View>(R.id.tvSpamAction) as AppCompatTextView
        tvCall = layoutView?.findViewById<View>(R.id.tvCall) as AppCompatTextView
        tvMessage = layoutView?.findViewById<View>(R.id.tvMessage) as AppCompatTextView
        tvSave = layoutView?.findViewById<View>(R.id.tvSave) as AppCompatTextView
        tvWhatsApp = layoutView?.findViewById<View>(R.id.tvWhatsApp) as AppCompatTextView
        tvLogo = layoutView?.findViewById<View>(R.id.tvLogo) as AppCompatTextView

        ivUserImage = layoutView?.findViewById<View>(R.id.ivUserImage) as AppCompatImageView
        ivLogo = layoutView?.findViewById<View>(R.id.ivLogo) as AppCompatImageView
        ivCall = layoutView?.findViewById<View>(R.id.ivCall) as AppCompatImageView
        ivMessage = layoutView?.findViewById<View>(R.id.ivMessage) as AppCompatImageView
        ivWhatsApp = layoutView?.findViewById<View>(R.id.ivWhatsApp) as AppCompatImageView
        ivSave = layoutView?.findViewById<View>(R.id.ivContact) as AppCompatImageView
        ivSpam = layoutView?.findViewById<View>(R.id.ivSpam) as AppCompatImageView
        ivBack = layoutView?.findViewById<View>(R.id.ivBack) as AppCompatImageButton

        consContainer = layoutView?.findViewById<View>(R.id.consContainer) as ConstraintLayout
        consContact = layoutView?.findViewById<View>(R.id.consContact) as ConstraintLayout
        lnContactDetails = layoutView?.findViewById<View>(R.id.lnContent) as LinearLayoutCompat
        lnCall = layoutView?.findViewById<View>(R.id.lnCall) as LinearLayoutCompat
        lnBlock = layoutView?.findViewById<View>(R.id.lnBlock) as LinearLayoutCompat
        lnLogo = layoutView?.findViewById<View>(R.id.lnLogo) as LinearLayoutCompat
        callerIdRoot = layoutView?.findViewById<View>(R.id.callerIdRoot) as LinearLayoutCompat
        lnSpam = layoutView?.findViewById<View>(R.id.lnSpam) as LinearLayoutCompat
        lnMessage = layoutView?.findViewById<View>(R.id.lnMessage) as LinearLayoutCompat
        lnWhatsApp = layoutView?.findViewById<View>(R.id.lnWhatsApp) as LinearLayoutCompat
        lnSave = layoutView?.findViewById<View>(R.id.lnSave) as LinearLayoutCompat
        lnSearch = layoutView?.findViewById<View>(R.id.lnSearch) as LinearLayoutCompat

        // The WhatsApp action is hidden only when neither the regular nor the business app is
        // installed.
        val whatsAppInstalled = WhatsAppUtils.whatsAppInstalledOrNot(this)
        if (!whatsAppInstalled && !WhatsAppUtils.whatsApp4bInstalledOrNot(this)) setGone(lnWhatsApp)

        // Setting the view as selected is what lets a marquee-ellipsized TextView scroll its text.
        tvNames.isSelected = true
    }

    /**
     * All taps route to onClick, which dispatches on the view id.
     */
    private fun setListeners() {
        ivBack.setOnClickListener(this)
        lnCall.setOnClickListener(this)
        lnBlock.setOnClickListener(this)
        lnSpam.setOnClickListener(this)
        lnMessage.setOnClickListener(this)
        lnWhatsApp.setOnClickListener(this)
        lnSave.setOnClickListener(this)
        lnSearch.setOnClickListener(this)
        lnContactDetails.setOnClickListener(this)
        ivUserImage.setOnClickListener(this)
        tvName.setOnClickListener(this)
        lnLogo.setOnClickListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setSwipeWindowListener() {

        // A swipe hides the root at once and then stops the service; onDestroy then removes the
        // window itself.
        val touchListener = SwipeDismissTouchListener(
            callerIdRoot, "",
            object : SwipeDismissTouchListener.DismissCallbacks {
                override fun canDismiss(token: Any?): Boolean = true

                override fun onDismiss(view: View?, token: Any?) {
                    setGone(callerIdRoot)
                    stopSelf()
                }
            }
        )
        callerIdRoot.setOnTouchListener(touchListener)
    }

    /**
     * The work is posted to the main executor. The fields used inside the block are read when it
     * runs, after getBundleIntent has already stored the new numbers.
     */
    private fun showWindowCallerId() {
        Log.d(CALLER_ID_TAG, "showWindowCallerId")
        val mExecutor = ContextCompat.getMainExecutor(this)
        mExecutor.execute {
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            mDisplay = windowManager?.defaultDisplay
            inflater = LayoutInflater.from(this)

            // Removing the old view first means a second call while the service is alive replaces
            // the overlay instead of adding another.
            layoutView?.run { windowManager?.removeView(this) }
            // The Arabic layout is picked when the stored app language, defaulting to the system
            // language, equals "ar".
            layoutView =
                if (BaseApplication.getInstance().pref.getCurrentLanguage(systemLanguage)
                        .equals("ar")
                ) {
                    inflater?.inflate(R.layout.window_caller_id_ar, null)
                } else {
                    inflater?.inflate(R.layout.window_caller_id, null)
                }
            // The order matters here. The view must be inflated and attached before
            // initWindowViews binds its children, and listeners and text need those bindings.
            windowManager?.addView(layoutView, params)
            Log.d(CALLER_ID_TAG, "window added!!")
            initWindowViews()
            setSwipeWindowListener()
            setListeners()

            tvPhoneNumber.text = phoneNumber

            searchForNumber()
        }
    }

    /**
     * A local match wins and returns early, so no network request is made and contact stays null.
     * Otherwise the number is searched online, or the service stops if there is no connection.
     */
    private fun searchForNumber() {

        Log.d(CALLER_ID_TAG, "originalPhone: $originalPhone")

        // Local contacts are checked first; otherwise the number is looked up online.
        try {
            // Without contacts permission, or if reading throws SecurityException, the code
            // silently goes on to the online search.
            if (isPermissionsGranted(this, Manifest.permission.READ_CONTACTS)) {
                val contactsList = ContactsGetterBuilder(this).allFields().buildList()

                // Contacts lacking a name or any phone are skipped. The first contact with a phone
                // equal to the incoming number is taken, with both sides normalized by getPhone
                // with the same countryCode.
                val result = contactsList.filter { !it.phoneList.isNullOrEmpty() && !it.compositeName.isNullOrEmpty() }.firstOrNull {
                    Toast(this)
                    it.phoneList.any { compositePhone ->
                        compositePhone?.mainData?.getPhone(countryCode)?.internationalNumber == phoneNumber.getPhone(countryCode).internationalNumber
                    }
                }
                // On a local match, Save is hidden because the number is already stored, and
                // Search is offered instead.
                result?.let {
                    setGone(lnSave)
                    setVisible(lnSearch)
                    it.phoneList.find { compositePhone ->
                        compositePhone?.mainData?.getPhone(countryCode)?.internationalNumber == phoneNumber.getPhone(countryCode).internationalNumber
                    }?.let { phone ->
                        showContactDetailsFromLocalContacts(it.compositeName, phone.mainData)
                    }
                    return
                }
            }
        } catch (securityException: SecurityException) {
        }

        // With no connection the service stops straight away and the overlay is removed without
        // any result.
        if (!isNetworkConnected(this)) {
            stopSelf()
            return
        }

        // Before the response arrives, Save is shown and Search hidden, since the number is not a
        // known local contact.
        showLoading()
        setVisible(lnSave)
        setGone(lnSearch)

        // Only the first page of up to 10 results is requested, and only the first item is used.
        val disposable = serviceApi
            .searchByNumber(
                AES256Cipher.encryptRequest(mutableMapOf(
                    "iso_code" to countryCode,
                    "contact" to phoneNumber,
                    "page" to 1,
                    "length" to 10
                ))
            )
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { response ->
                    if (response.data.contacts.data.isNotEmpty()) {
                        contact = response.data.contacts.data.first()
                        // This condition is true when names is null or non-empty. For example,
                        // null names lead to showContactDetails, while an empty list leads to the
                        // unknown state.
                        if (contact?.names?.isEmpty() != true) {
                            showContactDetails()
                        } else {
                            showNoResultFound()
                        }
                    } else {
                        showNoResultFound()
                    }
                },
                { error -> handleSearchApiError(error) }
            )
        // The subscription is tracked so onDestroy can cancel it if the window closes first.
        compositeDisposable.add(disposable)
    }

    /**
     * Shows a placeholder avatar and a localized searching label until the response or error
     * replaces them.
     */
    private fun showLoading() {
        tvUser.text = "?"
        tvName.text = if (BaseApplication.getInstance().pref.getCurrentLanguage(systemLanguage).equals("ar")) "بحث…" else getString(R.string.text_searching)
    }

    /**
     * Paths: an HTTP 403 with both code and msg shows the points message; a 422 shows unknown; any
     * other HTTP error shows the server msg or a network fallback. Null bodies make Gson return
     * null, and the resulting NullPointerException is caught and shown generically. The 403 and
     * 422 returns also skip the analytics event at the end.
     */
    private fun handleSearchApiError(e: Throwable?) {

        val errorMessage = "لا يوجد اتصال بالإنترنت. تأكد من تشغيل واي فاي أو بيانات الجوال ، ثم حاول مرة أخري"
        try {
            if (e is HttpException) {
                val body = e.response()?.errorBody()
                val gson = Gson()
                val error = gson.fromJson(body?.string(), Model::class.java)
                error.code?.run {
                    error.msg?.run {
                        // The 403 check sits inside the msg block, so a 403 without msg falls
                        // through to the generic error display.
                        if (error.code == RESPONSE_CODE_NOT_ENOUGH_POINTS) {
                            val msg = if (BaseApplication.getInstance().pref.getCurrentLanguage(systemLanguage).equals("ar")) "لقد استهلكت جميع نقاط البحث الخاصة بك ، فأنت بحاجة إلى الترقية إلى الإصدار المميز للحصول على نقاط بحث غير محدودة."
                            else getString(R.string.text_consumed_search_points)
                            showHaveNoEnoughPointsToSearch(msg)
                            return
                        }
                    }
                    if (error.code == RESPONSE_CODE_NUMBER_IS_HIDDEN) {
                        showNoResultFound()
                        return
                    }
                }
                error.msg?.let { showError(it) } ?: showError(
                    if (BaseApplication.getInstance().pref.getCurrentLanguage(systemLanguage).equals("ar")) "لا يوجد اتصال بالإنترنت. تأكد من تشغيل واي فاي أو بيانات الجوال ، ثم حاول مرة أخري"
                    else getString(R.string.text_no_network_found)
                )
            } else if (e is JsonSyntaxException) {
                showError(
                    e.message ?:
                    if (BaseApplication.getInstance().pref.getCurrentLanguage(systemLanguage).equals("ar")) "لا يوجد اتصال بالإنترنت. تأكد من تشغيل واي فاي أو بيانات الجوال ، ثم حاول مرة أخري"
                    else getString(R.string.text_no_network_found)
                )
            } else {
                showError(
                    if (BaseApplication.getInstance().pref.getCurrentLanguage(systemLanguage).equals("ar")) errorMessage
                    else getString(R.string.text_no_network_found)
                )
            }
        } catch (e: NullPointerException) {
            showError(
                if (BaseApplication.getInstance().pref.getCurrentLanguage(systemLanguage).equals("ar")) errorMessage
                else getString(R.string.text_no_network_found)
            )
        } catch (e: JsonSyntaxException) {
            showError(
                if (BaseApplication.getInstance().pref.getCurrentLanguage(systemLanguage).equals("ar")) errorMessage
                else getString(R.string.text_no_network_found)
            )
        }

        // Reached by every error except the handled 403 and 422 cases.
        e?.run { sendBlockNetworkEvent(this) }
    }

    /**
     * An exact English no-internet message is swapped for the localized resource, and any other
     * text is shown as-is. The click listener is cleared so a points-upgrade handler from an
     * earlier error cannot fire.
     */
    private fun showError(message: String) {
        showNoResultFound()
        setVisible(tvErrorMessage)
        tvErrorMessage.text =
            if (message == "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again") getString(R.string.text_no_network_found) else message
        tvErrorMessage.setOnClickListener(null)
    }

    private fun showNoResultFound() {
        tvUser.text = "?"
        tvName.text = if (BaseApplication.getInstance().pref.getCurrentLanguage(systemLanguage)
                .equals("ar")
        ) "غير معروف" else getString(R.string.text_unknown)
    }

    /**
     * Tapping the message either signals the visible HomeActivity through an "action_offer" event
     * or launches HomeActivity with an offer intent. Both then close the overlay.
     */
    private fun showHaveNoEnoughPointsToSearch(message: String) {
        showNoResultFound()
        setVisible(tvErrorMessage)
        tvErrorMessage.text = message
        tvErrorMessage.setOnClickListener {
            if (HomeActivity.isShown) {
                BaseApplication.getInstance().sendEvent("action_offer")
            } else {
                val intent = HomeActivity.newIntent(true)
                startActivity(Intent(this, HomeActivity::class.java).putExtras(intent).addClearFlags())
            }
            stopSelf()
        }
    }

    /**
     * The displayed number is replaced with the stored contact's own phone text, and the
     * extra-names line is hidden.
     */
    private fun showContactDetailsFromLocalContacts(
        compositeName: String,
        phoneNumber: String
    ) {
        tvPhoneNumber.text = phoneNumber
        tvName.text = compositeName
        tvUser.text = compositeName.firstTwo()
        setGone(tvNames)
    }

    /**
     * Extra names are shown in full to premium users and as a locked count to others. For example,
     * namesCount 4 shows "3" more. If userData is null, neither premium check matches and the line
     * is hidden.
     */
    private fun showContactDetails() {
        contact?.run {

            tvUser.text = getUserName().firstTwo()
            tvName.text = getUserName()
            val isVerified = this.user?.businessStatus == "accepted"
            if (BaseApplication.getInstance().pref.userData?.isUserPremium() == true
                && names.size > 1
            ) {
                val names = ArrayList<String>()
                // Newlines are replaced so multi-line names fit in the single marquee line.
                this.names.distinct().forEach { name -> names.add(name.name.replace("\n", " ")) }
                tvNames.text = names.joinToString(", ")
                setVisible(tvNames)
            } else if (BaseApplication.getInstance().pref.userData?.isUserPremium() == false
                && (namesCount ?: 0) > 1
            ) {
                tvNames.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_locker_2, 0, 0, 0
                )
                tvNames.text = getString(R.string.text_more_tags, ((namesCount ?: 0) - 1).toString())
                setVisible(tvNames)
            } else {
                setGone(tvNames)
            }

            // Spam styling takes precedence, so a spam contact never gets the verified badge even
            // if its business status is accepted.
            if (this.isSpam == 1) {
                updateSpamUi()
            } else if (isVerified) {
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_verified, 0
                )
            } else {
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

            Log.d("TestImage", "userImage: ${user?.imageUrl}")
            // A non-empty image URL replaces the initials; an empty or missing URL keeps the
            // two-letter initials in tvUser.
            user?.imageUrl?.run {
                if (this.isNotEmpty()) {
                    ivUserImage.setCircleImage(
                        user?.imageUrl,
                        if (isSpam == 1) R.drawable.ic_user_spam_white else R.drawable.ic_user_profile_white
                    )
                    tvUser.text = ""
                }
            }
        }
    }

    /**
     * Recolors text, the logo and the action buttons with one fixed color and the spam_color tint.
     * Nothing here resets these colors, which last until a new window is inflated.
     */
    private fun updateSpamUi() {
        ivLogo.setColorFilter(Color.parseColor("#B10501"))
        tvCall.setTextColor(Color.parseColor("#B10501"))
        tvLogo.setTextColor(Color.parseColor("#B10501"))
        tvLogo.setShadowLayer(1.0f, 1.0f, 1.0f, Color.parseColor("#B10501"))
        tvMessage.setTextColor(Color.parseColor("#B10501"))
        tvWhatsApp.setTextColor(Color.parseColor("#B10501"))
        tvSave.setTextColor(Color.parseColor("#B10501"))
        tvUser.setTextColor(Color.parseColor("#B10501"))
        tvSpamAction.setTextColor(Color.parseColor("#B10501"))

        consContact.backgroundTintList = ContextCompat.getColorStateList(this, R.color.spam_color)
        ivCall.backgroundTintList = ContextCompat.getColorStateList(this, R.color.spam_color)
        ivMessage.backgroundTintList = ContextCompat.getColorStateList(this, R.color.spam_color)
        ivWhatsApp.backgroundTintList = ContextCompat.getColorStateList(this, R.color.spam_color)
        ivSave.backgroundTintList = ContextCompat.getColorStateList(this, R.color.spam_color)
        ivSpam.backgroundTintList = ContextCompat.getColorStateList(this, R.color.spam_color)
    }

    /**
     * Handled taps fall through to the stopSelf at the end, which closes the overlay. The
     * contact-details tap with a null contact, the logo tap while HomeActivity is active and
     * unknown ids return early and leave the window open.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ivBack.id -> {
                // The window is closed by stopSelf() below.
            }

            lnSearch.id -> {
                val intent = SearchActivity.newIntentNumber(phoneNumber, countryCode)
                startActivity(Intent(this, SearchActivity::class.java).putExtras(intent).addClearFlags())
            }

            // The details screen is chosen by whether names is empty. A null contact returns
            // without starting anything or closing the window.
            tvName.id, ivUserImage.id, lnContactDetails.id -> {
                contact?.run {
                    if (names?.isEmpty() == true) {
                        val intent =
                            ContactDetailsWithoutDataActivity.newIntent(this, true)
                        startActivity(
                            Intent(this@CallerIdService, ContactDetailsWithoutDataActivity::class.java)
                                .putExtras(intent).addClearFlags()
                        )
                    } else {
                        val intent = ContactDetailsActivity.newIntent(this, true)
                        startActivity(
                            Intent(this@CallerIdService, ContactDetailsActivity::class.java)
                                .putExtras(intent).addClearFlags()
                        )
                    }
                } ?: return
            }

            // A contact with a null international number starts no call, but the window still
            // closes.
            lnCall.id -> {
                val contact = contact
                if (contact == null) {
                    startCall(originalPhone, true)
                } else {
                    contact.international?.let { startCall(it, true) }
                }
            }

            // Below API 24 (N) the tap only closes the window.
            lnBlock.id -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    BlockNumberHelper(this).putNumber(phoneNumber)
                }
            }

            // The id-based report is used when a server contact exists; otherwise the raw number
            // is reported.
            lnSpam.id -> {
                contact?.run {
                    reportAsSpam(id)
                } ?: run {
                    reportAsSpam(phoneNumber)
                }
            }

            lnMessage.id -> {
                val contact = contact
                if (contact == null) {
                    sendSmsMessage(originalPhone, true)
                } else {
                    contact.international?.let { sendSmsMessage(it, true) }
                }
            }

            lnWhatsApp.id -> {
                val contact = contact
                if (contact == null) {
                    WhatsAppUtils.openWhatsApp(this, phoneNumber.getPhone(countryCode).internationalNumber)
                } else {
                    contact.international?.let {
                        WhatsAppUtils.openWhatsApp(this@CallerIdService, it)
                    }
                }
            }

            // A server contact is saved with its international number and first name; otherwise
            // the raw number is saved with an empty name.
            lnSave.id -> {
                contact?.run {
                    val name = names?.firstOrNull()?.name?.replace("\n", " ")

                    addContact(
                        this@CallerIdService,
                        this.international, name, countryCode, "", true
                    )
                } ?: run {
                    addContact(
                        this@CallerIdService,
                        phoneNumber, "", countryCode, "", true
                    )
                }
            }

            lnLogo.id -> {
                // When HomeActivity is already active the window stays open and nothing is
                // launched.
                if (HomeActivity.isActive) return
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent.addClearFlags())
            }

            else -> return
        }

        stopSelf()
    }

    @SuppressLint("CheckResult")
    private fun reportAsSpam(id: Int) {
        // Kept out of compositeDisposable, so the onDestroy that follows the tap does not cancel it.
        serviceApi
            .addToSpam(AES256Cipher.encryptRequest(mutableMapOf("contact_id" to id)))
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { stopSelf() },
                { stopSelf() }
            )
    }

    /**
     * The number is normalized with getPhone and countryCode before sending. As in the id variant,
     * either outcome stops the service.
     */
    @SuppressLint("CheckResult")
    private fun reportAsSpam(contact: String) {
        serviceApi
            .reportContactAsSpam(
                AES256Cipher.encryptRequest(mutableMapOf("contact" to contact.getPhone(countryCode).internationalNumber))
            )
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { stopSelf() },
                { stopSelf() }
            )
    }

    /**
     * Offline failures (NoConnectivityException) are not logged, so the network_block event
     * records only failures that happen while connected. Missing message or user data is sent as
     * the text "null" through toString.
     */
    private fun sendBlockNetworkEvent(t: Throwable) {
        if (t !is NoConnectivityException) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.getInstance())
            val params = Bundle().apply {
                putString("url", pref.baseApiUrl)
                putString("error", t.message.toString())
                putString("user_id", pref.userData?.id.toString())
                putString("device_id", getDeviceId(BaseApplication.getInstance()))
                putString("app_version", NetworkState.appVersion)
                putString("ip_address", pref.publicIP)
                putString("provider", NetworkState(BaseApplication.getInstance()).provider)
                putString("country", getCountryRegionFromPhone(BaseApplication.getInstance()))
                putString("brand", Build.BRAND)
                putString("model", Build.MODEL)
                putString("os_version", NetworkState.osVersion)
            }
            firebaseAnalytics.logEvent("network_block", params)
        }
    }
}
