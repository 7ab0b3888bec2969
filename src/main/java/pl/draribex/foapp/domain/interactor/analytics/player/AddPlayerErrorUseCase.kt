package pl.draribex.foapp.domain.interactor.analytics.player

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddPlayerErrorUseCase(
    val analyticsRepo: AnalyticsRepo,
) {
    /**
     * Reports an app-side playback error as ERROR_WHILE_PLAYING, with the code written into the
     * metadata the same way player errors are, e.g. "WATCHING_TOO_LONG (902)".
     */
    operator fun invoke(
        videoMetaData: VideoMetaData,
        videoTechnicalParameters: VideoTechnicalParameters,
        errorCode: AnalyticsErrorCode,
    ): Completable {
        videoMetaData.errorCode = "${errorCode.name} (${errorCode.number})"
        return analyticsRepo.addPlayerEvent(EventType.ERROR_WHILE_PLAYING, videoMetaData, videoTechnicalParameters, VideoAdParameters())
    }
}
