// Stand-in for com.mukesh.OnOtpCompletionListener of OtpView (not served).
package com.mukesh

interface OnOtpCompletionListener {
    fun onOtpCompleted(otp: String?)
}
