// Stand-in for com.google.firebase.auth.GetTokenResult of Firebase Auth (not served).
package com.google.firebase.auth

class GetTokenResult internal constructor(val token: String?)
