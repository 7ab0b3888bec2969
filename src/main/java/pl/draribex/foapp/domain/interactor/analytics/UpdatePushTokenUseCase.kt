package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable
import io.reactivex.Observable

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.UpdatePushTokenMapper

class UpdatePushTokenUseCase(private val analyticsRepo: AnalyticsRepo) {
    /**
     * Passes the token to every analytics entry; an empty list completes immediately.
     */
    operator fun invoke(token: String): Completable = analyticsRepo.schedule(Observable.fromIterable(analyticsRepo.analyticsList)
        .flatMapCompletable(UpdatePushTokenMapper(token))
    )
}
