/*
 * Passes a player event and its playback time to the repo's Gemius stream tracker, then hands the
 * resulting Completable to analyticsRepo.schedule.
 */
package pl.draribex.foapp.domain.interactor.analytics.player.gemiusstream

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.analytics.gemiusstream.GemiusStreamEventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Ad parameters default to an empty VideoAdParameters. Because time comes after that default, a
 * caller must name time or also pass the ad parameters.
 */
class AddGemiusPlayerEventUseCase(
    val analyticsRepo: AnalyticsRepo,
) {
    /**
     * Reports a player event to the Gemius stream tracker at the given playback time.
     */
    operator fun invoke(
        eventType: GemiusStreamEventType,
        videoMetaData: VideoMetaData,
        videoTechnicalParameters: VideoTechnicalParameters,
        videoAdParameters: VideoAdParameters = VideoAdParameters(),
        time: Long,
    ): Completable = analyticsRepo.schedule(
        analyticsRepo.gemiusStreamAnalytics.addPlayerEvent(eventType, videoMetaData, videoTechnicalParameters, videoAdParameters, time)
    )
}
