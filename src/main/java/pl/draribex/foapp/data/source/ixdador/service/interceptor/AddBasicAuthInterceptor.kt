/*
 * Applies an optional Basic Authorization header to every request, using a lambda built once from
 * configured credentials.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import android.util.Base64
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

object AddBasicAuthInterceptor : Interceptor {

    // Adds a Basic Authorization header when credentials are configured, otherwise leaves the headers unchanged.
    private val authHeaderApplier by lazy {
         "".takeIf { it.isNotBlank() }?.let {
            // NO_WRAP keeps the encoded value on one line, because a line break inside a header
            // value would make it invalid.
            val encoded = Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
            val authHeaderValue = "Basic $encoded"
            return@let { requestBuilder: Headers.Builder ->
                requestBuilder.add("Authorization", authHeaderValue)
                requestBuilder
            }
        } ?: { requestBuilder: Headers.Builder -> requestBuilder }
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        // The header list is rebuilt from the request's own headers, so existing headers are kept.
        // Because add appends, any earlier Authorization header would remain alongside the new
        // one.
        val newRequest = chain.request()
                .newBuilder()
                .headers(chain.request().headers.newBuilder()
                        .apply {
                            authHeaderApplier.invoke(this)
                        }
                        .build())
                .build()

        return chain.proceed(newRequest)
    }
}
