package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.about.GetAboutUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds GetAboutUseCase from the scope's IxdaDorRepo; parameters passed at injection are not
 * read.
 */
object GetAboutUseCaseFactory : Function2<Scope, ParametersHolder, GetAboutUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAboutUseCase = GetAboutUseCase(scope.get<IxdaDorRepo>())
}
