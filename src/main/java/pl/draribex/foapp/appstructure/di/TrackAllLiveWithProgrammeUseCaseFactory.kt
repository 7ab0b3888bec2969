/*
 * Assembles, for Koin, the use case that tracks all live items with their programme. It makes five
 * scope lookups: the item repo, the DVB repo, the online-state tracker, the grouped-live tracker
 * and the DevLogger.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllGroupedLiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllLiveWithProgrammeUseCase
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * invoke takes a Scope and a ParametersHolder and returns the use case, which matches the (Scope,
 * ParametersHolder) -> T shape that Koin uses for definitions.
 */
object TrackAllLiveWithProgrammeUseCaseFactory : Function2<Scope, ParametersHolder, TrackAllLiveWithProgrammeUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): TrackAllLiveWithProgrammeUseCase {
        // ITrackOnlineStateUseCase is requested by its interface type, so whichever implementation
        // is bound to that type gets injected.
        return TrackAllLiveWithProgrammeUseCase(
            scope.get<IxdaDorItemRepo>(),
            scope.get<DvbRepo>(),
            scope.get<ITrackOnlineStateUseCase>(),
            scope.get<TrackAllGroupedLiveUseCase>(),
            scope.get<DevLogger>()
        )
    }
}
