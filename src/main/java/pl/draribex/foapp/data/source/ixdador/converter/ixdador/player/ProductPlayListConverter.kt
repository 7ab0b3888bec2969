/*
 * Turns a playlist payload into a ProductPlayList made of the first DASH source, the first
 * DASH-HEVC source, the Widevine licence URL and the subtitle links keyed by language.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.player

import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.ProductPlayListPojo
import pl.draribex.foapp.domain.model.player.ProductPlayList

object ProductPlayListConverter : Converter<Nothing, ProductPlayListPojo, ProductPlayList> {
    override fun pojoToDomain(pojoModel: ProductPlayListPojo): ProductPlayList = pojoModel.run {
        // Only the first entry of each source list is read, and an empty or missing list gives "".
        // An https scheme is added to media and subtitle URLs but not to the DRM URL. Subtitles
        // lacking a language or a src are dropped, and for duplicate languages associate keeps the
        // last one.
        ProductPlayList(
            dashUrl = sources?.dashSources?.getOrNull(0)?.src?.let { it.addHttpsSchemeIfNeeded() }
                ?: "",
            dashHevcUrl = sources?.dashHevcSources?.getOrNull(0)?.src?.let { it.addHttpsSchemeIfNeeded() }
                ?: "",
            drmUrl = drm?.widevine?.src ?: "",
            subtitles = subtitles
                ?.filter { it.language != null && it.src != null }
                ?.associate { it.language!! to it.src!!.addHttpsSchemeIfNeeded()  }
                ?: mapOf()
        )
    }
}
