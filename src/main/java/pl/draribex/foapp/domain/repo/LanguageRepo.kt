/*
 * Contract for app, subtitle and audio language codes. The setters return a Completable and the
 * getters return plain strings. The current language and the supported languages can also be
 * observed as streams.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable

interface LanguageRepo {

    fun setDomainLanguage(code: String): Completable

    fun getDomainLang(): String

    fun getDefaultLang(): String

    fun getUserChosenLang(): String

    fun setLanguage(
        code: String,
        notify: Boolean
    ): Completable

    fun setSubtitlesLang(code: String) : Completable

    fun getSubtitlesLang() : String

    fun setAudioLang(code: String) : Completable

    fun getAudioLang() : String

    fun getCurrentLang(): String

    fun setSupportedLanguages(array: List<String>): Completable

    fun trackCurrentLanguage(): Observable<String>

    fun trackSupportedLanguages(): Observable<List<String>>

}
