package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Its only dependency is IxdaDorRepo, and it keeps no other state.
 */
class GetBadgeInfoUseCase(
    private val repo: IxdaDorRepo
) {
    /**
     * The day limits of the NEW and LAST CHANCE badges, read on each access.
     */
    val badgeInfo: BadgeInfo
        get() = repo.getBadgeInfo()
}
