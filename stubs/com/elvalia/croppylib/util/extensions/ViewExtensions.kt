// Stand-in for the showKeyboard() extension of the renamed Croppy library (not served): focuses the
// view and opens the soft keyboard for it.
package com.elvalia.croppylib.util.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
