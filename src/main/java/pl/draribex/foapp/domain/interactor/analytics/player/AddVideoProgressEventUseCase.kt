package pl.draribex.foapp.domain.interactor.analytics.player

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddVideoProgressEventUseCase(
    val analyticsRepo: AnalyticsRepo,
) {
    /**
     * Reports how far, in percent, the video has been watched to every analytics entry.
     */
    operator fun invoke(progressValue: Int, videoMetaData: VideoMetaData): Completable =
        analyticsRepo.schedule(
            Observable.fromIterable(analyticsRepo.analyticsList)
                .flatMapCompletable { it.addVideoProgress(progressValue, videoMetaData) }
        )
}
