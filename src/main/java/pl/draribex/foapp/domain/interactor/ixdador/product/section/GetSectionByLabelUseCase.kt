package pl.draribex.foapp.domain.interactor.ixdador.product.section

import pl.draribex.foapp.domain.repo.SectionRepo

/**
 * Holds the repo and declares no members.
 */
class GetSectionByLabelUseCase(private val sectionRepo: SectionRepo) {

}
