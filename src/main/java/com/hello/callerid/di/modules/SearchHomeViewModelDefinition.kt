/*
 * Resolves the search home view model's dependencies from a Koin scope and returns a newly built
 * instance, matching the Function2 signature that Koin uses for definitions.
 */
package com.hello.callerid.di.modules

import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.ui.home.fragments.search.SearchHomeNavigator
import com.hello.callerid.ui.home.fragments.search.SearchHomeViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchHomeViewModelDefinition :
        Function2<Scope, DefinitionParameters,
                SearchHomeViewModel<SearchHomeNavigator>> {
    /**
     * The passed definition parameters are never read.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SearchHomeViewModel<SearchHomeNavigator> {
        // Arguments go in the constructor's positional order, and a type missing from the scope
        // makes scope.get throw, so no view model is built.
        return SearchHomeViewModel(
                scope.get<DataManager>(),
                scope.get<ServicesApi>(),
                scope.get<SchedulerProvider>(),
                scope.get<CompositeDisposable>()
        )

    }

}
