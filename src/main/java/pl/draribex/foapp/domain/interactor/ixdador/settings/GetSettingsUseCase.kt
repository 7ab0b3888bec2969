/*
 * Builds the settings list for display by combining the stored settings with the list of supported
 * languages, and drops LANGUAGE entries when at most one language is supported.
 */
package pl.draribex.foapp.domain.interactor.ixdador.settings

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.domain.repo.SettingsRepo

class GetSettingsUseCase(
    private val getLanguages: TrackSupportedLanguagesUseCase,
    private val repo: SettingsRepo
) {

    operator fun invoke(): Flowable<List<SettingsItem>> {
        // LATEST keeps only the newest settings list if the consumer falls behind, because an
        // older list is already out of date.
        val settings = repo.getSettings().toFlowable(BackpressureStrategy.LATEST)
        // The language setting is hidden when at most one language is supported
        val languageFilter = getLanguages()
            .map { it.size }
            .map { it <= 1 }
            .toFlowable(BackpressureStrategy.LATEST)
        // combineLatest emits only after both sources have emitted once, then again on each new
        // value from either; distinctUntilChanged then drops equal results, so going from 3 to 4
        // languages leaves the filter false and emits nothing new.
        return Flowables
            .combineLatest(settings, languageFilter) { items: List<SettingsItem>, languageDisabled: Boolean ->
                if (!languageDisabled) {
                    items
                } else {
                    items.filter {
                        it.type != SettingsItem.SettingsType.LANGUAGE
                    }
                }
            }
            .distinctUntilChanged()
    }

}
