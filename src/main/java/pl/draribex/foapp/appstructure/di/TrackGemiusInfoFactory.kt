package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.gemius.TrackGemiusInfoUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds TrackGemiusInfoUseCase from the scope's IxdaDorRepo only; params is never read, so
 * nothing passed at injection reaches it.
 */
object TrackGemiusInfoFactory : Function2<Scope, ParametersHolder, TrackGemiusInfoUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrackGemiusInfoUseCase {
        return TrackGemiusInfoUseCase(scope.get(IxdaDorRepo::class))
    }
}
