/*
 * Supplies Koin with a factory for LoginScreenViewModel that takes the application, both login use
 * cases and the screen-view reporter from the given scope.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingExternalTokenMethodUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase
import pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel

object LoginScreenViewModelDefinition : Function2<Scope, ParametersHolder, LoginScreenViewModel> {
    /**
     * Lookups are by type, so each argument is whatever the scope registers for that class. The
     * order of the list must follow the constructor.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LoginScreenViewModel = LoginScreenViewModel(
        scope.get<Application>(),
        scope.get<LoginUserUsingStandardMethodUseCase>(),
        scope.get<LoginUserUsingExternalTokenMethodUseCase>(),
        scope.get<ReportShowAppViewUseCase>()
    )
}
