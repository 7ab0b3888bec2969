/*
 * Supplies Koin with a GetSubCategoriesByLabelUseCase wired to the scope's CategoryRepo. No label
 * is read from the parameters holder.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByLabelUseCase
import pl.draribex.foapp.domain.repo.CategoryRepo

object GetSubCategoriesByLabelUseCaseFactory : Function2<Scope, ParametersHolder, GetSubCategoriesByLabelUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetSubCategoriesByLabelUseCase {
        // A new use case is made per call, and the call throws if CategoryRepo is unregistered.
        return GetSubCategoriesByLabelUseCase(categoryRepo = scope.get<CategoryRepo>())
    }
}
