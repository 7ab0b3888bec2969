/*
 * Reads the minimum bookmark time from api info and returns -1, logging an error, when any link in
 * that chain is null.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.config

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetBookmarkMinTimeUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
) {

    operator fun invoke() : Int {
        return repo.getApiInfo()?.bookmarkInfo?.minTime ?: run {
            logger.e("GetBookmarkMinTimeUseCase", "Cannot get bookmark min time - apiInfo is null. This should not happen!")
            NO_TIME_CONFIGURED
        }
    }

    companion object {
        /**
         * Sentinel for no configured minimum.
         */
        private const val NO_TIME_CONFIGURED = -1
    }

}
