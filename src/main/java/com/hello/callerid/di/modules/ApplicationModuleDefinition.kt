/*
 * Registers the app's shared dependencies in a Koin module: preferences, API header, event helper,
 * ObjectBox store, data manager and scheduler provider as singletons, plus a fresh
 * CompositeDisposable per request. Koin builds each single lazily on first lookup, and DataManager
 * pulls ApiHeader and PrefsManager from these same bindings.
 */
package com.hello.callerid.di.modules

import android.content.Context

import com.hello.callerid.application.helpers.events.CustomEvent
import com.hello.callerid.application.helpers.rx.AppSchedulerProvider
import com.hello.callerid.application.helpers.rx.SchedulerProvider
import com.hello.callerid.data.DataManager
import com.hello.callerid.data.DataManagerRepository
import com.hello.callerid.data.MyObjectBox
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.local.prefs.PrefsManagerRepository
import com.hello.callerid.data.remote.api.ApiHeader

import io.objectbox.BoxStore
import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

internal class ApplicationModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {

        // The cast registers the binding under PrefsManager, which is the type DataManager
        // requests below.
        module.single {
            PrefsManagerRepository(
                get<Context>()
            ) as PrefsManager
        }

        module.single { ApiHeader() }
        module.single { CustomEvent(androidContext()) }
        // One BoxStore is built on first lookup and reused, bound to the Android context.
        module.single<BoxStore> {
            MyObjectBox.builder()
                .androidContext(androidContext())
                .build()
        }

        module.single {
            DataManagerRepository(
                get<ApiHeader>(),
                get<PrefsManager>()
            ) as DataManager
        }

        module.single { AppSchedulerProvider() as SchedulerProvider }


        // A factory returns a new instance on every lookup, so clearing one holder's disposables
        // leaves other holders' subscriptions alone.
        module.factory { CompositeDisposable() }
    }


}
