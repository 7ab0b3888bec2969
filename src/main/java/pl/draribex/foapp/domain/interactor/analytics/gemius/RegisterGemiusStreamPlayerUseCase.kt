package pl.draribex.foapp.domain.interactor.analytics.gemius

import io.reactivex.Completable
import java.io.Serializable
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class RegisterGemiusStreamPlayerUseCase(private val analyticsRepo: AnalyticsRepo) {
    /**
     * Hands the restored player state to the Gemius stream tracker; null makes a new player.
     */
    operator fun invoke(player: Serializable?): Completable =
        analyticsRepo.schedule(analyticsRepo.gemiusStreamAnalytics.initPlayer(player))
}
