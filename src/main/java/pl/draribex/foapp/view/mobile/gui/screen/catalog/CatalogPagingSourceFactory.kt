/*
 * Maps each kind of catalog selection to a paged request against the matching use case and wraps
 * that request in a paging source factory. The sort order and the section subject are captured
 * once when create is called, so changing either needs a new factory. Each page call turns its
 * offset and limit into PagingOptions, and only the section request receives the subject.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.domain.interactor.ixdador.product.GetProgrammesByCategoryUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetSectionItemsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetVodsByCategoryUseCase
import pl.draribex.foapp.domain.model.SortOrder
import pl.draribex.foapp.domain.model.pagging.PageMetadata
import pl.draribex.foapp.domain.model.pagging.PagedListResult
import pl.draribex.foapp.domain.model.pagging.PagingOptions
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.view.mobile.paging.IxdaDorPagingSource

class CatalogPagingSourceFactory(
    private val getVodsByCategory: GetVodsByCategoryUseCase,
    private val getProgrammesByCategory: GetProgrammesByCategoryUseCase,
    private val getSectionItems: GetSectionItemsUseCase
) {
    // Returns a factory that builds a new paging source for the given catalog on every call
    fun create(
        catalogParams: CatalogParams,
        sortOrder: SortOrder,
        sectionLoadedSubject: BehaviorSubject<Section>
    ): () -> IxdaDorPagingSource<IxdaDorItem> {
        // The lambdas run only when the paging source asks for a page, not here, so no use case is
        // called while the factory is being built.
        val pagedRequest: IxdaDorPagingSource.PagedRequest<IxdaDorItem> = when (catalogParams) {
            is CatalogParams.VodCatalog -> IxdaDorPagingSource.PagedRequest { offset, limit ->
                getVodsByCategory(catalogParams.categoryId, PagingOptions(offset, limit), sortOrder)
            }
            is CatalogParams.LiveCatalog -> IxdaDorPagingSource.PagedRequest { offset, limit ->
                getProgrammesByCategory(catalogParams.categoryId, PagingOptions(offset, limit), sortOrder)
            }
            is CatalogParams.SectionCatalog -> IxdaDorPagingSource.PagedRequest { offset, limit ->
                getSectionItems(catalogParams.sectionId, PagingOptions(offset, limit), sortOrder, sectionLoadedSubject)
            }
            // Until a category is picked the grid stays empty.
            is CatalogParams.CategoryNotSelected -> IxdaDorPagingSource.PagedRequest { _, _ ->
                Single.just(PagedListResult(PageMetadata.Empty, emptyList()))
            }
        }
        // All sources built by this factory share one request, but every call, such as a refresh,
        // gets a new source instance instead of reusing an old one.
        return { IxdaDorPagingSource(pagedRequest) }
    }
}
