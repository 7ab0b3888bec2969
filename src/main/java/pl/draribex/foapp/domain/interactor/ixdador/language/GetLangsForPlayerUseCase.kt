package pl.draribex.foapp.domain.interactor.ixdador.language

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.LanguageRepo

/**
 * Holds a language repository and logger.
 */
class GetLangsForPlayerUseCase(
    private val repo: LanguageRepo,
    private val devLogger: DevLogger
) {
    /**
     * The audio and the subtitles language the user chose for playback, in that order.
     */
    operator fun invoke(): Pair<String, String> {
        val langs = Pair(repo.getAudioLang(), repo.getSubtitlesLang())
        devLogger.d("GetLangsForPlayerUseCase", "audio=${langs.first} subtitles=${langs.second}")
        return langs
    }
}
