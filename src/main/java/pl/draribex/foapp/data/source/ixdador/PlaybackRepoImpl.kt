/*
 * Fetches player configuration, playlists and preview metadata for a product from
 * IxdaDorRemoteService, and keeps video sessions alive or ends them, turning responses into domain
 * models. Every remote call is subscribed on the io scheduler and passed through
 * mapNetworkExceptions. The player config request carries the contact id read from
 * IpressoContactDao. Session ping and delete choose their endpoint by whether a prolong URL is
 * present. Previews are only requested for strings that match Patterns.WEB_URL.
 */
package pl.draribex.foapp.data.source.ixdador

import android.util.Patterns
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.player.PlayerConfigConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.player.ProductPlayListConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.analytics.ContactData
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview
import pl.draribex.foapp.domain.repo.PlaybackRepo
import timber.log.Timber

class PlaybackRepoImpl(
  private val ixdaDorRemoteService: IxdaDorRemoteService,
  private val iPressoContactDao: IpressoContactDao
) : PlaybackRepo {

    override fun getProductPlayerConfig(
        productId: Int,
        mediaType: String,
        videoType: String
    ): Single<PlayerConfig> {
        // Anonymous contacts are sent with an "A:" prefix
        val ipressoContactId = if (iPressoContactDao.contactType == ContactData.Type.ANONYMOUS) {
            "A:${iPressoContactDao.contactId}"
        } else {
            // Identified contacts are sent as the bare contact id, without a prefix.
            iPressoContactDao.contactId
        }

        // The converter runs before mapNetworkExceptions here, so its errors also pass through
        // that mapping; getProductPlayList converts after the mapping instead.
        return ixdaDorRemoteService.getPlayerConfiguration(
            ipressoContactId,
            productId,
            mediaType,
            videoType
        )
            .subscribeOn(Schedulers.io())
            .map(PlayerConfigConverter::pojoToDomain)
            .mapNetworkExceptions()
    }

    override fun getProductPlayList(
        productId: Int,
        mediaType: String,
        videoType: String
    ): Single<ProductPlayList> = ixdaDorRemoteService.getPlayerList(productId, mediaType, videoType)
        .subscribeOn(Schedulers.io())
        .mapNetworkExceptions()
        .map(ProductPlayListConverter::pojoToDomain)

    override fun pingVideoSession(dashCryptSessionId: String, prolongUrl: String): Completable {
        // A non-blank prolongUrl takes precedence over the session id. A whitespace-only value
        // such as "  " counts as blank, so the request goes by dashCryptSessionId.
        return if (prolongUrl.isNotBlank()) {
            ixdaDorRemoteService.putVideoSessionToProlongUrl(prolongUrl)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
        } else {
            ixdaDorRemoteService.putVideoSessionId(dashCryptSessionId)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
        }
    }

    override fun deleteVideoSession(dashCryptSessionId: String, prolongUrl: String): Completable {
        // Uses the same endpoint choice as pingVideoSession, so a session is deleted on the same
        // endpoint it was pinged on.
        return if (prolongUrl.isNotBlank()) {
            ixdaDorRemoteService.deleteVideoSessionToProlongUrl(prolongUrl)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
        } else {
            ixdaDorRemoteService.deleteVideoSessionId(dashCryptSessionId)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
        }
    }

    override fun getPreview(previewUrl: String): Single<PlaybackPreview> {

        var playbackPreviewSingle: Single<PlaybackPreview>

        Timber.d("getPreview url=$previewUrl")

        // Input that does not match WEB_URL makes no network call.
        if (Patterns.WEB_URL.matcher(previewUrl).matches()) {
            playbackPreviewSingle =
                ixdaDorRemoteService.getPlaybackPreview(previewUrl)
                    .subscribeOn(Schedulers.io())
                    .mapNetworkExceptions()
                    .map {
                        // Preview paths are relative to the directory of the preview url
                        val baseUrl =
                            previewUrl.subSequence(0, previewUrl.lastIndexOf('/') + 1).toString()

                        PlaybackPreview(
                            videoPlaybackPath = it.videoPreview?.path?.run { baseUrl + this }
                                .orEmpty(),
                            stripesConfig = PlaybackPreview.StripesConfig(
                                stripeHeight = it.stripes?.config?.height
                                    ?: 0,
                                stripeWidth = it.stripes?.config?.width ?: 0
                            ),
                            stripes = it.stripes?.data?.map { dataPojo ->
                                PlaybackPreview.Stripe(
                                    timestamps = dataPojo.dts ?: emptyList(),
                                    path = dataPojo.path?.run { baseUrl + dataPojo.path }
                                        .orEmpty()
                                )
                            }.orEmpty()
                        )
                    }
        } else {
            // Emits the empty preview at once, so callers get a value and no error for an invalid
            // URL.
            playbackPreviewSingle = Single.just(PlaybackPreview.EMPTY)
        }
        return playbackPreviewSingle
    }
}
