/*
 * Resolves a SchedulerProvider from the Koin container of the given Android component, using the
 * optional qualifier and parameter factory as the lookup key and arguments.
 */
package com.hello.callerid.application.services.call

import android.content.ComponentCallbacks
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CallerIdServiceSchedulerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) :
    () -> SchedulerProvider {
    override fun invoke(): SchedulerProvider {
        // Each call goes back to Koin, because nothing is cached in this class.
        return this.callbacks.getKoin().get(qualifier, function)
    }
}
