package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable
import io.reactivex.Observable

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class UpdatePushTokenUseCase(private val analyticsRepo: AnalyticsRepo) {
    /**
     * A null token is passed through unchanged to every analytics entry; an empty list completes
     * immediately.
     */
    operator fun invoke(token: String?): Completable = analyticsRepo.schedule(Observable.fromIterable(analyticsRepo.analyticsList)
        .flatMapCompletable { it.updatePushToken(token) }
    )
}
