/*
 * Picks a serial's episode to play from prefetched seasons and episodes plus the user's WATCHED
 * bookmarks. Each call builds a fresh PerInvokeWorker, which sorts the seasons, takes one bookmark
 * snapshot, and resolves an episode from the prefetched list before asking the repo.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.BookmarkItemWrapper
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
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
     * The episode to play: the one watched last unless it is fully watched, else the one after
     * it, and the first episode of the first season when there is neither. prefetchedEpisodes
     * are those of one season, used before asking the repo.
     */
    operator fun invoke(serialId: Int, prefetchedSeasons: List<Season>, prefetchedEpisodes: List<Episode>): Single<Episode> =
        PerInvokeWorker(serialId, prefetchedSeasons, prefetchedEpisodes).getEpisode()

    /**
     * Holds one call's inputs and intermediate state, so separate invocations never share
     * sortedSeasons or serialBookmarks.
     */
    inner class PerInvokeWorker(
        private val serialId: Int,
        private val prefetchedSeasons: List<Season>,
        private val prefetchedEpisodes: List<Episode>
    ) {
        // getFirstEpisode reads this, so it must be assigned before then; reading it unassigned
        // throws UninitializedPropertyAccessException.
        lateinit var sortedSeasons: List<Season>
        // This serial's WATCHED bookmarks, newest modifiedAt first, assigned inside getEpisode's
        // flatMap.
        lateinit var serialBookmarks: List<Bookmark>

        // firstOrError takes only the current bookmark list, so the Single finishes instead of
        // following later changes; an empty tracker stream ends in NoSuchElementException.
        fun getEpisode(): Single<Episode> = Single.just(prefetchedSeasons.sortedWith(SortedSeasonsComparator()))
            .doOnSuccess(SortedSeasonsConsumer(this))
            .flatMap { bookmarkRepo.trackBookmarksByType(Bookmark.Type.WATCHED).firstOrError() }
            .flatMap { bookmarks ->
                // The latest bookmark of this serial comes first
                serialBookmarks = bookmarks.filter { serialIdOf(it.item) == serialId }.sortedByDescending { it.modifiedAt }
                // Null when the user has no WATCHED bookmark for this serial.
                val lastWatched = serialBookmarks.firstOrNull()
                when {
                    lastWatched == null -> getFirstEpisode()
                    // A partly watched episode resumes; a fully watched one moves on to its
                    // nextEpisode, or to the first episode when none is set.
                    !isFullyWatched(lastWatched) -> getEpisodeById(lastWatched.item.id)
                    else -> nextEpisodeIdOf(lastWatched.item)?.let(::getEpisodeById) ?: getFirstEpisode()
                }
            }

        // Uses the prefetched list when there are no seasons or it already holds first-season
        // episodes; otherwise it loads the first season. For example, seasons 2 and 1 sort to
        // season 1, and prefetched season-2 episodes force a fetch.
        private fun getFirstEpisode(): Single<Episode> {
            val firstSeason = sortedSeasons.firstOrNull()
            val episodes = if (firstSeason == null || prefetchedEpisodes.any { it.seasonId == firstSeason.id }) {
                Single.just(prefetchedEpisodes)
            } else {
                repo.getSeasonEpisodesById(serialId, firstSeason.id)
            }
            // The lowest episodeNumber wins, so episodes 3, 1 and 2 give episode 1; an empty list
            // makes first() throw, which errors the Single.
            return episodes.map { it.sortedWith(SortedEpisodesOfSeasonComparator()).first() }
        }

        // A prefetched match avoids a repo call.
        private fun getEpisodeById(id: Int): Single<Episode> =
            prefetchedEpisodes.firstOrNull { it.id == id }?.let { Single.just(it) }
                ?: repo.getProduct(id, IxdaDorItem.Type.EPISODE).map { it as Episode }

        // Any other item type yields null, so its bookmark never matches serialId.
        private fun serialIdOf(item: IxdaDorItem): Int? = when (item) {
            is Episode -> item.serialId
            is BookmarkItemWrapper -> item.serialId
            else -> null
        }

        // Null for other item types or when no next episode is set.
        private fun nextEpisodeIdOf(item: IxdaDorItem): Int? = when (item) {
            is Episode -> item.nextEpisode?.id
            is BookmarkItemWrapper -> item.nextEpisode?.id
            else -> null
        }
    }
}
