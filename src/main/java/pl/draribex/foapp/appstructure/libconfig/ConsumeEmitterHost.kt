/*
 * Passes the emitter host of each received Gemius info to the AdOcean config.
 */
package pl.draribex.foapp.appstructure.libconfig

import com.gemius.sdk.adocean.AdOceanConfig

import io.reactivex.functions.Consumer

import pl.draribex.foapp.domain.model.apiinfo.GemiusInfo

object ConsumeEmitterHost : Consumer<Any> {
    override fun accept(p: Any) {
        (p as GemiusInfo).emitterHost.let {
            // An empty host is handed on as null, not as an empty string.
            AdOceanConfig.setEmitterHost(it.takeIf { it.isNotEmpty() })
        }
    }
}
