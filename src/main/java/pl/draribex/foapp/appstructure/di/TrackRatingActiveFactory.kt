package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackRatingActiveUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds TrackRatingActiveUseCase from the scope's IxdaDorRepo; params is never read, and a
 * missing IxdaDorRepo binding fails resolution here.
 */
object TrackRatingActiveFactory : Function2<Scope, ParametersHolder, TrackRatingActiveUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrackRatingActiveUseCase {
        return TrackRatingActiveUseCase(scope.get(IxdaDorRepo::class))
    }
}
