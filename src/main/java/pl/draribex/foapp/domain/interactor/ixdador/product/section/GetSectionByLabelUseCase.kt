package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.SectionRepo

/**
 * Loads the sections listed under a label; set the params before computing.
 */
class GetSectionByLabelUseCase(private val sectionRepo: SectionRepo) {

    private lateinit var params: Params

    fun setParams(params: Params): GetSectionByLabelUseCase = apply { this.params = params }

    /**
     * The sections of the label last set, again each time they change.
     */
    fun compute(): Observable<List<Section>> = sectionRepo.getSectionsByLabel(params.label)

    data class Params(val label: String)
}
