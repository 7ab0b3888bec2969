/*
 * Decides whether a WATCHED bookmark counts as fully watched by trying rules in order. First it
 * checks for a recorded watchedAt, then for a minimum play duration taken from the item or its
 * duration less one, then for a percentage of the duration supplied by
 * GetBookmarkPercentageWatchedUseCase. The first rule that is met returns true.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import javax.inject.Inject

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.BookmarkItemWrapper
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod

class IsFullyWatchedUseCase @Inject constructor(
  private val getBookmarkPercentageWatchedUseCase: GetBookmarkPercentageWatchedUseCase,
  devLogger: DevLogger
) {

  private val log = devLogger

  operator fun invoke(bookmark: Bookmark): Boolean {
    // Any other bookmark type throws a RuntimeException before anything is read.
    if (bookmark.bookmarkType != Bookmark.Type.WATCHED) {
      throw RuntimeException("Cannot check if bookmark of type ${bookmark.bookmarkType} is fully watched")
    }

    val item = bookmark.item
    val playTime = bookmark.playTime
    // Items of other types, or with a null duration, use Int.MAX_VALUE as their duration.
    val duration = when (item) {
      is MediaDescriptionItem -> item.duration
      is BookmarkItemWrapper -> item.duration
      else -> null
    } ?: Int.MAX_VALUE

    log?.v(
      TAG_IS_FULLY_WATCH_UC,
      "Checking if ${item.title} is fully watched. playTime=$playTime duration=$duration id=${item.id} type=${item.type}"
    )

    // A recorded watchedAt means watched, whatever the play time.
    if (bookmark.watchedAt != null) {
      log?.d(
        TAG_IS_FULLY_WATCH_UC,
        "${item.title} - IS fully watched - watchedAt=${bookmark.watchedAt}"
      )
      return true
    }

    val bookmarkDuration = when (item) {
      is Vod -> item.bookmarkWatchedMinimumDuration
      is Episode -> item.bookmarkWatchedMinimumDuration
      is BookmarkItemWrapper -> item.bookmarkWatchedMinimumDuration
      else -> null
    }

    // Without an item-specific minimum, the threshold is the duration minus one, so a duration of
    // 3600 needs a playTime of 3599.
    val minPlayDuration = bookmarkDuration ?: (duration - 1)
    log?.d(TAG_IS_FULLY_WATCH_UC, "--- minPlayDuration=$minPlayDuration")
    // A threshold of zero or less is skipped, so it cannot pass a bookmark with zero play time.
    if (playTime >= minPlayDuration && minPlayDuration > 0) {
      log?.d(
        TAG_IS_FULLY_WATCH_UC,
        "${item.title} - IS fully watched - playTime=$playTime >= minPlayDuration=$minPlayDuration"
      )
      return true
    }

    // For example, a duration of 3600 with a 90 percent setting gives 3240, so a playTime of 3300
    // passes here after failing the 3599 threshold above.
    val minimumWatchPercent = getBookmarkPercentageWatchedUseCase()
    val minPlayDurationByPercent = ((duration * minimumWatchPercent) / 100)
    log?.d(
      TAG_IS_FULLY_WATCH_UC,
      "--- minimumWatchPercent=$minimumWatchPercent, minPlayDurationByPercent=$minPlayDurationByPercent"
    )
    // Integer division rounds down, and a result of 0 never passes; for example, a duration of 1
    // at 90 percent gives 0.
    return if (playTime >= minPlayDurationByPercent && minPlayDurationByPercent > 0) {
      log?.d(
        TAG_IS_FULLY_WATCH_UC,
        "${item.title} - IS fully watched - playTime=$playTime >= minPlayDurationByPercent=$minPlayDurationByPercent"
      )
      true
    } else {
      log?.d(TAG_IS_FULLY_WATCH_UC, "${item.title} - NOT fully watched")
      false
    }
  }

  private companion object {
    const val TAG_IS_FULLY_WATCH_UC = "IsFullyWatchedUseCase"
  }
}
