// Stand-in for com.google.firebase.auth.FirebaseUser of Firebase Auth (not served). Its ID token
// is "phone:" followed by the verified number as given to verifyPhoneNumber, for example
// "phone:+201001234567"; the local server replacement takes it as proof of that number.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(private val phoneNumber: String) {

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> =
        Tasks.forResult(GetTokenResult("phone:$phoneNumber"))
}
