package com.hello.callerid.di.modules

import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.api.OkHttpInterceptor
import com.hello.callerid.data.remote.api.ServicesApi
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {
    /**
     * Retrofit is built on first use from the base URL stored at that moment, so a new URL takes
     * effect once Koin is restarted.
     */
    fun getNetworkModule(): Module = module {
        single { OkHttpInterceptor(get(), get()) }

        single {
            OkHttpClient.Builder()
                .addInterceptor(get<OkHttpInterceptor>())
                .build()
        }

        single {
            Retrofit.Builder()
                .baseUrl(get<PrefsManager>().getBaseApiUrl())
                .client(get<OkHttpClient>())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        single<ServicesApi> { get<Retrofit>().create(ServicesApi::class.java) }
    }
}
