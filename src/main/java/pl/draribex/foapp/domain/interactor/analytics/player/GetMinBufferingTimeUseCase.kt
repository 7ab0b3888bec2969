/*
 * Reads the minimum buffering time in milliseconds from the repo's API info. If apiInfo,
 * platformSettings or the field itself is null, it logs an error and returns 1,000 ms.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetMinBufferingTimeUseCase(
    val repo: IxdaDorRepo,
    val logger: DevLogger,
) {
    operator fun invoke(): Int {
        val apiInfo = repo.getApiInfo()

        return apiInfo?.platformSettings?.minBufferingTimeMilliseconds ?: run {
            logger.e(
                "GetMinBufferingTimeUseCase",
                "Cannot get min buffering time - apiInfo is null. This should not happen!"
            )

            DEFAULT_MIN_BUFFERING_TIME_MS
        }
    }

    companion object {
        private const val DEFAULT_MIN_BUFFERING_TIME_MS = 1_000
    }
}
