/*
 * Creates the suggest screen's view model inside a Koin scope and wires it with four dependencies
 * fetched by type, while the object itself keeps no state, so the same instance can serve any
 * number of resolutions.
 */
package com.hello.callerid.di.modules

import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.ui.suggest.SuggestNavigator
import com.hello.callerid.ui.suggest.SuggestViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestViewModelDefinition :
        Function2<Scope, DefinitionParameters,
                SuggestViewModel<SuggestNavigator>> {
    /**
     * No definition parameter is consumed.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SuggestViewModel<SuggestNavigator> {
        // Each call builds a new view model, and its navigator type argument is inferred from the
        // declared return type.
        return SuggestViewModel(
                scope.get<DataManager>(),
                scope.get<ServicesApi>(),
                scope.get<SchedulerProvider>(),
                scope.get<CompositeDisposable>()
        )

    }

}
