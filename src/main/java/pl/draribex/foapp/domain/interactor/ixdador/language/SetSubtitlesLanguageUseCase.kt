package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.LanguageRepo

/**
 * Holds a language repository.
 */
class SetSubtitlesLanguageUseCase(
    private val languageRepo: LanguageRepo
) {
    /**
     * Stores the subtitles language chosen for playback.
     */
    operator fun invoke(code: String): Completable = languageRepo.setSubtitlesLang(code)
}
