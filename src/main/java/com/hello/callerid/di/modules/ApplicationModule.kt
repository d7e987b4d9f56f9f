package com.hello.callerid.di.modules

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Prefs, ApiHeader, events, the ObjectBox store, DataManager and the Rx helpers, as
 * ApplicationModuleDefinition declares them.
 */
object ApplicationModule {
    fun getApplicationModule(): Module = module(moduleDeclaration = ApplicationModuleDefinition())
}
