// Stand-in for com.google.firebase.auth.PhoneAuthProvider of Firebase Auth (not served). Each
// verifyPhoneNumber makes a random 6-digit code for the number and writes it to the log, where the
// SMS would bring it: tag "PhoneAuthProvider", message "SMS code for <number>: <code>". Then
// onCodeSent gets a new verification id on the main thread.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.FirebaseException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class PhoneAuthProvider private constructor() {

    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}

        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(e: FirebaseException)
    }

    /** A resend: a new code and verification id for the number. */
    fun verifyPhoneNumber(
        phoneNumber: String,
        timeout: Long,
        unit: TimeUnit,
        activity: Activity,
        callbacks: OnVerificationStateChangedCallbacks,
        forceResendingToken: ForceResendingToken?
    ) {
        sendCode(phoneNumber, callbacks)
    }

    private class Verification(val phoneNumber: String, val code: String)

    companion object {
        private const val TAG = "PhoneAuthProvider"

        // Verification id -> the number and the code sent for it.
        private val verifications = ConcurrentHashMap<String, Verification>()

        @JvmStatic
        fun getInstance(): PhoneAuthProvider = PhoneAuthProvider()

        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            sendCode(options.phoneNumber, options.callbacks)
        }

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)

        /** The number the credential proves, or null if its code is not the one sent. */
        internal fun verifiedPhoneNumber(credential: PhoneAuthCredential): String? =
            verifications[credential.verificationId]
                ?.takeIf { it.code == credential.smsCode }
                ?.phoneNumber

        private fun sendCode(phoneNumber: String, callbacks: OnVerificationStateChangedCallbacks) {
            val code = String.format(Locale.ROOT, "%06d", Random.nextInt(1_000_000))
            val verificationId = UUID.randomUUID().toString()
            verifications[verificationId] = Verification(phoneNumber, code)
            Log.i(TAG, "SMS code for $phoneNumber: $code")
            Handler(Looper.getMainLooper()).post {
                callbacks.onCodeSent(verificationId, ForceResendingToken())
            }
        }
    }
}
