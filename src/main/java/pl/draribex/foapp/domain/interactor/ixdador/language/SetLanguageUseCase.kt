/*
 * Decides which language to apply from a requested code, the stored current, user-chosen and
 * default languages, and the supported list, then stores it and refreshes the menu, bookmarks and
 * date handling. The supported list is taken once, and the decision runs in a callable on the
 * computation scheduler. The Single emits true only when a non-blank language was replaced; only
 * then do the refreshes run.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.utils.DateUtils

class SetLanguageUseCase(private val repo: LanguageRepo,
                         private val trackSupportedLanguages: TrackSupportedLanguagesUseCase,
                         private val updateMainMenu: UpdateMainMenuUseCase,
                         private val invalidateBookmarks: InvalidateBookmarksUseCase,
                         private val updateBookmarks: UpdateBookmarksUseCase,
                         private val logger: DevLogger) {

    operator fun invoke(newLanguage: String, isUserPreference: Boolean): Single<Boolean> {
       return trackSupportedLanguages()
               .firstOrError()
               .flatMap { supportedLanguages ->
                   Single.fromCallable {
                       // Uppercasing with the root locale lets "en" match "EN" in the supported
                       // list whatever the device locale is.
                       var newLang = newLanguage.uppercase(Locale.ROOT)
                       val currentLang = repo.getCurrentLang()
                       val userChosenLang = repo.getUserChosenLang()
                       val defaultLang = repo.getDefaultLang()
                       logger.d(TAG, "currentLang:$currentLang userChosenLang:$userChosenLang newLang:$newLang supportedLangs:$supportedLanguages defaultLang:$defaultLang isUserPreference:$isUserPreference")
                       // A stored user choice outranks non-user requests: such a request is turned
                       // into the current language, which usually ends as no change below.
                       if (userChosenLang.isNotBlank() && !isUserPreference) {
                           logger.d(TAG, "User already chosen language and new language was not a user preference - ignoring change")
                           newLang = currentLang
                       }
                       // Falls back only when both a supported list and a default exist; with an
                       // empty list any code passes, so "XX" with [] stays "XX".
                       val langToBeSet = if (!supportedLanguages.isEmpty() && defaultLang.isNotBlank() && !supportedLanguages.contains(newLang)) {
                           logger.d(TAG, "New language is not supported - fallback to default language")
                           defaultLang
                       } else newLang
                       if (langToBeSet == currentLang) {
                           logger.d(TAG, "Resulting language is the same as current - ignoring change")
                           return@fromCallable false
                       }
                       logger.i(TAG, "CHANGING LANGUAGE currentLang:$currentLang langToBeSet:$langToBeSet isUserPreference:$isUserPreference")
                       // Setting a language for the first time, when current is blank, stores it
                       // but emits false, so no refresh follows.
                       val isChange = currentLang.isNotBlank()
                       // blockingAwait runs the write on this thread and passes any error on into
                       // the Single.
                       repo.setLanguage(langToBeSet, isUserPreference).blockingAwait()
                       isChange
                   }
               }
               .flatMap {
                   if (it) {
                       // The menu update, bookmark invalidation and date update run together; an
                       // error in one is reported only after the others finish.
                       Completable.mergeArrayDelayError(
                               updateMainMenu(true),
                               invalidateBookmarks().doOnComplete {
                                   // Refresh bookmarks in the background; failures are only logged
                                   updateBookmarks().subscribe({
                                   }, { logger.e(TAG, it) })
                               },
                               Completable.fromAction { DateUtils.update(newLanguage) }
                       ).toSingleDefault(it)
                   } else Single.just(it)
               }
               .subscribeOn(Schedulers.computation())
    }

    companion object {
        private const val TAG = "SetLanguageUseCase"
    }
}
