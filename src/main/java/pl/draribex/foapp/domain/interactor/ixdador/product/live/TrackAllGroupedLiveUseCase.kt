/*
 * Takes the item repo, the DVB repo, a kids-mode tracker, an online-state tracker and a logger
 * through its constructor.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.live

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * trackIsKidsModeUseCase has no val, so unlike the other parameters it is not kept as a property.
 */
class TrackAllGroupedLiveUseCase(
    private val ixdaDorItemRepo: IxdaDorItemRepo,
    private val dvbRepo: DvbRepo,
    trackIsKidsModeUseCase: TrackIsKidsModeUseCase,
    private val trackOnlineStateUseCase: ITrackOnlineStateUseCase,
    private val devLogger: DevLogger,
)
