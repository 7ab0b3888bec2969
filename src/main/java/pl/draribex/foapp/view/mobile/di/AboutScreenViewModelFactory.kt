/*
 * Builds an AboutScreenViewModel from three dependencies looked up in a Koin scope and reads
 * nothing from the caller's parameters, so callers can pass an empty holder.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.about.GetAboutUseCase
import pl.draribex.foapp.view.mobile.gui.screen.about.AboutScreenViewModel

object AboutScreenViewModelFactory : (Scope, ParametersHolder) -> AboutScreenViewModel {
    /**
     * Each call makes a new view model, and if the scope has no definition for one of the three
     * types, scope.get throws before the constructor runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AboutScreenViewModel {
        return AboutScreenViewModel(
            app = scope.get<Application>(),
            getAbout = scope.get<GetAboutUseCase>(),
            reportShowAppViewUseCase = scope.get<ReportShowAppViewUseCase>()
        )
    }
}
