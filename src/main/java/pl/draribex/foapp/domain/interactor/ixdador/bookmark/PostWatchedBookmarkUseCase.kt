package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.BookmarkRepo

/**
 * Use case over the bookmark repository, also holding a logger for its own messages.
 */
class PostWatchedBookmarkUseCase(
    private val repo: BookmarkRepo,
    private val logger: DevLogger
)
