package pl.draribex.foapp.domain.interactor.ixdador.bookmark.config

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Reads bookmark configuration from the IxdaDor repository, logging when it is unavailable.
 */
class GetBookmarkPercentageWatchedUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
)
