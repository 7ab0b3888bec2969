package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Selects an episode of a serial for playback, taking the user's watch bookmarks into account.
 */
class GetPlaybackableEpisodeInSerialUseCase(
    private val repo: IxdaDorItemRepo,
    private val bookmarkRepo: BookmarkRepo,
    private val isFullyWatched: IsFullyWatchedUseCase
) {

    /**
     * An inner class so that it can reach the enclosing repos; it holds the data of one call, with
     * seasons and episodes fetched beforehand.
     */
    inner class PerInvokeWorker(
        private val serialId: Int,
        private val prefetchedSeasons: List<Season>,
        private val prefetchedEpisodes: List<Episode>
    ) {

        /**
         * Lateinit fields throw if they are read before being assigned.
         */
        lateinit var sortedSeasons: List<Season>
        lateinit var serialBookmarks: List<Bookmark>

    }

}
