/*
 * Builds the IxdaDor remote service through three Koin singletons, each created only when first
 * requested. The first is an OkHttp client with cookies, cache, timeouts and a chain of request
 * interceptors. The second is a Retrofit instance that uses that client with Moshi and RxJava2
 * adapters. The third is the service interface that Retrofit generates. Each stage looks up the
 * previous one by its qualifier name, so those names must match exactly.
 */
package pl.draribex.foapp.appstructure.di.network

import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddApiAuthInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddBasicAuthInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddDeviceInfoInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddLangInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddMaxRatingInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddPlatformInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddProfileUidInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddTenantInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.NetworkExceptionInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * With createdAtStart false, none of these singletons is built until something first asks for it.
 */
val ixdaDorNetworkModule = module(createdAtStart = false) {
    single(named("IxdaDor_okHTTP")) {
        OkHttpClient.Builder().apply {
            cookieJar(JavaNetCookieJar(get()))
            cache(get())
            // OkHttp rejects a protocol list that lacks HTTP_1_1 here, so that entry must stay.
            protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)

            // Application interceptors run in the order added, each wrapping the rest of the
            // chain, so reordering changes what each later interceptor receives.
            addInterceptor(AddPlatformInterceptor(get()))
            addInterceptor(AddLangInterceptor(get()))
            addInterceptor(AddTenantInterceptor(get()))
            addInterceptor(AddBasicAuthInterceptor)
            addInterceptor(AddProfileUidInterceptor(get()))
            addInterceptor(AddApiAuthInterceptor(get()))
            addInterceptor(AddDeviceInfoInterceptor(get()))
            addInterceptor(NetworkExceptionInterceptor(get()))
            addInterceptor(AddMaxRatingInterceptor(get()))
        }.build()
    }

    // Retrofit's build fails unless the base URL ends with a slash, so any override must keep one.
    single(named("IxdaDor_retrofit")) {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // -Dapi.base.url points the app at another server, such as the stand-in in stubs/server.
            .baseUrl(System.getProperty("api.base.url", "https://play.streaming.example/api/"))
            .client(get(named("IxdaDor_okHTTP")))
            .build()
    }

    // Bound without a qualifier, so callers get the service without naming it.
    single<IxdaDorRemoteService> {
        get<Retrofit>(named("IxdaDor_retrofit")).create(IxdaDorRemoteService::class.java)
    }
}
