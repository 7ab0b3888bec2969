/*
 * Keeps the app's current, user-chosen, domain, audio, subtitle and supported languages in a
 * LanguageDao. Writes are deferred Completables, and reads go straight to DAO properties or DAO
 * streams. Construction seeds an empty supported list with DEFAULT_SUPPORTED_LANGUAGES. Each write
 * runs only when its Completable is subscribed, so a dropped Completable changes nothing. When a
 * new supported list leaves out the current language, the current language falls back to the
 * domain language.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao
import pl.draribex.foapp.domain.repo.LanguageRepo

import timber.log.Timber

/**
 * The supported-language check ignores case, so a current language of "en" still matches "EN".
 */
val DEFAULT_SUPPORTED_LANGUAGES = listOf("EN", "LV", "LT", "ET", "RU")

class LanguageRepoImpl(
    private val languageDao: LanguageDao
) : LanguageRepo {


    // An empty list passed later to setSupportedLanguages is stored as is and not replaced by
    // these defaults.
    init {
        if (languageDao.supportedLanguages.isEmpty()) {
            languageDao.supportedLanguages = DEFAULT_SUPPORTED_LANGUAGES
        }
    }

    override fun setSupportedLanguages(supportedLanguages: List<String>): Completable {
        return Completable.fromAction {
            languageDao.supportedLanguages = supportedLanguages
            // Checks the list read back from the DAO. Example: supported ["EN","LV"] with current
            // "ru" finds no match, so current becomes the domain language, which is not itself
            // checked against the list.
            if (languageDao.supportedLanguages
                    .none { it.equals(languageDao.currentLanguage, ignoreCase = true) }
            ) {
                Timber.d("Current language ${languageDao.currentLanguage} is not supported by BO.")
                languageDao.currentLanguage = getDomainLang()
            }
        }
    }

    override fun setLanguage(newLanguage: String, userChoice: Boolean): Completable {
        return Completable.fromAction {
            if (userChoice) {
                // A user choice equal to the stored user-chosen language is not stored again, but
                // still becomes the current language, which a fallback may have changed.
                if (newLanguage != languageDao.userChosenLanguage) {
                    languageDao.setLangInPref(newLanguage, "language")
                }
                languageDao.currentLanguage = newLanguage
            } else {
                // A non-user change sets only the current language and leaves the stored user
                // choice untouched.
                languageDao.currentLanguage = newLanguage
            }
        }
    }

    override fun setDomainLanguage(domainLanguage: String): Completable {
        return Completable.fromAction {
            // Persists under its own key, then sets the property; subtitle and audio setters
            // follow the same order.
            languageDao.setLangInPref(domainLanguage, "domainLang")
            languageDao.domainLanguage = domainLanguage
        }
    }

    override fun setSubtitlesLang(subtitlesLang: String): Completable {
        return Completable.fromAction {
            languageDao.setLangInPref(subtitlesLang, "subtitlesLang")
            languageDao.subtitlesLanguage = subtitlesLang
        }
    }

    override fun setAudioLang(audioLang: String): Completable {
        return Completable.fromAction {
            languageDao.setLangInPref(audioLang, "audioLang")
            languageDao.audioLanguage = audioLang
        }
    }

    // Emissions are delivered to subscribers on the IO scheduler.
    override fun trackCurrentLanguage(): Observable<String> =
        languageDao.currentLanguageSubject.observeOn(Schedulers.io())

    // No observeOn here, so values arrive on whatever thread emits them.
    override fun trackSupportedLanguages(): Observable<List<String>> = languageDao.supportedLanguagesSubject

    override fun getCurrentLang() = languageDao.currentLanguage

    //just uses current domain language
    override fun getDefaultLang(): String = getDomainLang()

    override fun getAudioLang() = languageDao.audioLanguage

    override fun getUserChosenLang() = languageDao.userChosenLanguage

    override fun getDomainLang() = languageDao.domainLanguage

    override fun getSubtitlesLang() = languageDao.subtitlesLanguage
}
