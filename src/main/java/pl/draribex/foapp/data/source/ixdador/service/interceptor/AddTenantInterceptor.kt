/*
 * Appends the DAO's tenant as a "tenant" query parameter when it is non-empty, and otherwise
 * forwards the original request. It uses the same empty-string convention as the language
 * interceptor.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao

class AddTenantInterceptor(
    private val tenantDao: TenantDao
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // proceed unmodified request if tenant is not set (AKA is empty string)
        return if (tenantDao.tenant.isNotEmpty()) {
            // Copying the current URL keeps its path and earlier query parameters, and the tenant
            // value is encoded by the URL builder.
            val newUrl = chain.request().url.newBuilder()
                .addQueryParameter("tenant", tenantDao.tenant)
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
