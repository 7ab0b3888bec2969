/*
 * Loads the player config for an item, and returns an empty config for trailers without any
 * request. The request starts when the returned Single is subscribed, and its result is forwarded
 * into a SingleSubject. If the subscriber disposes first, the subject is still subscribed, so once
 * the config arrives its video session is deleted.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

import pl.draribex.foapp.domain.utils.getVideoId

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.PlaybackRepo

class GetPlayerConfigUseCase(
    private val playbackRepo: PlaybackRepo,
    private val deleteVideoSession: DeleteVideoSessionUseCase,
    private val logger: DevLogger,
) {

    companion object {
        private const val TAG: String = "GetPlayerConfigUseCase"
    }

    operator fun invoke(
        item: PlaybackableItem,
        mediaSourceType: MediaSourceType,
        videoType: VideoType,
    ): Single<PlayerConfig> {
        // Trailers make no request.
        if (videoType == VideoType.TRAILER) {
            return Single.just(PlayerConfig.EMPTY)
        }
        val videoId = getVideoId(item, videoType)
        // The subject outlives the downstream subscription, so the result stays reachable after
        // dispose.
        val singleSubject = SingleSubject.create<PlayerConfig>()
        return singleSubject.doOnSubscribe {
            playbackRepo.getProductPlayerConfig(videoId, mediaSourceType.urlParam, videoType.name)
                .doOnSuccess(singleSubject::onSuccess)
                .doOnError(singleSubject::onError)
                .subscribe({}, { logger.e(TAG, it) })
        }.doOnDispose {
            // On dispose, a new subscription to the subject waits for the config and then deletes
            // its video session; an error is only logged.
            logger.d(TAG, "Disposed player config request...")
            // If this player config is being disposed of, the video session is still cleaned up on the next emission
            singleSubject.subscribe({ playerConfig ->
                val videoSession = playerConfig.videoSession
                logger.d(TAG, "...cleaning after disposed player request. SessionID=${videoSession.id}")
                deleteVideoSession(videoSession.id, videoSession.prolongUrl).subscribe({}, { logger.e(TAG, it) })
            }, { error ->
                logger.e(TAG, error)
            })
        }
    }
}
