package pl.draribex.foapp.domain.interactor.ixdador.player

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class IsFreeCatchupAvailableUseCase(private val repo: IxdaDorRepo, private val logger: DevLogger) {
    /**
     * Whether catch-up plays without a subscription; false, logged, without api info.
     */
    operator fun invoke(): Boolean = repo.getApiInfo()?.freeCatchupAvailable ?: run {
        logger.e("IsFreeCatchupAvailableUseCase", "Cannot get freeCatchupAvailable - apiInfo is null. This should not happen!")
        false
    }
}
