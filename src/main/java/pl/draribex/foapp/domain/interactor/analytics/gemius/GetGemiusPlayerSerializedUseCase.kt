package pl.draribex.foapp.domain.interactor.analytics.gemius

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Declares only the AnalyticsRepo dependency; this class defines no operation.
 */
class GetGemiusPlayerSerializedUseCase(private val analyticsRepo: AnalyticsRepo)
