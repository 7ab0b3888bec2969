package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.domain.model.SortOrder
import pl.draribex.foapp.domain.model.pagging.PagedListResult
import pl.draribex.foapp.domain.model.pagging.PagingOptions
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Its only dependency is IxdaDorItemRepo, and it keeps no other state.
 */
class GetSectionItemsUseCase(
    private val repo: IxdaDorItemRepo
) {
    /**
     * One page of the section's items; the section itself is pushed into sectionSubject as it
     * loads.
     */
    operator fun invoke(
        sectionId: Int,
        paging: PagingOptions,
        sort: SortOrder,
        sectionSubject: BehaviorSubject<Section>
    ): Single<PagedListResult<IxdaDorItem>> = repo.getSectionItems(sectionId, paging, sort, sectionSubject)
}
