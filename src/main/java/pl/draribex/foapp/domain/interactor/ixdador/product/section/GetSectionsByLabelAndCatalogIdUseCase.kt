package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.CatalogRepo

/**
 * The field named sectionRepo holds a CatalogRepo.
 */
class GetSectionsByLabelAndCatalogIdUseCase(private val sectionRepo: CatalogRepo) {
    /**
     * The sections of the label, or of the label's catalog page when a catalog id is given.
     */
    operator fun invoke(label: String, catalogId: Int?): Single<List<Section>> =
        sectionRepo.getSectionsByLabelAndCatalogId(label, catalogId)
}
