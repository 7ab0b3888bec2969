package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class LogoutUserUseCase(
    private val repo: IxdaDorRepo
) {
    /**
     * Logs the user out; an expired session is only cleared locally, since the server no longer
     * knows it.
     */
    operator fun invoke(isExpired: Boolean = false): Completable = repo.logoutUser(!isExpired)
}
