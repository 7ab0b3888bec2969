package pl.draribex.foapp.domain.interactor.ixdador.language

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.LanguageRepo

/**
 * Holds a language repository and logger; declares no operations.
 */
class GetLangsForPlayerUseCase(
    private val repo: LanguageRepo,
    private val devLogger: DevLogger
) {
}
