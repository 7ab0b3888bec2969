package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

/**
 * Wraps the label-and-catalog use case.
 */
class GetSectionsForAssetDetail(
    private val getSectionsByLabel: GetSectionsByLabelAndCatalogIdUseCase
) {
    /**
     * The sections shown under an item's details: those of its main category's catalog page.
     */
    operator fun invoke(item: MediaDescriptionItem): Single<List<Section>> =
        getSectionsByLabel(item.mainCategory.label, item.mainCategory.id)
}
