/*
 * Koin definition that builds GetSubCategoriesByIdUseCase over CategoryRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByIdUseCase
import pl.draribex.foapp.domain.repo.CategoryRepo

object GetSubCategoriesByIdUseCaseFactory : Function2<Scope, ParametersHolder, GetSubCategoriesByIdUseCase> {
    /**
     * Injection parameters are ignored, so the instance depends only on the CategoryRepo that the
     * scope resolves.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSubCategoriesByIdUseCase = GetSubCategoriesByIdUseCase(scope.get<CategoryRepo>())
}
