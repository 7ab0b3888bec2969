package pl.draribex.foapp.data.source.analytics.ipresso.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao

/**
 * Adds the application id as the appId header to requests.
 *
 * @param ipressoConfigurationPrefs Preference storing ipresso/application id
 */
internal class AddApplicationHashInterceptor(
    private val ipressoConfigurationPrefs: IpressoConfigurationDao
) : Interceptor {

    /**
     * addHeader appends rather than replaces, so a request that already carries appId would send
     * it twice. applicationId is read on every request, not once at construction.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain
            .request()
            .newBuilder()
            .addHeader(
                APP_ID_PARAM,
                ipressoConfigurationPrefs._applicationId
            )
            .build()
    )

    companion object {
        private const val APP_ID_PARAM = "appId"
    }
}
