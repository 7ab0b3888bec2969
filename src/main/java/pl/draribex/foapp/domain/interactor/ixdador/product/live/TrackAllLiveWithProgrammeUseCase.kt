/*
 * Takes the item and DVB repos, an online-state tracker, a TrackAllGroupedLiveUseCase and a logger
 * through its constructor.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.live

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * trackAllLiveUseCase has no val, so it is not kept as a property of the instance.
 */
class TrackAllLiveWithProgrammeUseCase(
    private val repo: IxdaDorItemRepo,
    private val dvbRepo: DvbRepo,
    private val trackOnlineStateUseCase: ITrackOnlineStateUseCase,
    trackAllLiveUseCase: TrackAllGroupedLiveUseCase,
    private val devLogger: DevLogger,
)
