// Stand-in for com.google.firebase.auth.AuthResult of Firebase Auth (not served).
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
