package pl.draribex.foapp.domain.interactor.ixdador.player.videosession

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.PlaybackRepo

/**
 * Its only dependency is PlaybackRepo, and it keeps no other state.
 */
class PingVideoSessionUseCase(
    private val repo: PlaybackRepo
) {
    /**
     * Keeps the video session of the given id alive through its prolong URL.
     */
    fun pingVideoSession(sessionId: String, prolongUrl: String): Completable =
        repo.pingVideoSession(sessionId, prolongUrl)
}
