/*
 * Applies one SignUpFormEventMapper instance to every analytics entry; the merged Completable goes
 * through the repo's schedule and completes after all entries finish.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.SignUpFormEventMapper

class ReportShowSignUpFormEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    /**
     * Reports that the sign-up form was shown to every analytics entry.
     */
    operator fun invoke(): Completable = analyticsRepo.schedule(
        Observable.fromIterable(analyticsRepo.analyticsList)
            .flatMapCompletable(SignUpFormEventMapper())
    )
}
