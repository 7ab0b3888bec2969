/*
 * Builds the item's VideoMetaData once and gives that same object to the addToFavourites call of
 * every analytics entry, merging the calls into one Completable that is passed through the repo's
 * schedule.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddToFavouritesEventUseCase(val analyticsRepo: AnalyticsRepo) {
    /**
     * Reports the item as added to favourites to every analytics entry, scheduled on io.
     */
    operator fun invoke(content: PlaybackableItem): Completable {
        val data = VideoMetaData(content)
        // analyticsList is read when invoke runs; an empty list gives a Completable that just
        // completes.
        return analyticsRepo.schedule(Observable
            .fromIterable(analyticsRepo.analyticsList)
            .flatMapCompletable({ it.addToFavourites(data) }))
    }
}
