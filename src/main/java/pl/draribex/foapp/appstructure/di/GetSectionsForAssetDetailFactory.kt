/*
 * Builds GetSectionsForAssetDetail on top of another use case, so
 * GetSectionsByLabelAndCatalogIdUseCase and, through it, CatalogRepo must both resolve.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionsByLabelAndCatalogIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionsForAssetDetail

/**
 * Parameters are ignored, and a failure anywhere in that chain throws here.
 */
internal val GetSectionsForAssetDetailFactory: Function2<Scope, ParametersHolder, GetSectionsForAssetDetail> =
    { scope, _ ->
        GetSectionsForAssetDetail(scope.get<GetSectionsByLabelAndCatalogIdUseCase>())
    }
