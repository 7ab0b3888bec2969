package pl.draribex.foapp.domain.model.redgalaxyitem

/**
 * Abstract IxdaDorItem that also exposes bookmarkWatchedMinimumDuration, duration, serialId and
 * nextEpisode, all nullable.
 */
abstract class BookmarkItemWrapper : IxdaDorItem {
    abstract val bookmarkWatchedMinimumDuration: Int?

    abstract val duration: Int?

    abstract val serialId: Int?
    abstract val nextEpisode: IxdaDorItem?
}
