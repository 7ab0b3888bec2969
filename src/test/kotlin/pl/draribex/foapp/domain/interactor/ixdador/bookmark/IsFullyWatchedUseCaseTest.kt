/*
 * Runs IsFullyWatchedUseCase and TransformBookmarksForContinueWatchingUseCase over WATCHED
 * bookmarks of a 600-second item, with api info served by a fake repo that a test can null out. At
 * 90 percent, 540 seconds counts as fully watched and 539 does not; without api info only 599
 * does. The item's own minimum duration replaces the percentage, and a watched date alone is
 * enough. Continue watching keeps only items played at least the 30-second minimum, not fully
 * watched and modified within 24 hours.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.apiInfo
import pl.draribex.foapp.domain.fake
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TransformBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.model.redgalaxyitem.BookmarkItemWrapper
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.quietLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class IsFullyWatchedUseCaseTest {
    private val now = ZonedDateTime.now()
    /**
     * This is a var so a test can set it to null. The fake reads it on every call, so the change
     * applies to the next check.
     */
    private var apiInfo: ApiInfo? = apiInfo(percentageWatched = 90, bookmarkMinTime = 30, maxContinueWatchingAgeInHours = 24)
    private val repo = fake<IxdaDorRepo>("getApiInfo" to { _ -> apiInfo })
    private val isFullyWatched = IsFullyWatchedUseCase(GetBookmarkPercentageWatchedUseCase(repo, quietLogger), quietLogger)

    /**
     * The item always lasts 600 seconds. modifiedAt is now unless a test copies the bookmark with
     * another value.
     */
    private fun watched(playTime: Int, minimumDuration: Int? = null, watchedAt: ZonedDateTime? = null) =
        Bookmark(Bookmark.Type.WATCHED, playTime, watchedAt, now, object : BookmarkItemWrapper() {
            override val id = 1
            override val title = "Film"
            override val type = IxdaDorItem.Type.VOD
            override val bookmarkWatchedMinimumDuration = minimumDuration
            override val duration: Int? = 600
            override val serialId: Int? = null
            override val nextEpisode: IxdaDorItem? = null
        })

    @Test
    fun thePercentageOfTheDurationMarksAnItemFullyWatched() {
        // 90 percent of 600 is 540, so 540 is the first fully watched second.
        assertTrue(isFullyWatched(watched(540)))
        assertFalse(isFullyWatched(watched(539)))
        // Without api info only the last second of the item counts.
        apiInfo = null
        assertFalse(isFullyWatched(watched(540)))
        // 600 minus one second is 599.
        assertTrue(isFullyWatched(watched(599)))
    }

    @Test
    fun aMinimumDurationOrAWatchedDateMarksItFullyWatched() {
        // The item's own minimum of 300 takes over from the 540 given by the percentage.
        assertTrue(isFullyWatched(watched(300, minimumDuration = 300)))
        assertFalse(isFullyWatched(watched(299, minimumDuration = 300)))
        // A play time of 0 still counts once a watched date is set.
        assertTrue(isFullyWatched(watched(0, watchedAt = now)))
    }

    @Test(expected = RuntimeException::class)
    fun onlyWatchedBookmarksCanBeChecked() {
        // Any type other than WATCHED throws.
        isFullyWatched(watched(600).copy(bookmarkType = Bookmark.Type.FAVOURITE))
    }

    @Test
    fun continueWatchingKeepsRecentStartedUnfinishedItems() {
        val transform = TransformBookmarksForContinueWatchingUseCase(
            GetBookmarkMinTimeUseCase(repo, quietLogger), GetBookmarkMaxAgeUseCase(repo, quietLogger), isFullyWatched
        )
        val started = watched(100)
        val tooShort = watched(29)
        val finished = watched(560)
        // Modified 25 hours ago, which is over the 24-hour maximum age.
        val tooOld = watched(100).copy(modifiedAt = now.minusHours(25))
        // 29 is under the 30-second minimum, and 560 is at least 540, so it is fully watched. Only
        // the started bookmark remains.
        assertEquals(listOf(started), transform(listOf(started, tooShort, finished, tooOld)))
    }
}
