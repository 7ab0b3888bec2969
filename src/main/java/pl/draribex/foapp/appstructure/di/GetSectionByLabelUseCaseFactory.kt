/*
 * Provides Koin with a GetSectionByLabelUseCase backed by the SectionRepo resolved from the
 * current scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase
import pl.draribex.foapp.domain.repo.SectionRepo

/**
 * Injection parameters are ignored, and the lookup throws if SectionRepo has no definition.
 */
internal val GetSectionByLabelUseCaseFactory: Function2<Scope, ParametersHolder, GetSectionByLabelUseCase> =
    { scope, _ ->
        GetSectionByLabelUseCase(scope.get<SectionRepo>())
    }
