package pl.draribex.foapp.domain.interactor.analytics.ads

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Declares only the AnalyticsRepo dependency; this class defines no operation.
 */
class AddAdEventUseCase(private val analyticsRepo: AnalyticsRepo)
