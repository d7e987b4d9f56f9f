/*
 * Supplies a shared base for the app's screens. It inflates each subclass's view binding and
 * applies the saved language, layout direction and night mode before the activity is created, then
 * hands control to the subclass through bindView. Language handling runs through a
 * LocalizationActivityDelegate that also wraps the application context and resources, while
 * preferences and the event object come lazily from Koin. The base also owns a non-cancelable
 * loading dialog, keyboard helpers, ObjectBox-backed blocking and unblocking of numbers, and a
 * clipboard check limited to signed-in users outside the onboarding and sign-in screens.
 */
package com.hello.callerid.application.base.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener
import com.bumptech.glide.Glide
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.MvvmNavigator
import com.hello.callerid.application.extinsions.AdsManager
import com.hello.callerid.application.extinsions.checkClipBoardText
import com.hello.callerid.application.extinsions.isAppRtl
import com.hello.callerid.application.extinsions.systemLanguage
import com.hello.callerid.application.helpers.events.CustomEvent
import com.hello.callerid.data.BlockedContact
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.ui.countries.CountriesActivity
import com.hello.callerid.ui.countries.CountriesPickerActivity
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.intro.IntroActivity
import com.hello.callerid.ui.languages.LanguagesActivity
import com.hello.callerid.ui.login.LoginActivity
import com.hello.callerid.ui.otp.OtpActivity
import com.hello.callerid.ui.permissions.PermissionsActivity
import com.hello.callerid.ui.signup.SignUpActivity
import com.hello.callerid.ui.splash.SplashActivity
import com.hello.callerid.ui.verify.VerifyActivity

import java.util.Locale

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.get

import unnamed.InAppUpdate

/**
 * Subclasses pass a factory such as a generated binding's inflate function; onCreate calls it once
 * with this activity's layoutInflater and sets its root as the content view.
 */
