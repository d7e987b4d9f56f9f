// Stand-in for com.androidnetworking.interfaces.StringRequestListener of Fast Android Networking
// (not served).
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError

interface StringRequestListener {
    fun onResponse(response: String?)

    fun onError(error: ANError?)
}
