/*
 * Provides Koin with the specific-live tracking use case, which is built on the
 * all-live-with-programme use case rather than on a repo directly.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllLiveWithProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackSpecificLiveUseCase

object TrackSpecificLiveUseCaseFactory : Function2<Scope, ParametersHolder, TrackSpecificLiveUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): TrackSpecificLiveUseCase {
        // Any failure to resolve TrackAllLiveWithProgrammeUseCase or its own dependencies surfaces
        // from this get call.
        return TrackSpecificLiveUseCase(
            scope.get<TrackAllLiveWithProgrammeUseCase>()
        )
    }
}
