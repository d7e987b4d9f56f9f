/*
 * Shows a full-screen, non-cancelable banner built from an id, image URL and type, reports the
 * banner as seen through the view model, and routes clicks by type. newInstance packs the three
 * values into arguments, and bindView reads them, attaches this dialog as the view model's
 * navigator, starts the seen request, then wires the clicks. The navigator callbacks only hide the
 * progress indicator. Action, image and cancel clicks all dismiss the dialog after any
 * type-specific handling.
 */
package com.hello.callerid.ui.banner

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.ui.BaseDialogFragment
import com.hello.callerid.application.extinsions.setImage
import com.hello.callerid.application.extinsions.updateApp
import com.hello.callerid.databinding.DialogBannerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class BannerDialog : BaseDialogFragment<DialogBannerBinding>(DialogBannerBinding::inflate),
    BannerNavigator, View.OnClickListener {
    private val viewModel: BannerViewModel<BannerNavigator> by viewModel()

    private var bannerImage = ""
    private var bannerType = 0

    private var bannerId = 0
    private var bannerClickListener: BannerClickListener? = null

    /**
     * Returns this dialog so the call can be chained after newInstance; without a listener, types
     * other than 2 and 3 get no callback on click.
     */
    fun setBannerClickListener(bannerClickListener: BannerClickListener) = apply {
        this.bannerClickListener = bannerClickListener
    }

    private fun getBundleData() {
        bannerImage = arguments?.getString(BUNDLE_BANNER_IMAGE).orEmpty()
        // Missing arguments give type 0, which keeps the layout's default button text and falls to
        // the listener branch on click.
        bannerType = arguments?.getInt(BUNDLE_BANNER_TYPE, 0) ?: 0
        bannerId = arguments?.getInt(BUNDLE_BANNER_ID, 0) ?: 0
        binding.apply {
            ivBanner.setImage(bannerImage, R.color.grey100Light)
            // Only types 2 and 3 change the button label; any other value keeps the text set in
            // the layout.
            when (bannerType) {
                2 -> {
                    btnAction.text = getString(R.string.btn_get_offer)
                }
                3 -> {
                    btnAction.text = getString(R.string.btn_update)
                }
            }
        }
    }

    private fun initViewModel() {
        viewModel.attachNavigator(this)
        // Must run after getBundleData, because bannerId is read there and is still 0 before that.
        viewModel.seeBanner(bannerId)
    }

    private fun setListeners() {
        binding.apply {
            ivBanner.setOnClickListener(this@BannerDialog)
            btnAction.setOnClickListener(this@BannerDialog)
            btnCancel.setOnClickListener(this@BannerDialog)
        }
    }

    override fun bindView(savedInstanceState: Bundle?) {
        getBundleData()
        initViewModel()
        setListeners()
    }


    override fun onClick(v: View?) {
        // Tapping the image counts the same as tapping the action button.
        val action = v?.id == binding.btnAction.id || v?.id == binding.ivBanner.id
        when {
            action -> {
                // Example: type 3 opens the app update flow, type 2 sends the "action_offer"
                // event, and type 1 calls onBannerClick(1) on the listener if one was set.
                when (bannerType) {
                    2 -> {
                        BaseApplication.getInstance().sendEvent("action_offer")
                    }
                    3 -> {
                        requireActivity().updateApp()
                    }
                    else -> {
                        bannerClickListener?.onBannerClick(bannerType)
                    }
                }

            }
            // Cancel needs no handling beyond the shared dismiss below.
            v?.id == binding.btnCancel.id -> {

            }
            // Clicks on any other view leave the dialog open
            else -> return
        }
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            window?.apply {
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setWindowAnimations(R.style.DialogAnimationPopup)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        }
    }

    /**
     * Both outcomes only hide the progress that seeBanner showed, so a failed request neither
     * changes the dialog nor shows its message.
     */
    override fun successResponse() = hideProgress()

    override fun showError(message: String) = hideProgress()

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the full-screen size and centering each time the dialog resumes.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    companion object {
        const val TAG = "BannerDialog"
        private const val BUNDLE_BANNER_IMAGE = "bundle_banner_image"
        private const val BUNDLE_BANNER_TYPE = "bundle_banner_type"
        private const val BUNDLE_BANNER_ID = "bundle_banner_id"
        fun newInstance(id: Int, bannerImage: String, bannerType: Int) =
            BannerDialog().apply {
                val bundle = Bundle().apply {
                    putInt(BUNDLE_BANNER_ID, id)
                    putString(BUNDLE_BANNER_IMAGE, bannerImage)
                    putInt(BUNDLE_BANNER_TYPE, bannerType)
                }
                // Not cancelable, so back presses and outside taps don't close it; only the click
                // handler dismisses it.
                setCancelable(false)
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                arguments = bundle
            }
    }

    /**
     * Implemented by the host to handle banner types other than 2 and 3.
     */
    interface BannerClickListener {
        fun onBannerClick(bannerType: Int)
    }
}
