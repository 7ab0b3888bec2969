package pl.draribex.foapp.domain.interactor.analytics.gemius

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Declares only the AnalyticsRepo dependency; this class defines no operation.
 */
class RegisterGemiusStreamPlayerUseCase(private val analyticsRepo: AnalyticsRepo)
