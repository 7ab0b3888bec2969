/*
 * Attaches the device id and the device info string as API headers to every outgoing request.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

class AddDeviceInfoInterceptor(private val infoProvider: AndroidDeviceInfoRepo) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val deviceInfo = infoProvider.getDeviceInfo()
        // add appends rather than replaces, so a header of the same name already on the request is
        // kept and a second value is added.
        val tmpHeaderBuilder = chain.request().headers
                .newBuilder()
                .add("API-DeviceUid", infoProvider.getDeviceId())
                .add("API-DeviceInfo", deviceInfo)

        val tmpRequest: Request = chain.request()
                .newBuilder()
                .headers(tmpHeaderBuilder.build())
                .build()

        return chain.proceed(tmpRequest)
    }
}
