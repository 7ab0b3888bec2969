/*
 * Subscribes to every entry's register Completable without waiting for the previous one, so
 * registration follows no set order, and the first error ends the returned Completable.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class StartAnalyticsUseCase(private val analyticsRepo: AnalyticsRepo) {
    /**
     * Registers every analytics entry; completes when all have registered.
     */
    operator fun invoke(): Completable = analyticsRepo.schedule(
        Observable.fromIterable(analyticsRepo.analyticsList)
            .flatMapCompletable { it.register() }
    )
}
