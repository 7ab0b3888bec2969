package pl.draribex.foapp.domain.interactor.analytics.player.gemiusstream

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Holds the analytics repo only; declares no operations.
 */
class AddGemiusPlayerEventUseCase(
    val analyticsRepo: AnalyticsRepo,
)
