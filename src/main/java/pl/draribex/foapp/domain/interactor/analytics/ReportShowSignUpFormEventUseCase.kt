package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Declares only the AnalyticsRepo dependency; this class defines no operation.
 */
class ReportShowSignUpFormEventUseCase(private val analyticsRepo: AnalyticsRepo)
