package pl.draribex.foapp.domain.interactor.ixdador.product.section

import pl.draribex.foapp.domain.repo.CatalogRepo

/**
 * The field named sectionRepo holds a CatalogRepo.
 */
class GetSectionsByLabelAndCatalogIdUseCase(private val sectionRepo: CatalogRepo) {

}
