/*
 * Supplies the FreeWheel ad manager and a request config factory, reading the FreeWheel
 * configuration again on every property access. When that configuration is NOT_PROVIDED no manager
 * is returned; otherwise the shared AdManager instance is reused, or created and stored, and
 * pointed at the configured network.
 */
package pl.draribex.foapp.data.source.ad.freewheel

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import pl.draribex.foapp.domain.interactor.ixdador.ads.GetFreewheelConfigurationUseCase
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelRequestConfigFactory
import pl.draribex.foapp.domain.model.apiinfo.FreeWheelInfo
import tv.freewheel.ad.AdManager
import tv.freewheel.ad.interfaces.IAdManager
import tv.freewheel.utils.Logger

class FreewheelClientImpl(
        private val appContext: Context,
        private val getFwInfo: GetFreewheelConfigurationUseCase
) : FreewheelClient {

    override val adManager: IAdManager?
        get() {
            val freeWheelInfo: FreeWheelInfo = getFwInfo()
            return if (freeWheelInfo == FreeWheelInfo.NOT_PROVIDED) {
                null
            } else {
                // Setup runs on the main dispatcher: a caller on another thread blocks until it
                // finishes, while a caller already on the main thread runs it in place.
                runBlocking(Dispatchers.Main.immediate) {
                    with(AdManager.instance ?: try {
                        AdManager(appContext, Logger.logLevel).also {
                            AdManager.instance = it
                        }
                    } catch (e: Exception) {
                        Log.e("AdManager", "IAdManager instance not created; null value is returned.",
                                e)
                        // A failed construction returns null instead of throwing and stores no
                        // instance, so the next access tries again.
                        return@runBlocking null
                    }) {
                        setNetwork(freeWheelInfo.networkId)
                        this
                    }
                }
            }
        }

    /**
     * Each access builds a new factory from freshly read configuration.
     */
    override val requestConfigFactory: FreewheelRequestConfigFactory
        get() = FreewheelRequestConfigFactoryImpl(getFwInfo())
}
