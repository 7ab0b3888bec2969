/*
 * Builds the settings screen's state from use case streams, and routes every stream error into the
 * inherited errorLiveData. The language list joins the supported codes with the current one.
 * Clicks pushed into languageClickSubject are compared with the current language to toggle
 * saveButtonVisible, and only setLanguage writes a choice.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.settings.GetSettingsUseCase
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.settings.language.SettingsLangUi

/**
 * Serves the settings list and the language screen; a language is applied only on save.
 */
class SettingsScreenViewModel(
    app: Application,
    getSettings: GetSettingsUseCase,
    trackSupportedLanguages: TrackSupportedLanguagesUseCase,
    trackCurrentLanguage: TrackCurrentLanguageUseCase,
    private val setLanguageUseCase: SetLanguageUseCase,
    val reportShowAppView: ReportShowAppViewUseCase
) : BaseViewModel(app) {

    /**
     * The settings result becomes an Observable so toLiveData can expose it.
     */
    val settingsItems: LiveData<List<SettingsItem>> = getSettings().toObservable().toLiveData(errorLiveData)

    /**
     * combineLatest emits once both streams have emitted, then on every change of either; for
     * codes [pl, en] and current EN, only en is marked selected.
     */
    val languages: LiveData<List<SettingsLangUi>> = Observables.combineLatest(
        trackSupportedLanguages(),
        trackCurrentLanguage()
    ) { codes, current ->
        codes.map { SettingsLangUi(it, it.equals(current, ignoreCase = true), displayName(it)) }
    }.toLiveData(errorLiveData)

    val languageClickSubject: PublishSubject<SettingsLangUi> = PublishSubject.create()

    // Save shows once a language other than the current one is picked.
    @JvmField
    val saveButtonVisible = ObservableBoolean(false)

    init {
        // withLatestFrom drops clicks that come before the current language's first value; with
        // current pl, picking en shows Save and picking PL hides it again.
        languageClickSubject
            .withLatestFrom(trackCurrentLanguage())
            .subscribe({ (picked, current) ->
                saveButtonVisible.set(!picked.languageCode.equals(current, ignoreCase = true))
            }, errorLiveData::postValue)
            .addTo(disposables)
    }

    /**
     * ignoreElement discards the use case's value, leaving only completion or error.
     */
    fun setLanguage(code: String, isUserPreference: Boolean): Completable =
        setLanguageUseCase(code, isUserPreference).ignoreElement()

    /**
     * The code is lowercased with the root locale, then named in its own language: pl gives
     * polski, which is titlecased to Polski.
     */
    private fun displayName(code: String): String = Locale(code.lowercase(Locale.ROOT)).let { locale ->
        locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
    }
}
