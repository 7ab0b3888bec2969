/*
 * Emits the supported language list and removes tester-only codes unless the subscriber is a
 * tester or the build is debug; a new list follows whenever either input emits.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

class TrackSupportedLanguagesUseCase(private val isDebug: Boolean,
                                     private val repo: LanguageRepo,
                                     private val trackSubscriberDetail: TrackSubscriberDetailUseCase) {

    operator fun invoke(): Observable<List<String>> {
        // combineLatest waits for a first value from both sources; a failing subscriber stream
        // counts as non-tester instead of ending the stream.
        return Observable.combineLatest(
                trackSubscriberDetail().map { it.isTester }.onErrorReturnItem(false),
                repo.trackSupportedLanguages(),
                BiFunction<Boolean, List<String>, List<String>> { isTester, supportedLanguages ->
                    if (isTester || isDebug) supportedLanguages
                    else supportedLanguages - LANGUAGES_ONLY_FOR_TESTERS
                })
    }

    companion object {
        private val LANGUAGES_ONLY_FOR_TESTERS = setOf("EN")
    }
}
