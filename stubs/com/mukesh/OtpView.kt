// Stand-in for com.mukesh.OtpView of OtpView (not served): an EditText that calls its completion
// listener once the configured number of characters is typed. The number comes from the layout's
// android:maxLength (6 if unset), the length of the code the sign-in stand-in sends.
package com.mukesh

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val itemCount =
        attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6) ?: 6

    private var otpCompletionListener: OnOtpCompletionListener? = null

    fun setOtpCompletionListener(listener: OnOtpCompletionListener?) {
        otpCompletionListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // onTextChanged also runs from the super constructor, before the fields are set.
        if (text != null && text.length == itemCount && lengthAfter > lengthBefore) {
            otpCompletionListener?.onOtpCompleted(text.toString())
        }
    }
}
