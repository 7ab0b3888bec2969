/*
 * Passes on the repository's stream of current language codes unchanged, so subscribers get each
 * value it emits.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Observable

import pl.draribex.foapp.domain.repo.LanguageRepo

class TrackCurrentLanguageUseCase(private val languageRepo: LanguageRepo) {

    operator fun invoke(): Observable<String> {
        return languageRepo.trackCurrentLanguage()
    }
}
