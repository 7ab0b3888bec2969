package pl.draribex.foapp.domain.interactor.ixdador.language

import pl.draribex.foapp.domain.repo.LanguageRepo

/**
 * Holds a language repository; declares no operations.
 */
class SetSubtitlesLanguageUseCase(
    private val languageRepo: LanguageRepo
) {
}
