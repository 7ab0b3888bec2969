package pl.draribex.foapp.domain.interactor.ixdador.profile

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.ProfileRepo

/**
 * Holds the profile and menu repos plus the bookmark invalidate and update use cases; no switching
 * logic lives in this class.
 */
class ChangeSelectedProfileUseCase(
   val profileRepo: ProfileRepo,
   val menuRepo: MainMenuRepo,
   val invalidateBookmarks: InvalidateBookmarksUseCase,
   val updateBookmarks: UpdateBookmarksUseCase
) {
}
