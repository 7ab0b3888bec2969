package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.repo.SectionRepo

/**
 * Its only dependency is SectionRepo, and it keeps no other state.
 */
class GetAlphabetForVodsUseCase(
    private val repo: SectionRepo
)
