package com.hello.callerid.di.modules

import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.ui.home.fragments.search.SearchHomeNavigator
import com.hello.callerid.ui.home.fragments.search.SearchHomeViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has the shape Koin expects for a definition lambda, so this one stateless instance serves every
 * resolution.
 */
internal object SearchHomeViewModelDefinition :
        Function2<Scope, DefinitionParameters,
                SearchHomeViewModel<SearchHomeNavigator>> {
    /**
     * Here the scope is named viewModel, and the passed definition parameters are never read.
     */
    override fun invoke(
        viewModel: Scope,
        it: DefinitionParameters
    ): SearchHomeViewModel<SearchHomeNavigator> {
        // Arguments are positional and must match the constructor order. Each get throws if its
        // type has no registered definition.
        return SearchHomeViewModel(
                viewModel.get<DataManager>(),
                viewModel.get<ServicesApi>(),
                viewModel.get<SchedulerProvider>(),
                viewModel.get<CompositeDisposable>()
        )

    }

}
