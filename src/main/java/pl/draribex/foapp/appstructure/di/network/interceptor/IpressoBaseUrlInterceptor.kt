/*
 * Rewrites each outgoing request onto the authorization endpoint held by the local source, but
 * leaves requests already aimed at the reports host untouched. Both endpoints are read again on
 * every request, so a changed endpoint applies from the next call.
 */
package pl.draribex.foapp.appstructure.di.network.interceptor

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource
import pl.draribex.foapp.domain.utils.analytics.IpressoAction

class IpressoBaseUrlInterceptor(private val ipressoLocalSource: IpressoLocalSource) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val newUrl = ipressoLocalSource.getEndpoint(IpressoAction.AUTHORIZATION).toHttpUrl()
        val reportsUrl = ipressoLocalSource.getEndpoint(IpressoAction.REPORTS).toHttpUrl()
        // Requests to the reports host pass through unchanged; for any other request, the scheme,
        // host and port are all replaced.
        val modifiedUrl = if (oldRequest.url.host.equals(reportsUrl.host)) {
            oldRequest.url
        } else {
            val oldUrl = oldRequest.url
            // The endpoint's path comes first and the request's own path follows it; the request's
            // query is kept and its fragment dropped.
            val finalUrl = HttpUrl.Builder()
                .scheme(newUrl.scheme)
                .host(newUrl.host)
                .addPathSegments(newUrl.encodedPath)
                .addPathSegments(oldUrl.encodedPath)
                .port(newUrl.port)
                .encodedQuery(oldUrl.encodedQuery).build()
            finalUrl
        }
        // Goes through java.net.URI to normalize the path and remove dot segments, then rebuilds
        // the request, keeping its method, headers and body.
        val newRequest = chain.request().newBuilder().url(modifiedUrl.toUri().normalize().toURL()).build()
        return chain.proceed(newRequest)
    }
}
