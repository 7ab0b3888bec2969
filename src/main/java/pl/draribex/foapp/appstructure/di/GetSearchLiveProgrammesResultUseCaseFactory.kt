/*
 * Provides Koin with a GetSearchLiveProgrammesResultUseCase backed by the scope's SearchRepo.
 * Nothing is read from the parameters holder.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchLiveProgrammesResultUseCase
import pl.draribex.foapp.domain.repo.SearchRepo

object GetSearchLiveProgrammesResultUseCaseFactory : Function2<Scope, ParametersHolder, GetSearchLiveProgrammesResultUseCase> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): GetSearchLiveProgrammesResultUseCase {
        // A new instance is built per call, and resolution throws if no SearchRepo is registered.
        return GetSearchLiveProgrammesResultUseCase(
            repo = scope.get<SearchRepo>()
        )
    }
}
