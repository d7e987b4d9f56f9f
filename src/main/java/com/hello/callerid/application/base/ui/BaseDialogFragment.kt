/*
 * Provides a base dialog fragment that shows a ViewBinding layout in a centred, untitled,
 * transparent window, with a loading overlay, keyboard helpers and blocked-number storage added.
 * onCreateDialog builds the window, onCreateView applies the style and inflates the binding, and
 * onViewCreated creates the separate loading dialog before calling bindView. Because of that
 * order, showLoading, showProgress and hideProgress work only after onViewCreated. The blocking
 * helpers read and write BlockedContact rows through the application's box store and compare
 * phones with spaces removed.
 */
package com.hello.callerid.application.base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.mvvm.MvvmNavigator
import com.hello.callerid.data.BlockedContact

abstract class BaseDialogFragment<B : ViewBinding>(
    val bindingFactory: (LayoutInflater) -> B
) : DialogFragment(), MvvmNavigator {

    lateinit var binding: B
    /**
     * This loading overlay is separate from the fragment's own dialog; initDialog builds it and
     * onDestroyView dismisses it.
     */
    private lateinit var dialog: Dialog

    private fun initDialog() {
        dialog = Dialog(requireContext())
        dialog.setCancelable(false) // prevent cancel with touch outside of dialog or back button
        dialog.setContentView(R.layout.dialog_loading)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty container with full width and wrapped height serves as the dialog's initial
        // content.
        val contentView = RelativeLayout(activity)
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window

        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setWindowAnimations(R.style.DialogAnimationPopup)
            // Requests that the soft keyboard be shown when this window is entered.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val point = Point()
            window.windowManager.defaultDisplay.getSize(point)
            // The width is 85% of the display width, so 1080 px gives 918 px, and the height still
            // wraps the content.
            val width = (point.x * 0.85).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialog()
        bindView(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setStyle(STYLE_NORMAL, R.style.TvDialogTheme)
        binding = bindingFactory(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Hides the keyboard using whichever view in the hierarchy holds focus, before the views
        // are torn down.
        closeKeyboard(this@BaseDialogFragment.getView()?.rootView?.findFocus())
        // The guard lets teardown go ahead even when the loading dialog was never created.
        if (::dialog.isInitialized) dialog.dismiss()
        super.onDestroyView()
    }

    override fun showLoading() {
        dialog.show()
    }

    fun showKeyboard() {
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput toggles, so if the keyboard is already showing, this call hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    fun closeKeyboard() {
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the window token of the fragment's root view, and does nothing when the
            // fragment has no context.
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }


    fun closeKeyboard(view: View?) {
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    fun showProgress(text: Int) {
        // If the loading layout has no such text view, the text update is skipped but the dialog
        // still shows.
        dialog.findViewById<TextView>(R.id.tvLoadingMessage)?.text = getString(text)
        dialog.show()
    }

    fun hideProgress() {
        dialog.dismiss()
    }

    abstract fun bindView(savedInstanceState: Bundle?)


    override fun showError(message: String) {
    }

    override fun showError(@StringRes message: Int) {
    }

    override fun showMessage(message: String) {
    }

    override fun showMessage(@StringRes message: Int) {
    }

    override fun successResponse() {
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Removing any fragment already under this tag keeps one instance per tag, and the
            // back-stack entry lets back navigation pop the dialog.
            val prev = manager.findFragmentByTag(tag)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            show(ft, tag)
        } catch (ignored: IllegalStateException) {
            // There's no way to avoid getting this if saveInstanceState has already been called.
        }
    }

    fun getBlockedNumber(phone: String): BlockedContact? {
        val box = BaseApplication.getInstance().boxStore.boxFor(
            BlockedContact::class.java
        )
        // Loads every stored contact and scans them in order, stripping spaces on both sides, so
        // "555 123" matches "555123"; returns null when none match.
        return box.all.firstOrNull {
            it.phone.replace(" ", "") == phone.replace(" ", "")
        }
    }

    fun blockedNumbers(): MutableList<BlockedContact> {
        val box = BaseApplication.getInstance().boxStore.boxFor(
            BlockedContact::class.java
        )
        // Returns every stored blocked contact, unfiltered.
        return box.all
    }

    fun blockNumber(name: String, phone: String, countryName: String?, carrierName: String?, showPopup: Boolean = true) {
        val box = BaseApplication.getInstance().boxStore.boxFor(
            BlockedContact::class.java
        )
        // Inserts only when no stored phone matches with spaces ignored, so a repeat call stores
        // nothing but still shows the toast.
        if(blockedNumbers().none { it.phone.replace(" ", "") == phone.replace(" ", "") }) {
            box.put(
                BlockedContact(
                    name = name,
                    phone = phone,
                    country = countryName,
                    countryCarrier = carrierName
                )
            )
        }
        if (showPopup) {
            Toast.makeText(requireContext(), getString(R.string.number_blocked, phone), Toast.LENGTH_LONG)
                .show()
        }
    }

    fun unBlockNumber(contactId: Long, phone: String, showPopup: Boolean = true) {
        val box = BaseApplication.getInstance().boxStore.boxFor(
            BlockedContact::class.java
        )
        // Deletes by id alone; the phone is used only in the toast text.
        box.remove(contactId)
        if (showPopup) {
            Toast.makeText(requireContext(), getString(R.string.number_unblocked, phone), Toast.LENGTH_LONG)
                .show()
        }
    }
}
