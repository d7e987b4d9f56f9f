// Stand-in for com.elvalia.croppylib.state.CropFragmentViewState of the renamed Croppy library (not
// served): the size of the crop frame in image pixels, shown on the width and height buttons.
package com.elvalia.croppylib.state

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

class CropFragmentViewState(private val cropWidth: Int, private val cropHeight: Int) {

    fun getWidthButtonText(context: Context): Spannable = SpannableString("W $cropWidth px")

    fun getHeightButtonText(context: Context): Spannable = SpannableString("H $cropHeight px")
}
