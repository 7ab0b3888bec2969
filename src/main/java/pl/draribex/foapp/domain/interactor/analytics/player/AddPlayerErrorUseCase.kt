package pl.draribex.foapp.domain.interactor.analytics.player

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Holds the analytics repo only; declares no operations.
 */
class AddPlayerErrorUseCase(
    val analyticsRepo: AnalyticsRepo,
)
