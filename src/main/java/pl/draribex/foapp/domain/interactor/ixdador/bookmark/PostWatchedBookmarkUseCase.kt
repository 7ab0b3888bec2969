package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo

/**
 * Use case over the bookmark repository, also holding a logger for its own messages.
 */
class PostWatchedBookmarkUseCase(
    private val repo: BookmarkRepo,
    private val logger: DevLogger
) {
    /**
     * Posts the play position as a WATCHED bookmark; past the credits it carries the server time
     * as the moment the item was watched.
     */
    operator fun invoke(item: IxdaDorItem, videoType: VideoType, positionSec: Int, afterCredits: Boolean): Completable {
        logger.d(TAG, "post watched bookmark id=${item.id} videoType=$videoType position=$positionSec afterCredits=$afterCredits")
        return repo.postBookmark(
            item,
            Bookmark.Type.WATCHED,
            positionSec,
            if (afterCredits) ServerTime.asZonedDateTime() else null
        )
    }

    private companion object {
        const val TAG = "PostWatchedBookmarkUseCase"
    }
}
