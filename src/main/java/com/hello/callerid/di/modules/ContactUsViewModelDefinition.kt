/*
 * Supplies the contact-us view model to Koin: the object has the Function2 shape of a definition,
 * and each call resolves the data manager, services API, scheduler provider and disposable
 * container from the given scope.
 */
package com.hello.callerid.di.modules

import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.ui.contactUs.ContactUsNavigator
import com.hello.callerid.ui.contactUs.ContactUsViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactUsViewModelDefinition :
        Function2<Scope, DefinitionParameters,
                ContactUsViewModel<ContactUsNavigator>> {
    /**
     * The parameters holder is never read, so values passed at injection time have no effect on
     * the built view model.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ContactUsViewModel<ContactUsNavigator> {
        return ContactUsViewModel(
                scope.get<DataManager>(),
                scope.get<ServicesApi>(),
                scope.get<SchedulerProvider>(),
                scope.get<CompositeDisposable>()
        )

    }

}
