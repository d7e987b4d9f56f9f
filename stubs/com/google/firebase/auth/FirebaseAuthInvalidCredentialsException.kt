// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException of Firebase Auth
// (not served).
package com.google.firebase.auth

import com.google.firebase.FirebaseException

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)
