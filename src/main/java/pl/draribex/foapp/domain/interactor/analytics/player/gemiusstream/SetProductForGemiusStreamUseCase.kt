package pl.draribex.foapp.domain.interactor.analytics.player.gemiusstream

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class SetProductForGemiusStreamUseCase(
    val analyticsRepo: AnalyticsRepo,
) {
    /**
     * Registers the played item as the Gemius stream tracker's current programme.
     */
    operator fun invoke(item: PlaybackableItem): Completable =
        analyticsRepo.schedule(analyticsRepo.gemiusStreamAnalytics.registerNewProgram(item))
}
