/*
 * Appends the repository's platform name as a "platform" query parameter on every request, with no
 * empty check, so the parameter is always present.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

class AddPlatformInterceptor(val repo: AndroidDeviceInfoRepo) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Existing query parameters are kept and "platform" is added after them.
        val request = chain.request().newBuilder()
            .url(
                chain.request().url.newBuilder()
                    .addQueryParameter(
                        "platform",
                        repo.getPlatformName()
                    ).build()
            )
            .build()

        return chain.proceed(request)
    }
}
