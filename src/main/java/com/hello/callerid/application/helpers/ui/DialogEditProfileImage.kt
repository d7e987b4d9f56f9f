/*
 * Shows a bottom sheet with delete, take-photo, choose-photo and cancel actions for a profile
 * image, and reports the chosen action through EditImageListener. Callers set it up with the
 * chainable withDeleteImage and setEditImageListener before it is shown. The view binding exists
 * only between onCreateView and onDestroyView. Every action dismisses the sheet before any
 * listener call.
 */
package com.hello.callerid.application.helpers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.databinding.DialogEditProfileImageBinding

class DialogEditProfileImage : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: DialogEditProfileImageBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    private var editImageListener: EditImageListener? = null
    /**
     * Defaults to true, so the delete row is left as the layout defines it unless a caller turns
     * it off.
     */
    private var withDeleteImage = true

    companion object {
        val TAG: String
            get() = DialogEditProfileImage::class.java.simpleName

        /**
         * The arguments bundle is empty, and no setting is read from it.
         */
        fun newInstance(): DialogEditProfileImage = DialogEditProfileImage().also { it.arguments = Bundle() }
    }

    private fun setViews() {
        // Only hides the row and never shows it again, so the flag has to be set before the view
        // is created.
        if (!withDeleteImage)
            binding.tvEditProfileImageDelete.setGone()
    }

    private fun setupListeners() {
        binding.tvEditProfileImageDelete.setOnClickListener(this)
        binding.tvEditProfileImageTakePhoto.setOnClickListener(this)
        binding.tvEditProfileImageChoosePhoto.setOnClickListener(this)
        binding.tvEditProfileImageCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            binding.tvEditProfileImageDelete.id -> {
                // Dismisses before notifying, so the listener runs after the sheet has begun
                // closing.
                dismiss()
                editImageListener?.onDeleteImage()
            }
            binding.tvEditProfileImageTakePhoto.id -> {
                dismiss()
                editImageListener?.onTakePhotoFromCamera()
            }
            binding.tvEditProfileImageChoosePhoto.id -> {
                dismiss()
                editImageListener?.onChooseImageFromGallery()
            }
            // Cancel only dismisses and never calls the listener.
            binding.tvEditProfileImageCancel.id -> {
                dismiss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogEditProfileImageBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the views are not held after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set _binding, so binding is safe to read here.
        setViews()
        setupListeners()
    }

    /**
     * Returns this so calls can chain, for example
     * newInstance().withDeleteImage(false).setEditImageListener(l).
     */
    fun withDeleteImage(withDeleteImage: Boolean): DialogEditProfileImage {
        this.withDeleteImage = withDeleteImage
        return this
    }

    /**
     * If no listener is set, the actions still dismiss the sheet but report nothing.
     */
    fun setEditImageListener(editImageListener: EditImageListener): DialogEditProfileImage {
        this.editImageListener = editImageListener
        return this
    }

    interface EditImageListener {
        fun onChooseImageFromGallery()
        fun onDeleteImage()
        fun onTakePhotoFromCamera()
    }
}
