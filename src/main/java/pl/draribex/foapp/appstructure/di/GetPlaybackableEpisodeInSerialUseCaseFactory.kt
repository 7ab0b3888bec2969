/*
 * Builds GetPlaybackableEpisodeInSerialUseCase from three scope-resolved dependencies.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetPlaybackableEpisodeInSerialUseCase

/**
 * Injection parameters are ignored, so all three come from existing definitions.
 */
val GetPlaybackableEpisodeInSerialUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
GetPlaybackableEpisodeInSerialUseCase(
scope.get(), scope.get(), scope.get()
) 
}
