/*
 * Provides a base bottom sheet whose layout comes from a ViewBinding factory. onCreateView calls
 * the factory with the inflater, stores the result in binding and returns its root. onViewCreated
 * then hands control to the subclass through bindView. The navigator callbacks are empty here, so
 * subclasses override the ones they need.
 */
package com.hello.callerid.application.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hello.callerid.application.base.mvvm.MvvmNavigator

abstract class BaseBottomSheetDialogFragment<B : ViewBinding>(
    val bindingFactory: (LayoutInflater) -> B
) : BottomSheetDialogFragment(), MvvmNavigator {

    /**
     * Set only in onCreateView, so reading it before that point throws because it is lateinit.
     */
    lateinit var binding: B
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = bindingFactory(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(savedInstanceState)

    }

    abstract fun bindView(savedInstanceState: Bundle?)

    override fun showLoading() {

    }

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

}
