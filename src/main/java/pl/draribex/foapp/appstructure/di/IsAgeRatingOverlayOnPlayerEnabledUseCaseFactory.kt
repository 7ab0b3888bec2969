package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.player.IsAgeRatingOverlayOnPlayerEnabledUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds IsAgeRatingOverlayOnPlayerEnabledUseCase from IxdaDorRepo; no injection parameters are
 * used, so every resolution is configured identically.
 */
object IsAgeRatingOverlayOnPlayerEnabledUseCaseFactory : Function2<Scope, ParametersHolder, IsAgeRatingOverlayOnPlayerEnabledUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsAgeRatingOverlayOnPlayerEnabledUseCase = IsAgeRatingOverlayOnPlayerEnabledUseCase(scope.get<IxdaDorRepo>())
}
