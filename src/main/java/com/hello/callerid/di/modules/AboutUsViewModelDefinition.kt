/*
 * Builds the about-screen view model for Koin by pulling its four dependencies out of the
 * resolving scope, and because the object has the Function2 shape of Scope and parameters, it can
 * stand in for a definition lambda.
 */
package com.hello.callerid.di.modules

import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.ui.aboutApp.AboutUsNavigator
import com.hello.callerid.ui.aboutApp.AboutUsViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A stateless singleton, so one instance serves every resolution, while each invoke still
 * constructs a fresh view model.
 */
internal object AboutUsViewModelDefinition :
        Function2<Scope, DefinitionParameters,
                AboutUsViewModel<AboutUsNavigator>> {
    /**
     * The parameters are accepted only to fit the signature.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AboutUsViewModel<AboutUsNavigator> {
        return AboutUsViewModel(
                scope.get<DataManager>(),
                scope.get<ServicesApi>(),
                scope.get<SchedulerProvider>(),
                scope.get<CompositeDisposable>()
        )

    }

}
