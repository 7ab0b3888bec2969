/*
 * Creates a GetSectionsByLabelAndCatalogIdUseCase whose only dependency is the CatalogRepo found
 * in the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionsByLabelAndCatalogIdUseCase
import pl.draribex.foapp.domain.repo.CatalogRepo

/**
 * Parameters are unused, and the lookup throws when CatalogRepo is not defined.
 */
internal val GetSectionsByLabelAndCatalogIdUseCaseFactory: Function2<Scope, ParametersHolder, GetSectionsByLabelAndCatalogIdUseCase> =
    { scope, _ ->
        GetSectionsByLabelAndCatalogIdUseCase(scope.get<CatalogRepo>())
    }
