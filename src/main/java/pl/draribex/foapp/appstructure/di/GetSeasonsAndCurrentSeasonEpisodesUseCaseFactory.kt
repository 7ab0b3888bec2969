/*
 * Composes GetSeasonsAndCurrentSeasonEpisodesUseCase from two other use cases resolved out of the
 * same Koin scope, not from a repository directly.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase

object GetSeasonsAndCurrentSeasonEpisodesUseCaseFactory : Function2<Scope, ParametersHolder, GetSeasonsAndCurrentSeasonEpisodesUseCase> {
    /**
     * GetSerialSeasonsUseCase is resolved before GetSeasonEpisodesUseCase, and any binding missing
     * along either chain makes this resolution throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSeasonsAndCurrentSeasonEpisodesUseCase =
        GetSeasonsAndCurrentSeasonEpisodesUseCase(scope.get<GetSerialSeasonsUseCase>(), scope.get<GetSeasonEpisodesUseCase>())
}
