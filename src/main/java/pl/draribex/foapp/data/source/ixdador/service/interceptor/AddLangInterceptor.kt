/*
 * Adds the DAO's current language as a "lang" query parameter to each outgoing request, or
 * forwards the request unchanged when no language is stored. The language is read again on every
 * call, so a change applies from the next request.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao
import timber.log.Timber

class AddLangInterceptor(
    private val languageDao: LanguageDao
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        Timber.d("Add language interceptor: ${languageDao.currentLanguage}")

        // proceed unmodified request if language is not set (AKA is empty string)
        return if (languageDao.currentLanguage.isNotEmpty()) {
            // The builder starts from the existing URL, so the path and any query parameters
            // already present are kept and "lang" is appended after them.
            val newUrl = chain.request().url.newBuilder()
                .addQueryParameter("lang", languageDao.currentLanguage)
                .build()

            val request = chain.request().newBuilder()
                .url(newUrl)
                .build()

            chain.proceed(request)
        } else {
            chain.proceed(chain.request())
        }
    }
}
