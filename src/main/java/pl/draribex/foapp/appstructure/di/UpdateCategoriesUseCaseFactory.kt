/*
 * Supplies UpdateCategoriesUseCase to Koin, fetching its only constructor dependency from the
 * scope passed to the lambda.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.categories.UpdateCategoriesUseCase

val UpdateCategoriesUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    UpdateCategoriesUseCase(scope.get())
}
