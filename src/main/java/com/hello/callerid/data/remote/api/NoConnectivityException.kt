/*
 * An IOException whose message is the app's localized no-network text, resolved on each read.
 */
package com.hello.callerid.data.remote.api

import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = BaseApplication.instance.getString(R.string.text_no_network_found)
}
