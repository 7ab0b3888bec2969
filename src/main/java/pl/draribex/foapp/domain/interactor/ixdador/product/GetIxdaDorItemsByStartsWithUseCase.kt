package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single
import pl.draribex.foapp.domain.model.pagging.PagedListResult
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Its only dependency is IxdaDorItemRepo, and it keeps no other state.
 */
class GetIxdaDorItemsByStartsWithUseCase(
    private val repo: IxdaDorItemRepo,
) {
    /**
     * The items whose titles start with the given characters.
     */
    operator fun invoke(startsWith: String): Single<PagedListResult<IxdaDorItem>> =
        repo.getItemsByStartsWith(startsWith)
}
