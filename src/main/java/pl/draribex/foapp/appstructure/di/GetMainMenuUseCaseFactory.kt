package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.menu.GetMainMenuUseCase
import pl.draribex.foapp.domain.repo.MainMenuRepo

/**
 * Depends on MainMenuRepo rather than IxdaDorRepo; any binding change for MainMenuRepo changes
 * what this use case reads.
 */
object GetMainMenuUseCaseFactory : Function2<Scope, ParametersHolder, GetMainMenuUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetMainMenuUseCase = GetMainMenuUseCase(scope.get<MainMenuRepo>())
}
