package pl.draribex.foapp.domain.interactor.ixdador.player.videosession

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.PlaybackRepo

/**
 * Its only dependency is PlaybackRepo, and it keeps no other state.
 */
class DeleteVideoSessionUseCase(
    private val repo: PlaybackRepo
) {
    /**
     * Ends the video session of the given id at its prolong URL.
     */
    fun deleteVideoSession(sessionId: String, prolongUrl: String): Completable =
        repo.deleteVideoSession(sessionId, prolongUrl)

    operator fun invoke(sessionId: String, prolongUrl: String): Completable = deleteVideoSession(sessionId, prolongUrl)
}
