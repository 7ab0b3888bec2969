/*
 * Flips the stored forced kid mode flag, then returns a Completable that refreshes the main menu
 * and, in parallel, invalidates and then reloads bookmarks; errors are held back until both
 * branches end.
 */
package pl.draribex.foapp.domain.interactor.ixdador.kid

import io.reactivex.Completable

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.repo.StyleRepo

class SwitchForcingKidModeUseCase(private val styleRepo: StyleRepo,
                                  private val invalidateBookmarks: InvalidateBookmarksUseCase,
                                  private val updateBookmarks: UpdateBookmarksUseCase,
                                  private val updateMenu: UpdateMainMenuUseCase) {
    operator fun invoke(): Completable {
        // The flag flips as soon as invoke runs, before anyone subscribes, so two calls restore
        // the original value.
        styleRepo.setForcedKidMode(!styleRepo.isForcedKidMode())
        return Completable.mergeArrayDelayError(
                updateMenu(true),
                invalidateBookmarks().andThen(updateBookmarks())
        )
    }
}
