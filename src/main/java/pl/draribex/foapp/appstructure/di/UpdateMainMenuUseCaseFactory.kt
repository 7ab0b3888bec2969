/*
 * Supplies Koin with the main-menu update use case, built from the main-menu repo resolved in the
 * caller's scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.repo.MainMenuRepo

object UpdateMainMenuUseCaseFactory : Function2<Scope, ParametersHolder, UpdateMainMenuUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateMainMenuUseCase {
        // Constructs a new instance on each invoke.
        return UpdateMainMenuUseCase(
            scope.get<MainMenuRepo>()
        )
    }
}
