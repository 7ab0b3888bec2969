package pl.draribex.foapp.domain.interactor.analytics.gemius

import io.reactivex.Maybe
import java.io.Serializable
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class GetGemiusPlayerSerializedUseCase(private val analyticsRepo: AnalyticsRepo) {
    /**
     * The Gemius stream player state to keep across a restart; empty when there is none.
     */
    operator fun invoke(): Maybe<Serializable> = analyticsRepo.gemiusStreamAnalytics.serializedPlayer
}
