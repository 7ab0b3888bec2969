/*
 * Adds an API-Authentication header with the stored token to each outgoing request. getToken is
 * read with a blocking call on the network thread. A null or empty token sends the request without
 * this header.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.auth.dao.TokenDao

class AddApiAuthInterceptor(
        private val tokenDao: TokenDao
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val tmpRequest = chain.request().newBuilder()
        tokenDao.getToken()
                .blockingGet()
                ?.takeIf { !TextUtils.isEmpty(it) }
                ?.let {
                    tmpRequest.addHeader("API-Authentication", it)
                }

        return chain.proceed(tmpRequest.build())
    }
}
