/*
 * Supplies a PrefsManagerRepository from the Koin container reachable through the given component
 * callbacks, with the optional qualifier and parameters passed through to Koin's get.
 */
package com.hello.callerid.application.services.call

import android.content.ComponentCallbacks
import com.hello.callerid.data.local.prefs.PrefsManagerRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CallerIdServicePrefsManagerRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) :
    () -> PrefsManagerRepository {
    override fun invoke(): PrefsManagerRepository {
        // Each call goes back to Koin, because nothing is cached in this class.
        return this.callbacks.getKoin().get(qualifier, function)
    }
}
