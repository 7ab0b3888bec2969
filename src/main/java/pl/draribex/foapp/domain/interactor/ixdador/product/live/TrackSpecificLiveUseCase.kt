/*
 * Its one dependency is a TrackAllLiveWithProgrammeUseCase passed to its constructor.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.live

class TrackSpecificLiveUseCase(
    trackAllLiveWithProgrammeUseCase: TrackAllLiveWithProgrammeUseCase
)
