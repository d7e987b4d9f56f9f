/*
 * Fetches a ServicesApi from the Koin container of the given component callbacks, passing the
 * optional qualifier and parameter factory on to Koin.
 */
package com.hello.callerid.application.services.call

import android.content.ComponentCallbacks
import com.hello.callerid.data.remote.api.ServicesApi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CallerIdServiceServicesApi(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) :
    () -> ServicesApi {
    override fun invoke(): ServicesApi {
        // Each call goes back to Koin, because nothing is cached in this class.
        return this.callbacks.getKoin().get(qualifier, function)
    }
}
