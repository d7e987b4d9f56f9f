// Stand-in for com.google.firebase.auth.PhoneAuthCredential of Firebase Auth (not served): a
// verification id with the code the user typed.
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(
    internal val verificationId: String,
    internal val smsCode: String
)
