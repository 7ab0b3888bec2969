package pl.draribex.foapp.domain.interactor.ixdador.bookmark.config

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Reads bookmark configuration from the IxdaDor repository, logging when it is unavailable.
 */
class GetBookmarkPercentageWatchedUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
) {
    /**
     * The percentage of an item's duration from which it counts as fully watched, or -1 when api
     * info or its bookmark info is absent.
     */
    operator fun invoke(): Int {
        return repo.getApiInfo()?.bookmarkInfo?.percentageWatched ?: run {
            logger.e("GetBookmarkPercentageWatchedUseCase", "Cannot get bookmark percentage watched - apiInfo is null. This should not happen!")
            NO_PERCENTAGE_CONFIGURED
        }
    }

    companion object {
        /**
         * Sentinel meaning no percentage configured; it gives a negative threshold, which never
         * counts.
         */
        private const val NO_PERCENTAGE_CONFIGURED = -1
    }
}
