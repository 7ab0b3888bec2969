/*
 * Supplies Koin with a GetCategorySortOrderUseCase wired to the scope's CategoryRepo. Any
 * parameters given at resolution are ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetCategorySortOrderUseCase
import pl.draribex.foapp.domain.repo.CategoryRepo

object GetCategorySortOrderUseCaseFactory : Function2<Scope, ParametersHolder, GetCategorySortOrderUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetCategorySortOrderUseCase {
        // Each call builds a new use case, and the call fails if CategoryRepo is unregistered.
        return GetCategorySortOrderUseCase(
            categoryRepo = scope.get<CategoryRepo>()
        )
    }
}
