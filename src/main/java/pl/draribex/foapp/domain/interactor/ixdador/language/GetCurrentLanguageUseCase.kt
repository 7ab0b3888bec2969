/*
 * Reads the current language code synchronously from the language repository and returns it
 * unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import pl.draribex.foapp.domain.repo.LanguageRepo

class GetCurrentLanguageUseCase(private val languageRepo: LanguageRepo) {

    operator fun invoke(): String {
        return languageRepo.getCurrentLang()
    }
}
