/*
 * Base fragment that builds its view from a binding factory, prepares a loading dialog, and then
 * hands control to the subclass through bindView. onCreateView assigns binding, and onViewCreated
 * creates the dialog before calling bindView, so both exist by the time subclass code runs. It
 * also reads and writes BlockedContact records in the application's box store and offers keyboard
 * helpers. The dialog is dismissed in onDestroyView, and the keyboard is closed in onDestroy.
 */
package com.hello.callerid.application.base.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.MvvmNavigator
import com.hello.callerid.application.extinsions.AdsManager
import com.hello.callerid.application.helpers.events.CustomEvent
import com.hello.callerid.data.BlockedContact
import com.hello.callerid.data.local.prefs.PrefsManager
import org.koin.android.ext.android.inject

/**
 * Subclasses pass bindingFactory, which receives the fragment's inflater and returns the binding
 * whose root becomes the fragment's view.
 */
abstract class BaseFragment<B : ViewBinding>(val bindingFactory: (LayoutInflater) -> B) :
    Fragment(), MvvmNavigator {
    /**
     * Created in initDialog during onViewCreated, so showProgress and hideProgress depend on that
     * step having run.
     */
    private lateinit var dialog: Dialog

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    val pref by inject<PrefsManager>()
    val customEvent by inject<CustomEvent>()
    /**
     * Built on first access, which needs the fragment to be attached, because requireActivity
     * throws otherwise.
     */
    val adsManager by lazy { AdsManager(requireActivity()) }

    // =================================================================================================================================
    // Override method
    // =================================================================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The factory gets no parent container, so the root is not attached here and the fragment
        // manager adds it later.
        binding = bindingFactory(inflater)
        return binding.root
    }

    abstract fun bindView(savedInstanceState: Bundle?)

    override fun onDestroy() {
        // The focused view may be null, in which case a null window token is passed.
        closeKeyboard(activity?.currentFocus)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The guard avoids an exception when onViewCreated never ran, and dismissing here keeps
        // the dialog from outliving the view.
        if (::dialog.isInitialized) dialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog must exist before bindView so that subclasses can call showProgress from it.
        initDialog()
        bindView(savedInstanceState)
    }

    // =================================================================================================================================
    // Other method
    // =================================================================================================================================


    fun blockNumber(
        name: String,
        phone: String,
        note: String?,
        label: String?,
        showToast: Boolean = true
    ) {
        val blockedBox =
            BaseApplication.getInstance().boxStore.boxFor(BlockedContact::class.java)
        // Phone numbers are compared with spaces removed
        val exists: Boolean =
            blockedNumbers().any { it.phone.replace(" ", "") == phone.replace(" ", "") }
        // The number is stored with its original spacing, and the toast below is shown whether or
        // not it was already present.
        if (!exists) blockedBox.put(
            BlockedContact(
                name = name, phone = phone, note = note, label = label
            )
        )

        if (showToast) Toast.makeText(
            requireContext(),
            getString(R.string.number_blocked, phone),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Removal is by box id, and phone is used only in the toast text.
     */
    fun unBlockNumber(id: Long, phone: String, showToast: Boolean = true) {
        val blockedBox =
            BaseApplication.getInstance().boxStore.boxFor(BlockedContact::class.java)
        blockedBox.remove(id)
        if (showToast) Toast.makeText(
            requireContext(),
            getString(R.string.number_unblocked, phone),
            Toast.LENGTH_LONG
        ).show()
    }

    fun blockedNumbers(): List<BlockedContact> {
        val blockedBox =
            BaseApplication.getInstance().boxStore.boxFor(BlockedContact::class.java)
        // Loads every stored contact into a list on each call, and blockNumber relies on this for
        // its duplicate check.
        return blockedBox.all
    }

    private fun closeKeyboard(view: View?) {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun initDialog() {
        // Not cancelable, so back presses and outside taps leave it open until hideProgress or
        // onDestroyView dismisses it.
        dialog = Dialog(requireContext()).apply {
            setCancelable(false)
            setContentView(R.layout.dialog_loading)
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background lets the shape of the dialog_loading layout show
            // instead of the default frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Uses the same comparison as blockNumber, so "12 34" and "1234" match, and the first match is
     * returned if duplicates exist.
     */
    fun getBlockedNumber(phone: String): BlockedContact? {
        val blockedBox =
            BaseApplication.getInstance().boxStore.boxFor(BlockedContact::class.java)
        // Returns null when no stored number matches after removing spaces.
        return blockedBox.all.firstOrNull { it.phone.replace(" ", "") == phone.replace(" ", "") }
    }

    fun hideProgress() {
        dialog.dismiss()
    }

    override fun showLoading() {}

    override fun showMessage(@StringRes resId: Int) {}

    override fun showError(@StringRes resId: Int) {}

    override fun showError(message: String) {}

    override fun successResponse() {}

    fun closeKeyboard() {
        context?.let { (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0) }
    }

    fun showKeyboard() {
        // toggleSoftInput flips the keyboard's current state, so calling this while the keyboard
        // is shown hides it.
        context?.let { (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0) }
    }

    // Hides the keyboard when touching anything other than an EditText, recursively for child views
    fun setupUI(view: View) {
        if (view !is EditText) {
            // Returning false leaves the touch unconsumed, so the view's own click and scroll
            // handling still runs.
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard()
                false
            }
        }
        // Recursing into every child means a single call on the root covers the whole view tree.
        if (view is ViewGroup)
            for (element in view.children) {
                setupUI(element)
            }
    }

    private fun hideSoftKeyboard() {
        // Needs an attached activity, since a null result cannot be cast to the non-null
        // InputMethodManager.
        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    override fun showMessage(message: String) {}

    fun showProgress(message: Int) {
        // Looks up the message view inside dialog_loading, and message is a string resource id.
        val textView = dialog.findViewById<TextView>(R.id.tvLoadingMessage)
        textView?.text = getString(message)
        dialog.show()
    }
}
