/*
 * Sends a player analytics event to the repo. When the product is a live Programme, it first swaps
 * the caller's metadata for metadata built from the programme list for that channel and time
 * window. Fetched lists are cached on the instance and searched by id before any new request. The
 * caller's error code and error time are copied onto the replacement. Other products go straight
 * to the repo.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import io.reactivex.Completable
import io.reactivex.internal.operators.single.SingleJust
import pl.draribex.foapp.domain.interactor.ixdador.product.live.GetProgrammesForOttLiveUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddPlayerEventUseCase(
    val analyticsRepo: AnalyticsRepo,
    val getProgramme: GetProgrammesForOttLiveUseCase,
) {

    /**
     * Last list returned by getProgramme. It is replaced on each fetch, never cleared, and shared
     * by all calls on this instance.
     */
    var programmesListCache: List<Programme>? = null

    operator fun invoke(
        eventType: EventType,
        videoData: VideoMetaData,
        videoTechnicalParameters: VideoTechnicalParameters,
        adParameters: VideoAdParameters = VideoAdParameters(),
    ): Completable = if (videoData.product is Programme) {
        val programme = videoData.product
        // A hit needs a cached entry with the same id; a miss starts a new fetch.
        val metadataFromCache = programmesListCache
            ?.find { it.id == programme.id }
            ?.let(::VideoMetaData)

        val metadata = metadataFromCache?.let { data ->
            data.errorCode = videoData.errorCode
            data.timeOfError = videoData.timeOfError
            SingleJust(data)
        }
            ?: getProgramme(programme.ottLiveId, programme.since, programme.till)
                .map { programmes ->
                    programmesListCache = programmes
                    // Takes the first fetched programme, or keeps the caller's metadata if the
                    // list is empty; a failed fetch also falls back to it.
                    programmes.firstOrNull()?.let { first ->
                        VideoMetaData(first).also { newData ->
                            newData.errorCode = videoData.errorCode
                            newData.timeOfError = videoData.timeOfError
                        }
                    } ?: videoData
                }
                // return videoData if request failed to send analytics event
                .onErrorReturn { videoData }

        metadata.flatMapCompletable { data ->
            analyticsRepo.addPlayerEvent(eventType, data, videoTechnicalParameters, adParameters)
        }
    } else {
        analyticsRepo.addPlayerEvent(eventType, videoData, videoTechnicalParameters, adParameters)
    }
}
