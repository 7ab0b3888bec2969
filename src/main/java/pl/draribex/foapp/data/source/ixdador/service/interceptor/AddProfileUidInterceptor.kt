package pl.draribex.foapp.data.source.ixdador.service.interceptor

import io.reactivex.BackpressureStrategy
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.ixdador.db.dao.CurrentProfileDao

class AddProfileUidInterceptor(
    private val currentProfileDao: CurrentProfileDao
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // extract the headers
        val headersBuilder = Headers.Builder()
        // Copies every existing header so that the headers() call below keeps them and only adds
        // API-ProfileUid.
        headersBuilder.addAll(chain.request().headers)

        // add the API-ProfileUid header if it is present
        currentProfileDao
            .currentProfileUidSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .toObservable()
            .blockingFirst()
            .takeIf { it.isNotEmpty() }
            ?.let { headersBuilder.add("API-ProfileUid", it) }

        // build the request from the original request and override the headers
        val request = chain.request()
        return chain.proceed(
            request.newBuilder()
                .headers(headersBuilder.build())
                .build()
        )
    }
}
