/*
 * Supplies Koin with a GetAlphabetForVodsUseCase wired to the scope's SectionRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetAlphabetForVodsUseCase
import pl.draribex.foapp.domain.repo.SectionRepo

/**
 * Parameters are ignored, and a missing SectionRepo definition makes the lookup throw.
 */
internal val GetAlphabetForVodsUseCaseFactory: Function2<Scope, ParametersHolder, GetAlphabetForVodsUseCase> =
    { scope, _ ->
        GetAlphabetForVodsUseCase(scope.get<SectionRepo>())
    }
