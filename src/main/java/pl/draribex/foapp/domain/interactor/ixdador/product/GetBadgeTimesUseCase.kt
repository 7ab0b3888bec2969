package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeTime
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Its only dependency is IxdaDorRepo, and it keeps no other state.
 */
class GetBadgeTimesUseCase(
    private val repo: IxdaDorRepo
) {
    /**
     * How many hours each badge shows for each product type, read on each access.
     */
    val badgeTimes: List<BadgeTime>
        get() = repo.getBadgeTimes()
}
