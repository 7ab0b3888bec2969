/*
 * Contract for playback. It fetches a preview by URL and fetches a product's player config or play
 * list by product id and type string. It also pings or deletes a video session, and both of those
 * calls need the session id and a token.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview

interface PlaybackRepo {

    fun getPreview(previewUrl: String): Single<PlaybackPreview>

    /**
     * The product type is passed as a string here, not as IxdaDorItem.Type.
     */
    fun getProductPlayerConfig(
        productId: Int,
        playbackToken: String,
        productType: String
    ): Single<PlayerConfig>

    fun getProductPlayList(
        productId: Int,
        productType: String,
        reqId: String
    ):Single<ProductPlayList>

    /**
     * Ping and delete return Completable, so they report only success or failure.
     */
    fun pingVideoSession(sessionId: String, token: String): Completable

    fun deleteVideoSession(sessionId: String, token: String): Completable
}
