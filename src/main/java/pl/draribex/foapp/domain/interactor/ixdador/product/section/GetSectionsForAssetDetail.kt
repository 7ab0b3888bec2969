package pl.draribex.foapp.domain.interactor.ixdador.product.section

/**
 * Wraps the label-and-catalog use case and declares no members.
 */
class GetSectionsForAssetDetail(
    private val getSectionsByLabel: GetSectionsByLabelAndCatalogIdUseCase
) {

}
