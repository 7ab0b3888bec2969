package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single
import pl.draribex.foapp.domain.model.SortOrder
import pl.draribex.foapp.domain.model.pagging.PagedListResult
import pl.draribex.foapp.domain.model.pagging.PagingOptions
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Its only dependency is IxdaDorItemRepo, and it keeps no other state.
 */
class GetVodsByCategoryUseCase(
    private val repo: IxdaDorItemRepo
) {
    /**
     * One page of the category's videos on demand in the given order.
     */
    operator fun invoke(categoryId: Int, paging: PagingOptions, sort: SortOrder): Single<PagedListResult<IxdaDorItem>> =
        repo.getVodsByCategory(categoryId, paging, sort)
}
