package pl.draribex.foapp.domain.interactor.ixdador.player.videosession

import pl.draribex.foapp.domain.repo.PlaybackRepo

/**
 * Its only dependency is PlaybackRepo, and it keeps no other state.
 */
class PingVideoSessionUseCase(
    private val repo: PlaybackRepo
)
