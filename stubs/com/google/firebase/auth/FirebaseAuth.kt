// Stand-in for com.google.firebase.auth.FirebaseAuth of Firebase Auth (not served): phone sign-in
// with the codes that the PhoneAuthProvider stand-in sends. The right code signs in; any other
// fails with FirebaseAuthInvalidCredentialsException.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> {
        val phoneNumber = PhoneAuthProvider.verifiedPhoneNumber(credential)
            ?: return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("The SMS verification code is invalid.")
            )
        return Tasks.forResult(AuthResult(FirebaseUser(phoneNumber)))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
