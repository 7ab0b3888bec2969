/*
 * Holds two Int thresholds, minTime and percentageWatched, with no range enforced.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class BookmarkInfo(
    val minTime: Int,
    val percentageWatched: Int
)
