package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.LanguageRepo

/**
 * Holds a language repository.
 */
class SetAudioLanguageUseCase(
    private val languageRepo: LanguageRepo
) {
    /**
     * Stores the audio language chosen for playback.
     */
    operator fun invoke(code: String): Completable = languageRepo.setAudioLang(code)
}
