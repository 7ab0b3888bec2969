/*
 * Creates MainViewModel for Koin by resolving the application and the menu, language, logout,
 * consent-banner and kid-mode use cases from the scope passed in. Nothing is cached here, so how
 * often a new view model is made depends on how this definition is registered.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.onetrust.ShouldShowConsentBannerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeOrProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel

object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
    /**
     * Every scope.get call must find a registration. If one type is missing, Koin throws and no
     * view model is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel = MainViewModel(
        scope.get<Application>(),
        scope.get<TrackMainMenuUseCase>(),
        scope.get<TrackCurrentLanguageUseCase>(),
        scope.get<LogoutUserUseCase>(),
        scope.get<ShouldShowConsentBannerUseCase>(),
        scope.get<SwitchForcingKidModeOrProfileUseCase>(),
        scope.get<TrackIsKidsModeUseCase>()
    )
}
