/*
 * Reports one ad event to every analytics entry: a single AdEventMapper holding the type,
 * parameters and metadata is applied to each entry. The merged Completable goes through the repo's
 * schedule, completes when all entries finish, fails on the first error and completes at once for
 * an empty list.
 */
package pl.draribex.foapp.domain.interactor.analytics.ads

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.repo.analytics.AdEventMapper
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddAdEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    /**
     * Reports one ad event to every analytics entry.
     */
    operator fun invoke(type: EventType, parameters: VideoAdParameters, data: VideoMetaData): Completable =
        analyticsRepo.schedule(
            Observable.fromIterable(analyticsRepo.analyticsList)
                .flatMapCompletable(AdEventMapper(type, parameters, data))
        )
}