abstract class BaseActivity<B : ViewBinding>(val bindingFactory: (LayoutInflater) -> B) :
    AppCompatActivity(), MvvmNavigator,
    OnLocaleChangedListener {
    /**
     * Set in onCreate before bindView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    /**
     * Built by initDialog during onCreate, so showProgress and hideProgress need onCreate to have
     * run first.
     */
    private lateinit var dialog: Dialog

    val adsManager by lazy { AdsManager(this) }

    /**
     * Resolved from Koin on first use, which happens in onCreate before super.onCreate, so the
     * Koin definition must already be available then.
     */
    val pref: PrefsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    val customEvent: CustomEvent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }


    /**
     * Stays null except on HomeActivity, SplashActivity and LoginActivity, so the forwarding calls
     * in onResume, onDestroy and onActivityResult do nothing elsewhere.
     */
    private var inAppUpdate: InAppUpdate? = null
    /**
     * Language code read from preferences in onCreate; empty until then.
     */
    var currentLang: String = ""
    var countryCode = ""


    /**
     * All three conditions must hold: the clipboard option is on, a user token is stored, and this
     * screen is none of the ten listed activities. A signed-in user on HomeActivity with the
     * option enabled passes, while the same user on LanguagesActivity does not.
     */
    private fun canReadClipboard(): Boolean {
        return pref.isClipboardEnabled
                && (pref.userToken.isNotEmpty())
                && !(this is SplashActivity || this is LoginActivity || this is VerifyActivity || this is OtpActivity || this is SignUpActivity || this is PermissionsActivity || this is CountriesActivity || this is CountriesPickerActivity || this is LanguagesActivity || this is IntroActivity)
    }


    /**
     * Called once from onCreate after the binding is the content view and the loading dialog
     * exists, so subclasses can use binding and showProgress here.
     */
    abstract fun bindView(savedInstanceState: Bundle?)


    override fun onAfterLocaleChanged() {}
    override fun onBeforeLocaleChanged() {}


    /**
     * Created with this activity; getResources and getApplicationContext route through it, so its
     * locale applies to every resource lookup.
     */
    private val localizationDelegate = LocalizationActivityDelegate(this)
    val currentLanguage: Locale
        get() = localizationDelegate.getLanguage(this)

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun getApplicationContext(): Context {
        return localizationDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        return localizationDelegate.getResources(super.getResources())
    }




    /**
     * Order matters: the locale delegate, default language, RTL direction and night mode are set
     * before super.onCreate so the first inflation already uses them, then the binding is shown,
     * the dialog built and bindView called. Being final, creation is customised only through
     * bindView.
     */
    @SuppressLint("MissingSuperCall")
    final override fun onCreate(savedInstanceState: Bundle?) {
        localizationDelegate.addOnLocaleChangedListener(this)
        localizationDelegate.onCreate()
        // When no language is saved the lookup falls back to systemLanguage; the same lookup fills
        // currentLang below.
        LanguageSetting.setDefaultLanguage(this, Locale(pref.getCurrentLanguage(systemLanguage)))
        if(isAppRtl(this)){
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        currentLang = pref.getCurrentLanguage(systemLanguage)

        AppCompatDelegate.setDefaultNightMode(pref.getStyleMode())

        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        initDialog()
        bindView(savedInstanceState)

        if (this is HomeActivity || this is SplashActivity || this is LoginActivity)
            inAppUpdate = InAppUpdate(this)
    }



    fun setLanguage(language: String?) {
        // A null argument throws NullPointerException from the non-null assertion.
        localizationDelegate.setLanguage(this, language!!)
    }

    fun setLanguage(locale: Locale?) {
        localizationDelegate.setLanguage(this, locale!!)
    }

    override fun onResume() {
        super.onResume()
        localizationDelegate.onResume(this)
        inAppUpdate?.onResume()
    }







    /**
     * Walks the view tree depth-first: each non-EditText view gets a listener that hides the
     * keyboard and returns false, so the touch still reaches the view's normal handling, and each
     * ViewGroup's children are visited recursively. Any touch listener set earlier on those views
     * is replaced.
     */
    fun setupUI(view: View) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is android.widget.EditText) {
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard()
                false
            }
        }

        // If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }

    }


    /**
     * Returning false leaves the touch unconsumed, so the list still scrolls while the keyboard
     * closes on the first touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun RecyclerView.hideKeyboardWithScrolled() {
        // Hide the keyboard as soon as the list is touched.

        setOnTouchListener { view, _ ->
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            false
        }


    }


    /**
     * Uses the window token of whichever view currently has focus.
     */
    fun hideSoftKeyboard() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            if (currentFocus == null) null else currentFocus!!.windowToken,
            0
        )
    }


    fun showKeyboardImplicit() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)

    }

    /**
     * With a focused view the keyboard is requested for that view; without one it falls back to
     * toggling, which closes a keyboard that is already open.
     */
    open fun showKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val focused = currentFocus
        if (focused != null) inputManager.showSoftInput(focused, InputMethodManager.SHOW_FORCED)
        else inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

    }


    override fun showMessage(message: String) {
        if (isDestroyed && isFinishing) return
    }


    /**
     * Resolves the resource and delegates to the String overload, so overriding that overload also
     * changes this one.
     */
    override fun showMessage(message: Int) {
        if (isDestroyed && isFinishing) return
        showMessage(getString(message))
    }

    override fun showError(message: String) {
        if (isDestroyed && isFinishing) return
        when {
            message.contains("Unauthorized") -> {}
        }
    }

    /**
     * Resolves the resource and delegates to the String overload.
     */
    override fun showError(message: Int) {
        if (isDestroyed && isFinishing) return
        showError(getString(message))
    }

    override fun showLoading() {
    }

    override fun successResponse() {
        if (isDestroyed && isFinishing) return
    }


     /**
      * Removes the ObjectBox entry with this id; the phone is used only in the toast text.
      */
     fun unBlockNumber(id: Long, phone: String, showToast: Boolean = true) {
        val blockBox = BaseApplication.getInstance().boxStore.boxFor(BlockedContact::class.java)
        blockBox.remove(id)
        if (showToast)
            Toast.makeText(this, getString(R.string.number_unblocked, phone), Toast.LENGTH_LONG).show()
    }

     /**
      * Adds a contact only when no stored phone matches after spaces are stripped from both, so
      * "555 123" and "555123" count as one number; id 0 lets ObjectBox assign a new id. The toast
      * appears even when the number was already blocked.
      */
     fun blockNumber(
        name: String,
        phone: String,
        countryCode: String?,
        phoneFormatted: String?,
        showToast: Boolean = true
    ) {
        val blockBox = BaseApplication.getInstance().boxStore.boxFor(BlockedContact::class.java)
        if (blockedNumbers().none {
                it.phone.replace(" ", "") == phone.replace(" ", "")
            })
            blockBox.put(BlockedContact(0, name, phone, country = countryCode, phoneFormatted = phoneFormatted))
        if (showToast) Toast.makeText(this, getString(R.string.number_blocked, phone), Toast.LENGTH_LONG).show()
    }

    /**
     * Non-cancelable, so back presses and outside taps leave it open and only hideProgress closes
     * it; the transparent, full-width window lets the dialog_loading layout define the look.
     */
    private fun initDialog() {
        dialog = Dialog(this).apply {
            setCancelable(false)
            setContentView(R.layout.dialog_loading)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Sets the text only if the layout has tvLoadingMessage; calling again while visible just
     * updates the message.
     */
    fun showProgress(message: Int) {
        dialog.findViewById<TextView>(R.id.tvLoadingMessage)?.text = getString(message)
        dialog.show()
    }

     fun blockedNumbers(): List<BlockedContact> {
        return BaseApplication.getInstance().boxStore.boxFor(BlockedContact::class.java).all
    }

     /**
      * Loads every stored contact and returns the first whose phone matches with spaces stripped,
      * or null, using the same rule as blockNumber.
      */
     fun getBlockedNumber(phone: String): BlockedContact? {
        return BaseApplication.getInstance().boxStore.boxFor(BlockedContact::class.java).all.firstOrNull {
            it.phone.replace(" ", "") == phone.replace(" ", "")
        }
    }


    fun hideProgress() {
        dialog.dismiss()
    }


    override fun onStart() {
        super.onStart()
        if(canReadClipboard())
            // The EditText is created here and never attached to any layout.
            EditText(this).requestFocus()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change, gained or lost, so the clipboard check can fire several
        // times per screen.
        if (canReadClipboard()) this@BaseActivity.checkClipBoardText(pref = pref)
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate?.onDestroy()

        // Glide's in-memory cache is cleared on each activity destroy, then the loading dialog is
        // dismissed in case it is still showing.
        Glide.get(this).clearMemory()

        hideProgress()
    }




    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button is treated as a back press and consumed; other items get the
        // default handling.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }



     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The update object sees the result before the default handling does.
        inAppUpdate?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }


}
