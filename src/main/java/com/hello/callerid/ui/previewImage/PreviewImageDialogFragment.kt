/*
 * Full-screen dialog that shows one image in photoView and has a close button. newInstance stores
 * an image URL and an optional local path in the arguments. bindView reads them, preferring the
 * path, and wires the close icon, while onCreateDialog supplies a transparent window with no title
 * that fills the screen.
 */
package com.hello.callerid.ui.previewImage

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseDialogFragment
import com.hello.callerid.application.extinsions.setImage
import com.hello.callerid.databinding.DialogPreviewImageBinding

class PreviewImageDialogFragment :
    BaseDialogFragment<DialogPreviewImageBinding>(DialogPreviewImageBinding::inflate) {
    private fun getBundleData() {
        val bundle = arguments
        // A non-empty path wins over the URL; newInstance(url) leaves the path at its empty
        // default, so the URL branch below is taken instead.
        if (!bundle?.getString(BUNDLE_IMAGE_PATH).isNullOrEmpty())
            binding.photoView.setImage(bundle?.getString(BUNDLE_IMAGE_PATH), R.color.blackColor)
        else bundle?.getString(BUNDLE_IMAGE)?.let {
            binding.photoView.setImage(it, R.color.blackColor)
        }
    }

    private fun setListeners() {
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun bindView(savedInstanceState: Bundle?) {
        getBundleData()
        setListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A RelativeLayout that fills its parent becomes the dialog's content view.
        val view: View = RelativeLayout(activity)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // Touches outside the content close the dialog, in line with isCancelable = true set in
        // newInstance.
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            // A transparent background plus a MATCH_PARENT layout lets the window cover the whole
            // screen without the default dialog background showing.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Asks the window to blur whatever lies behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            val size = Point()
            val display = window.windowManager.defaultDisplay
            display.getSize(size)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setGravity(Gravity.CENTER)
        }
        return dialog
    }

    companion object {
        private const val BUNDLE_IMAGE_PATH = "bundle_path"
        private const val BUNDLE_IMAGE = "bundle_image"
        val TAG = "PreviewImageDialogFragment"

        /**
         * path defaults to empty, which makes getBundleData fall back to imageUrl.
         */
        fun newInstance(imageUrl: String,path:String="") : PreviewImageDialogFragment {
            val previewImageDialogFragment = PreviewImageDialogFragment()
            val args = Bundle()
            args.putString(BUNDLE_IMAGE, imageUrl)
            args.putString(BUNDLE_IMAGE_PATH, path)
            previewImageDialogFragment.arguments = args
            previewImageDialogFragment.isCancelable = true
            return previewImageDialogFragment
        }
    }
}
