package pl.draribex.foapp.domain.interactor.ixdador.bookmark.config

import java.util.concurrent.TimeUnit
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Reads bookmark configuration from the IxdaDor repository, logging when it is unavailable.
 */
class GetBookmarkMaxAgeUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
) {
    /**
     * The age in milliseconds past which a bookmark leaves continue watching, from the platform
     * setting in hours: 24 gives 86400000. Without api info there is no limit.
     */
    operator fun invoke(): Long {
        return repo.getApiInfo()?.platformSettings?.maxContinueWatchingAgeInHours
            ?.let { TimeUnit.HOURS.toMillis(it.toLong()) }
            ?: run {
                logger.e("GetBookmarkMaxAgeUseCase", "Cannot get bookmark max age - apiInfo is null. This should not happen!")
                NO_MAX_AGE
            }
    }

    companion object {
        /**
         * Sentinel meaning no age limit.
         */
        private const val NO_MAX_AGE = Long.MAX_VALUE
    }
}
