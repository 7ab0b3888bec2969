/*
 * Reports a named screen to every analytics entry, handing ViewEventMapper the enum's string value
 * rather than the enum itself.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable
import io.reactivex.Observable

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.ViewEventMapper

class ReportShowAppViewUseCase(private val analyticsRepo: AnalyticsRepo) {
    /**
     * An empty analytics list completes at once.
     */
    operator fun invoke(name: String, reportViewType: ReportViewType): Completable = analyticsRepo.schedule(Observable.fromIterable(analyticsRepo.analyticsList)
        .flatMapCompletable(ViewEventMapper(name, reportViewType.value))
    )
}
