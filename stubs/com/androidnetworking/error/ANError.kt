// Stand-in for com.androidnetworking.error.ANError of Fast Android Networking (not served).
package com.androidnetworking.error

class ANError(message: String?, cause: Throwable? = null) : Exception(message, cause)
