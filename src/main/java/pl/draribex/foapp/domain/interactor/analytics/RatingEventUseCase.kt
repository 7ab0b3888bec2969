/*
 * Fans one rating event out to every analytics entry through a single SendRatingEventFunction; the
 * merged Completable completes once every entry's call completes and ends on the first error.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.SendRatingEventFunction

class RatingEventUseCase(val analyticsRepo: AnalyticsRepo) {
    /**
     * Reports the rating to every analytics entry.
     */
    operator fun invoke(rating: Int, data: VideoMetaData): Completable = analyticsRepo.schedule(
        Observable.fromIterable(analyticsRepo.analyticsList)
            .flatMapCompletable(SendRatingEventFunction(rating, data))
    )
}
