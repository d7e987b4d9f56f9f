/*
 * Resolves a CompositeDisposable from the Koin container of the given Android component, passing
 * the optional qualifier and parameter factory on to Koin's get.
 */
package com.hello.callerid.application.services.call

import android.content.ComponentCallbacks
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CallerIdServiceCompositeDisposable(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) :
    () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        // Each call goes back to Koin, because nothing is cached in this class.
        return this.callbacks.getKoin().get(qualifier, function)
    }
}
