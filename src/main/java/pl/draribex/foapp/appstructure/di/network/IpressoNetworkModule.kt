/*
 * Koin module that chains three singletons: an OkHttp client, a Retrofit built on it, and
 * IpressoRemoteService created from that Retrofit, linked by the ipresso_okHTTP and
 * ipresso_Retrofit qualifiers, which must match exactly.
 */
package pl.draribex.foapp.appstructure.di.network

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.draribex.foapp.appstructure.di.network.interceptor.IpressoBaseUrlInterceptor
import pl.draribex.foapp.data.source.analytics.ipresso.service.IpressoRemoteService
import pl.draribex.foapp.data.source.analytics.ipresso.service.interceptor.AddApplicationHashInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

val ipressoNetworkModule: Module = module {

    single<OkHttpClient>(named("ipresso_okHTTP")) {
        OkHttpClient.Builder().apply {
            // A pool of zero idle connections with a one-microsecond keep-alive keeps no
            // connection for reuse, so requests usually open new connections.
            connectionPool(ConnectionPool(0, 1, TimeUnit.MICROSECONDS))
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            cookieJar(JavaNetCookieJar(get()))
            // Interceptors run in the order added, so the application hash interceptor sees each
            // request before the base URL interceptor does.
            addInterceptor(AddApplicationHashInterceptor(get()))
            addInterceptor(IpressoBaseUrlInterceptor(get()))
        }.build()
    }

    single<Retrofit>(named("ipresso_Retrofit")) {
        Retrofit.Builder().apply {
            addConverterFactory(MoshiConverterFactory.create(get()))
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            baseUrl("http://base_url_not_used/") //Will be replaced by interceptor
            client(get(named("ipresso_okHTTP")))
        }.build()
    }

    // Registered without a qualifier but built from the named Retrofit, so callers get the ipresso
    // client setup.
    single<IpressoRemoteService> { get<Retrofit>(named("ipresso_Retrofit")).create(IpressoRemoteService::class.java) }
}
